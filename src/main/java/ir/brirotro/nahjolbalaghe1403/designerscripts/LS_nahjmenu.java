/*
 * Scales this layout at rate 0.3, centres pandialog with its middle at half the width and three
 * tenths of the height, and centres img0 and imgtool horizontally. Three more images are then
 * offset from img0's left edge by multiples of _scale, so img0 must be placed before them.
 */
package ir.brirotro.nahjolbalaghe1403.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_nahjmenu {


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _designerviews, int _basewidth, int _baseheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_designerviews);
// Half the scaled width is integer division, so a width of 401 at base width 720 gives left
// 360-200 = 160.
_designerviews.get("pandialog").vw.setLeft((int) ((_basewidth*0.5)-(_designerviews.get("pandialog").vw.getWidth()/2)));
_designerviews.get("pandialog").vw.setTop((int) ((_baseheight*0.3)-(_designerviews.get("pandialog").vw.getHeight()/2)));
_designerviews.get("img0").vw.setLeft((int) ((_basewidth*0.5)-(_designerviews.get("img0").vw.getWidth()/2)));
_designerviews.get("imgkhotbe").vw.setLeft((int) (_designerviews.get("img0").vw.getLeft()-(5.0*_scale)));
// imgkhotbe and imghekmat sit 5 and 18 scaled units left of img0, and imgname 190 units right of
// it.
_designerviews.get("imghekmat").vw.setLeft((int) (_designerviews.get("img0").vw.getLeft()-(18.0*_scale)));
_designerviews.get("imgname").vw.setLeft((int) (_designerviews.get("img0").vw.getLeft()+(190.0*_scale)));
_designerviews.get("imgtool").vw.setLeft((int) ((_basewidth*0.5)-(_designerviews.get("imgtool").vw.getWidth()/2)));

}
}
