// Stand-in for the designer runtime's keywords (not the original library): the members the app
// calls, doing the work on Android.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/**
	 * Stays 1 in this stub on every screen, unlike the runtime, where Density gives the device's
	 * display scale; DipToCurrent below reads the real density instead.
	 */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Regex Regex = new Regex();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();

	public static class Application {
		public static int getVersionCode() {
			try {
				Context c = BA.applicationContext;
				return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static class Colors {
		public static final int Black = 0xFF000000;
		public static final int Transparent = 0;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class Gravity {
		public static final int RIGHT = android.view.Gravity.RIGHT;
		public static final int BOTTOM = android.view.Gravity.BOTTOM;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	private static float density() {
		return BA.applicationContext.getResources().getDisplayMetrics().density;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * density());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getLayoutParams().width);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getLayoutParams().height);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.Initialize();
		l.getObject().addAll(Arrays.asList(items));
		return l;
	}

	public static String NumberFormat(double number, int minInt, int maxFrac) {
		NumberFormat f = NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		return f.format(number);
	}

	/** "1.0" style format: minimum integer digits, then the fraction digits. */
	public static String SmartStringFormatter(String format, Object value) {
		String[] p = format.split("\\.");
		NumberFormat f = NumberFormat.getInstance(Locale.US);
		f.setGroupingUsed(false);
		f.setMinimumIntegerDigits(Integer.parseInt(p[0]));
		f.setMaximumFractionDigits(Integer.parseInt(p[1]));
		return f.format(BA.ObjectToNumber(value));
	}

	/**
	 * The line and color arguments are ignored in this stub, which only writes text to the info
	 * log; the runtime passes them on to the IDE's log.
	 */
	public static void LogImpl(String line, String text, int color) {
		BA.LogInfo(text);
	}

	public static B4AException LastException(BA ba) {
		BA p = ba.processBA == null ? ba : ba.processBA;
		Exception e = ba.lastException != null ? ba.lastException : p.lastException;
		B4AException w = new B4AException();
		w.setObject(e);
		return w;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			android.graphics.Bitmap bmp = BitmapFactory.decodeStream(in);
			if (bmp == null)
				throw new java.io.IOException("Not an image: " + fileName);
			b.setObject(bmp);
		} finally {
			in.close();
		}
		return b;
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts a module by name ("NahjShow" starts .nahjshow), an Intent or an activity class. */
	public static void StartActivity(BA ba, Object target) throws ClassNotFoundException {
		Context ctx = BA.applicationContext;
		Intent i;
		if (target instanceof Intent)
			i = (Intent) target;
		else if (target instanceof Class)
			i = new Intent(ctx, (Class<?>) target);
		else
			i = new Intent(ctx, Class.forName(ctx.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul)));
		Activity a = ba.currentActivity();
		if (a != null && !a.isFinishing())
			a.startActivity(i);
		else
			ctx.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.waitFor(event, ba, rs, sender);
	}
}
