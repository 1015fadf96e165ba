// Stand-in for the designer runtime (not the original library): a bitmap drawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
	public void Initialize(Bitmap bmp) {
		setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bmp));
	}
}
