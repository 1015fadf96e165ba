/*
 * Runs the app's splash screen. On create it builds the process-wide BA only once and finishes any
 * earlier instance that was paused but not finished. It then shows an empty BALayout and checks
 * every 5 ms until that layout has a width. When it does, it creates the activity BA, runs the
 * process globals of every module and this activity's globals, and raises activity_create and then
 * activity_resume. The static mostCurrent field ties the lifecycle callbacks together: onResume
 * sets it, onPause clears it, and deferred work is dropped when it no longer points at its own
 * instance. The create handler loads the splash layout and sets a 1500 ms timer, resume and pause
 * switch the timer on and off, and the first tick opens NahjMenu and closes the splash.
 */
package ir.brirotro.nahjolbalaghe1403;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Holds the instance in the foreground, and is null after onPause. WaitForLayout,
	 * afterFirstLayout and ResumeMessage compare against it so they skip instances that are no
	 * longer current.
	 */
	public static main mostCurrent;
	/**
	 * WaitForLayout sets this once the sizes are fixed. onCreate clears it so that each new
	 * instance runs the layout step again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process, and is passed to that event as
	 * its first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Points to an instance that was paused without finishing, so that the next onCreate can
     * finish it. Because the reference is weak, the instance can still be collected.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and its table of subs are built once per process; every later create
		// reuses them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // requestFeature must come before setContentView, or Android throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the shared slot so it does not point at an older activity's BA until
        // afterFirstLayout stores this one's.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // the layout is created once the starter service is ready
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of zero means the view has not been measured yet, so the check is posted
			// again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size, so layouts loaded afterwards
			// size themselves against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one was waiting for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler led to this instance being paused, mostCurrent is now null, so
		// resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no activity BA, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if this activity was paused or replaced before the posted message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public static Class<?> getObject() {
		return main.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    private static boolean processGlobalsRun = false;
	/**
	 * Runs every module's process globals once per process, however often it is called.
	 */
	public static void initializeProcessGlobals() {
		// The flag is set before the calls, so if one of them throws, later calls do not retry any
		// of them.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				starter._process_globals();
				abilitymenu._process_globals();
				nahjshow._process_globals();
				nahjsearch._process_globals();
				myfunc._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public Common __c = null;
/**
 * Static, so a single timer is shared by every instance of the splash; _process_globals creates it
 * once per process.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsplash = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("nahjsplash",mostCurrent.activityBA);
// Initializing does not start the timer; _activity_resume enables it, so it first ticks 1500 ms
// after the resume.
_timer1.Initialize(processBA,"timer1",(long) (1500));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stopping the timer on pause keeps it from firing while the splash is not on screen.
_timer1.setEnabled(Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
_timer1.setEnabled(Common.True);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imgsplash = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
// After the splash time the menu opens and the splash closes.
public static String  _timer1_tick() throws Exception{
// Disabling the timer first makes the tick act only once. Finishing the activity removes the
// splash, so pressing back in the menu does not return to it.
_timer1.setEnabled(Common.False);
Common.StartActivity(processBA,"NahjMenu");
mostCurrent._activity.Finish();
return "";
}
}
