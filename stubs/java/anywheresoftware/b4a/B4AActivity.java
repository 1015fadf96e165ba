// Stand-in for the designer runtime (not the original library): the marker of an activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
}
