/*
 * Scales this layout at rate 0.3, then sizes imgsplash to the full base height with width 768/1280
 * of that height and centres it horizontally against the top edge.
 */
package ir.brirotro.nahjolbalaghe1403.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_nahjsplash {


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _designerviews, int _basewidth, int _baseheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_designerviews);
_designerviews.get("imgsplash").vw.setHeight((int) ((_baseheight*1)));
// Height 1920 gives width 1152; at base width 1080 the next line sets left 540-576 = -36, so the
// image spills past both sides equally.
_designerviews.get("imgsplash").vw.setWidth((int) ((_baseheight*1)*768/(double)1280));
_designerviews.get("imgsplash").vw.setLeft((int) ((_basewidth*0.5)-(_designerviews.get("imgsplash").vw.getWidth()/2)));
_designerviews.get("imgsplash").vw.setTop(0);

}
}
