// Stand-in for the designer runtime (not the original library): modal dialogs; the app shows none.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/**
	 * Has an empty body in this stub, so no open dialog is closed; the runtime closes the modal
	 * dialog that is showing.
	 */
	public static void dismiss(boolean closing) {
	}
}
