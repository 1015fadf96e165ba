// Stand-in for the designer runtime (not the original library): a text box.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
}
