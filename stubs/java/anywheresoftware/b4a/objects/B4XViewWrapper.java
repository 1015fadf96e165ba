// Stand-in for the designer runtime's cross-platform views (not the original library).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends ViewWrapper<View> {
	/**
	 * The duration is ignored, so the view jumps to its new place and size at once; B4XView
	 * animates over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutBuilder.loadLayout(name, ba, (ViewGroup) getObject());
	}

	public B4XViewWrapper getScrollViewInnerPanel() {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(((ScrollView) getObject()).getChildAt(0));
		return w;
	}

	public void SetBitmap(Bitmap bmp) {
		((ImageView) getObject()).setImageBitmap(bmp);
	}

	public static class XUI {
		public final int Color_Transparent = 0;

		/**
		 * eventName is ignored, so this panel raises no events.
		 */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper w = new B4XViewWrapper();
			w.setObject(new BALayout(BA.applicationContext));
			return w;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
			B4XBitmapWrapper b = new B4XBitmapWrapper();
			b.setObject(Bitmap.createBitmap(getObject(), left, top, width, height));
			return b;
		}

		public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
			int w = width, h = height;
			if (keepAspectRatio) {
				double r = Math.min(width / (double) getWidth(), height / (double) getHeight());
				w = (int) (getWidth() * r);
				h = (int) (getHeight() * r);
			}
			B4XBitmapWrapper b = new B4XBitmapWrapper();
			b.setObject(Bitmap.createScaledBitmap(getObject(), w, h, true));
			return b;
		}
	}
}
