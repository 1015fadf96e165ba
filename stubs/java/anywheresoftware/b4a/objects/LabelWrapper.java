// Stand-in for the designer runtime (not the original library): a label (TextView).
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
