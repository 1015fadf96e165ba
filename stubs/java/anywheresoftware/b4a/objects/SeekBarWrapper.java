// Stand-in for the designer runtime (not the original library): a seek bar.
package anywheresoftware.b4a.objects;

public class SeekBarWrapper extends ViewWrapper<android.widget.SeekBar> {
}
