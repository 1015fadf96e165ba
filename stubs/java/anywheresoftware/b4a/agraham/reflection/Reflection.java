// Stand-in for the reflection library (not the original library): calls methods on Target by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return BA.applicationContext;
	}

	public Object RunMethod(String method) throws Exception {
		return find(method, new Class<?>[0]).invoke(Target);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return find(method, new Class<?>[] {Class.forName(type)}).invoke(Target, arg);
	}

	private Method find(String name, Class<?>[] types) throws NoSuchMethodException {
		Method m = Target.getClass().getMethod(name, types);
		m.setAccessible(true);
		return m;
	}
}
