/*
 * The test helpers share one static map from each opened activity to its Robolectric controller,
 * and begin clears it, so resume works only for activities opened since the last begin. Time moves
 * only through run, which advances the main looper in 10 ms steps and creates a pending starter
 * service on each step. open, click and resume all call run, so posted work such as the 5 ms
 * layout wait has run before they return. until also sleeps in real time for work on other threads
 * and fails after 10 s of wall-clock time.
 */
package ir.brirotro.nahjolbalaghe1403;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the system's part for the app under Robolectric: creates the starter service when its start
 * was asked for, builds each activity from the Intent the app started, lets the main looper run, and
 * reads toasts and started intents.
 */
public final class Host {
	private Host() {
	}

	/** A new process's globals and this test's application with its device id; points the app at the given site. */
	public static Application begin(String siteUrl) {
		Application app = RuntimeEnvironment.getApplication();
		// A fixed ANDROID_ID gives the app the same device id in every test.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c41b7d05e68");
		BA.applicationContext = app;
		controllers.clear();
		// Main's process globals are reset before the site URL is assigned, so the given URL is
		// what the app sees.
		main.initializeProcessGlobals();
		starter._siteurl = siteUrl;
		return app;
	}

	/** Launches the app as the launcher does and runs it until the splash shows. */
	public static main launch(String siteUrl) {
		Application app = begin(siteUrl);
		Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (main) open(i);
	}

	/** Opens one screen directly, as another screen of the app would start it. */
	public static <T extends Activity> T start(Class<T> cls, String siteUrl) {
		return cls.cast(open(new Intent(begin(siteUrl), cls)));
	}

	/** Clicks item i of a list as a user does. */
	public static void clickItem(b4a.example3.customlistview clv, int i) {
		// The click goes to the parent of the item's panel, not to the panel itself.
		click((View) ((View) clv._getpanel(i).getObject()).getParent());
	}

	/** The texts of the labels inside item i of a list. */
	public static String itemText(b4a.example3.customlistview clv, int i) {
		StringBuilder sb = new StringBuilder();
		ViewGroup p = (ViewGroup) clv._getpanel(i).getObject();
		for (int c = 0; c < p.getChildCount(); c++)
			if (p.getChildAt(c) instanceof TextView)
				sb.append(sb.length() > 0 ? "|" : "").append(((TextView) p.getChildAt(c)).getText());
		return sb.toString();
	}

	/** Whether the labels of item i of a list read on the screen's own background colour. */
	public static boolean readable(Activity a, b4a.example3.customlistview clv, int i) {
		// The first child of the content view is taken as the screen's root. A background that is
		// not a plain colour counts as unreadable.
		View root = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		if (!(root.getBackground() instanceof ColorDrawable))
			return false;
		float bg = Color.luminance(((ColorDrawable) root.getBackground()).getColor());
		ViewGroup p = (ViewGroup) clv._getpanel(i).getObject();
		for (int c = 0; c < p.getChildCount(); c++)
			if (p.getChildAt(c) instanceof TextView && Math.abs(bg - Color.luminance(((TextView) p.getChildAt(c)).getCurrentTextColor())) < 0.4f)
				return false;
		return true;
	}

	/** Opens a screen once the starter has asked the site for its last version. */
	public static <T extends Activity> T startChecked(Class<T> cls, String siteUrl) {
		begin(siteUrl);
		// Emptied so the wait below sees only the check made for this start.
		starter._isdata = "";
		T a = start(cls, siteUrl);
		until(() -> !starter._isdata.isEmpty());
		return a;
	}

	private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<Activity, ActivityController<? extends Activity>>();

	/** Builds the activity the intent names and runs it until its layout is loaded. */
	public static Activity open(Intent intent) {
		ActivityController<? extends Activity> c;
		try {
			// setup takes the activity through create, start, postCreate, resume and visible in
			// one call.
			c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		controllers.put(c.get(), c);
		// 200 ms covers the starter start and the 5 ms layout polling, so the layout is loaded by
		// the time open returns.
		run(200);
		return c.get();
	}

	/** The user comes back to a screen: it is paused and resumed. */
	public static void resume(Activity a) {
		// The activity must have been opened since the last begin; otherwise the map has no
		// controller for it.
		controllers.get(a).pause().resume();
		run(50);
	}

	/** Clicks the list item whose value is given. */
	public static void clickValue(b4a.example3.customlistview clv, Object value) {
		for (int i = 0; i < clv._getsize(); i++)
			if (value.equals(clv._getvalue(i))) {
				clickItem(clv, i);
				return;
			}
		throw new AssertionError("no item " + value);
	}

	/** Opens the activity that the app started last, which must be of the given class. */
	public static <T extends Activity> T follow(Class<T> cls) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Takes the next started intent off the queue. It fails when none was started or the
		// intent names another class.
		if (i == null || i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + i);
		return cls.cast(open(i));
	}

	/** The intent the app started last, or null. */
	public static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Lets the main looper run for ms of its clock, creating the starter when it was asked for. */
	public static void run(long ms) {
		for (long t = 0; t < ms; t += 10) {
			Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			// Only the starter is created. Other started services are taken off the queue and
			// ignored.
			if (s != null && s.getComponent().getClassName().equals(starter.class.getName()))
				Robolectric.buildService(starter.class, s).create().startCommand(0, 1);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** Runs the main looper until the condition holds (background work included), at most 10 s. */
	public static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// Each pass runs 10 ms of looper time, then sleeps 5 ms of real time so other threads
			// can finish.
			run(10);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static String toast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		return t == null ? null : t.toString();
	}

	public static void click(View v) {
		// A CompoundButton with no listener is accepted, because performClick still toggles it.
		if (!v.performClick() && !(v instanceof android.widget.CompoundButton))
			throw new AssertionError("no click listener on " + v.getTag());
		// Lets the events the click posted run before returning.
		run(50);
	}
}
