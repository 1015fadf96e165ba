// Stand-in for the designer runtime (not the original library): a spinner.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	private float textSize = 16;

	public static class B4ASpinner extends Spinner {
		public B4ASpinner(Context context) {
			super(context);
		}
	}

	public float getTextSize() {
		return textSize;
	}

	/**
	 * The size is only stored here; B4A's Spinner also applies it to the shown text.
	 */
	public void setTextSize(float size) {
		textSize = size;
	}
}
