// Stand-in for the file provider library class (not the original library): myfunc only
// initializes it before sharing files.
package ir.brirotro.nahjolbalaghe1403;

import anywheresoftware.b4a.BA;

public class fileprovider {
	/**
	 * This does nothing, whereas the real class sets up its shared folder.
	 */
	public String _initialize(BA ba) {
		return "";
	}
}
