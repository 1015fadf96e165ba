// Stand-in for the string functions library (not the original library): the two calls the app makes.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** n spaces. */
	public String _space(long n) {
		StringBuilder sb = new StringBuilder();
		for (long i = 0; i < n; i++)
			sb.append(' ');
		return sb.toString();
	}

	/** 0-based position of search in text, -1 when absent. */
	public long _instring(String text, String search) {
		return text.indexOf(search);
	}
}
