// Stand-in for the designer runtime (not the original library): a panel (an absolute layout).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/**
	 * eventName is ignored, so no Click or Touch events follow, unlike B4A.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutBuilder.loadLayout(name, ba, getObject());
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public int getSize() {
		return getNumberOfViews();
	}

	public View Get(int index) {
		return getObject().getChildAt(index);
	}
}
