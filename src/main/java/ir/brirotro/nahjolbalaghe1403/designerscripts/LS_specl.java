/*
 * Scales this layout at rate 0.3, then sets lbltitle and lblmatn to fixed fractions of the width
 * and centres them at fixed fractions, so the two labels sit side by side.
 */
package ir.brirotro.nahjolbalaghe1403.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_specl {


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _designerviews, int _basewidth, int _baseheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_designerviews);
_designerviews.get("lbltitle").vw.setWidth((int) ((_basewidth*0.38)));
_designerviews.get("lblmatn").vw.setWidth((int) ((_basewidth*0.58)));
_designerviews.get("lbltitle").vw.setLeft((int) ((_basewidth*0.79)-(_designerviews.get("lbltitle").vw.getWidth()/2)));
// At base width 1000 lbltitle spans 600 to 980 and lblmatn 10 to 590, a 10-wide gap; widths are
// set before lefts because the lefts use them.
_designerviews.get("lblmatn").vw.setLeft((int) ((_basewidth*0.3)-(_designerviews.get("lblmatn").vw.getWidth()/2)));

}
}
