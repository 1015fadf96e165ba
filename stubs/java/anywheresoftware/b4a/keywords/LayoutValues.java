// Stand-in for the designer runtime (not the original library): the screen a layout is loaded on.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
