/*
 * Scales this layout at rate 0.3 and then moves pandialog so its centre lies at mid-width and 30%
 * of the height, above the true middle.
 */
package ir.brirotro.nahjolbalaghe1403.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_nahjscroll {


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _designerviews, int _basewidth, int _baseheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_designerviews);
// Left is half the base width minus half the scaled panel width, e.g. 720 and 400 give 360-200 =
// 160.
_designerviews.get("pandialog").vw.setLeft((int) ((_basewidth*0.5)-(_designerviews.get("pandialog").vw.getWidth()/2)));
_designerviews.get("pandialog").vw.setTop((int) ((_baseheight*0.3)-(_designerviews.get("pandialog").vw.getHeight()/2)));

}
}
