/*
 * Code module with no subs; getObject always throws, because this module offers no object to
 * return.
 */
package ir.brirotro.nahjolbalaghe1403;

/**
 * Code module that the other modules only declare; it holds no subs of its own.
 */
public class mycode {
private static mycode mostCurrent = new mycode();
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
}
