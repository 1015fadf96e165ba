/*
 * Scales this layout at rate 0.3, centres pandialog at mid-width and 30% height, pins panzir to
 * the bottom edge and spreads six toolbar icons across the width. Each icon is placed from the
 * previous icon's scaled left and width, so the statements must keep their order or icons read a
 * stale position.
 */
package ir.brirotro.nahjolbalaghe1403.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_nahjshowl {


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _designerviews, int _basewidth, int _baseheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_designerviews);
_designerviews.get("pandialog").vw.setLeft((int) ((_basewidth*0.5)-(_designerviews.get("pandialog").vw.getWidth()/2)));
_designerviews.get("pandialog").vw.setTop((int) ((_baseheight*0.3)-(_designerviews.get("pandialog").vw.getHeight()/2)));
// Top is base height minus panel height, so panzir's bottom meets the bottom edge: 1280 and 120
// give 1160.
_designerviews.get("panzir").vw.setTop((int) ((_baseheight*1)-(_designerviews.get("panzir").vw.getHeight())));
// Toolbar icons are spaced one sixth of the width apart, the first centred in the first slot
_designerviews.get("imgpick").vw.setLeft((int) ((((_basewidth*1.0)/6)/2)-(_designerviews.get("imgpick").vw.getWidth()/2)));
// imgpic's centre is one slot of basewidth/6 right of imgpick's centre; at 720 wide with 48-wide
// icons the centres fall at 60, 180, 300, 420, 540 and 660, so imgpic's left is 180-24 = 156.
_designerviews.get("imgpic").vw.setLeft((int) (((_basewidth*1.0)/6)+(_designerviews.get("imgpick").vw.getLeft()+(_designerviews.get("imgpick").vw.getWidth()/2))-(_designerviews.get("imgpic").vw.getWidth()/2)));
_designerviews.get("imgsound").vw.setLeft((int) (((_basewidth*1.0)/6)+(_designerviews.get("imgpic").vw.getLeft()+(_designerviews.get("imgpic").vw.getWidth()/2))-(_designerviews.get("imgsound").vw.getWidth()/2)));
_designerviews.get("imgtrans").vw.setLeft((int) (((_basewidth*1.0)/6)+(_designerviews.get("imgsound").vw.getLeft()+(_designerviews.get("imgsound").vw.getWidth()/2))-(_designerviews.get("imgtrans").vw.getWidth()/2)));
_designerviews.get("imgminus").vw.setLeft((int) (((_basewidth*1.0)/6)+(_designerviews.get("imgtrans").vw.getLeft()+(_designerviews.get("imgtrans").vw.getWidth()/2))-(_designerviews.get("imgminus").vw.getWidth()/2)));
// When basewidth/6 has a fraction each cast drops it and the loss adds up: at 1000 wide the slot
// is 166.67, imgpick's left is 59 and imgpic's 225 instead of 225.67.
_designerviews.get("imgplus").vw.setLeft((int) (((_basewidth*1.0)/6)+(_designerviews.get("imgminus").vw.getLeft()+(_designerviews.get("imgminus").vw.getWidth()/2))-(_designerviews.get("imgplus").vw.getWidth()/2)));

}
}
