// Stand-in for the designer runtime (not the original library): an image view.
package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
	public void setBitmap(android.graphics.Bitmap bmp) {
		getObject().setImageBitmap(bmp);
	}
}
