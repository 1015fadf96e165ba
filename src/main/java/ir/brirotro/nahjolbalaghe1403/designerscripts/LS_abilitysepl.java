/*
 * Applies LayoutBuilder's automatic scaling at rate 0.3 to all views of this layout and nothing
 * more, so each view keeps its designed place apart from that resize.
 */
package ir.brirotro.nahjolbalaghe1403.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_abilitysepl {


public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _designerviews, int _basewidth, int _baseheight, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_designerviews);

}
}
