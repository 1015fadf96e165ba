/*
 * Scales this layout at rate 0.3, widens panleft to 95% of the width and centres it, then sets
 * butsend and butanswer on either side of the vertical centre line.
 */
package ir.brirotro.nahjolbalaghe1403.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pollingl {


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _designerviews, int _basewidth, int _baseheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_designerviews);
_designerviews.get("panleft").vw.setWidth((int) ((_basewidth*0.95)));
// Base width 720 gives panleft width 684 and left 360-342 = 18.
_designerviews.get("panleft").vw.setLeft((int) ((_basewidth*0.5)-(_designerviews.get("panleft").vw.getWidth()/2)));
_designerviews.get("butsend").vw.setLeft((int) ((_basewidth*0.5)+(5.0*_scale)));
// butanswer ends 5*scale left of centre while butsend starts 5*scale right of it, a 10*scale gap;
// width 720, scale 2 and button width 200 give lefts 150 and 370.
_designerviews.get("butanswer").vw.setLeft((int) ((_basewidth*0.5)-(5.0*_scale)-(_designerviews.get("butanswer").vw.getWidth())));

}
}
