// Stand-in for the designer runtime (not the original library): text measuring.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** Height of the text laid out in the label's width with its paint. */
	public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
		int w = tv.getLayoutParams() != null && tv.getLayoutParams().width > 0 ? tv.getLayoutParams().width : tv.getWidth();
		w = Math.max(1, w - tv.getPaddingLeft() - tv.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w).setAlignment(Layout.Alignment.ALIGN_NORMAL)
				.build().getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
	}

	public String EncodeUrl(String text, String charset) throws java.io.UnsupportedEncodingException {
		return java.net.URLEncoder.encode(text, charset.equals("UTF8") ? "UTF-8" : charset);
	}
}
