// Stand-in for the designer runtime (not the original library): check boxes.
package anywheresoftware.b4a.objects;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<android.widget.CheckBox> {
		public boolean getChecked() {
			return getObject().isChecked();
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
