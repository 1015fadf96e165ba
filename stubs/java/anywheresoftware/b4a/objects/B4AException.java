// Stand-in for the designer runtime (not the original library): a caught exception.
package anywheresoftware.b4a.objects;

public class B4AException extends anywheresoftware.b4a.AbsObjectWrapper<Exception> {
	public String getMessage() {
		Exception e = getObjectOrNull();
		return e == null ? "" : String.valueOf(e);
	}
}
