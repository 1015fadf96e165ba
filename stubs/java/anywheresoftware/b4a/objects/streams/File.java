// Stand-in for the designer runtime's File keyword (not the original library): DirAssets reads the
// APK assets, DirInternal is the app's files folder.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String Combine(String dir, String name) {
		return new java.io.File(dir, name).toString();
	}

	public static boolean Exists(String dir, String name) {
		if (!dir.equals(ASSETS))
			return new java.io.File(dir, name).exists();
		try {
			OpenInput(dir, name).getObject().close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean IsDirectory(String dir, String name) {
		return new java.io.File(dir, name).isDirectory();
	}

	public static boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public static long Size(String dir, String name) throws IOException {
		if (!dir.equals(ASSETS))
			return new java.io.File(dir, name).length();
		return readAll(OpenInput(dir, name).getObject()).length;
	}

	public static List ListFiles(String dir) {
		List l = new List();
		l.Initialize();
		String[] names = new java.io.File(dir).list();
		if (names != null)
			l.getObject().addAll(Arrays.asList(names));
		return l;
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name)));
		return in;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return out;
	}

	public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		InputStream in = OpenInput(dir1, name1).getObject();
		OutputStream out = OpenOutput(dir2, name2, false).getObject();
		copy(in, out);
		out.close();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		in.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toByteArray();
	}

	public static String ReadString(String dir, String name) throws IOException {
		return new String(readAll(OpenInput(dir, name).getObject()), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		OutputStream out = OpenOutput(dir, name, false).getObject();
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	/** Copies on a background thread, then raises "complete" (success) with the returned sender. */
	public static Object Copy2Async(final BA ba, final InputStream in, final OutputStream out) {
		final Object sender = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean ok;
				try {
					copy(in, out);
					ok = true;
				} catch (IOException e) {
					ok = false;
				}
				final boolean success = ok;
				BA.handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent(sender, "complete", success);
					}
				});
			}
		}).start();
		return sender;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
