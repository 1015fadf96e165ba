/*
 * Scales this layout at rate 0.3, then places four images so each one's right edge ends just left
 * of the checkbox with the same suffix. Each line reads its checkbox's scaled left, so scaling
 * must come first.
 */
package ir.brirotro.nahjolbalaghe1403.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_setfontnamel {


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _designerviews, int _basewidth, int _baseheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_designerviews);
// Left is checkbox left minus 15 minus image width, e.g. 500-15-64 = 421; the 15 is not multiplied
// by _scale, so this gap does not grow with it.
_designerviews.get("imgadobe").vw.setLeft((int) (_designerviews.get("chkadobe").vw.getLeft()-15-_designerviews.get("imgadobe").vw.getWidth()));
_designerviews.get("imgsamim").vw.setLeft((int) (_designerviews.get("chksamim").vw.getLeft()-15-_designerviews.get("imgsamim").vw.getWidth()));
_designerviews.get("imgsaleem").vw.setLeft((int) (_designerviews.get("chksaleem").vw.getLeft()-15-_designerviews.get("imgsaleem").vw.getWidth()));
_designerviews.get("imgdubai").vw.setLeft((int) (_designerviews.get("chkdubai").vw.getLeft()-15-_designerviews.get("imgdubai").vw.getWidth()));

}
}
