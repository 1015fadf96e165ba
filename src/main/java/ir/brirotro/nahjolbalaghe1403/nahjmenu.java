/*
 * Shows the main menu, using the same lifecycle shell as the other activities: a single process
 * BA, a wait for the measured layout, then activity_create and activity_resume raised through
 * processBA. Process globals are run through main by reflection. Create loads the menu layout, and
 * resume records NahjMenu as the current activity in the starter. Three section images pass
 * section 1, 2 or 3 to myfunc and open NahjList; two other images open AbilityMenu and NahjSearch.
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

public class nahjmenu extends Activity implements B4AActivity{
	/**
	 * Holds the current foreground instance and is cleared in onPause; the deferred runnables
	 * compare against it.
	 */
	public static nahjmenu mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, and cleared after the first create in this
	 * process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weak reference to a paused instance that was not finishing; onCreate finishes it if it is
     * still alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and its sub table are made only once per process.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjmenu");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nahjmenu).");
				p.finish();
			}
		}
        // Marks events as paused until afterFirstLayout is ready to raise them.
        processBA.setActivityPaused(true);
        // Must run before setContentView, which follows.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old activity's BA from the shared slot until this instance stores its own.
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
			// Checks again every 5 ms until the view has been measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout to its measured size before any layout is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjmenu");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (nahjmenu) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have caused a pause that cleared mostCurrent, and then resume is
		// not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nahjmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // Only the current instance raises pause, so a replaced instance raises no second event.
        if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (nahjmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance kept alive in the background is remembered for a later onCreate to
        // finish.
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
        // The resume event is posted through the handler rather than raised directly, and
        // ResumeMessage checks again that this instance is still current.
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nahjmenu) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public static Class<?> getObject() {
		return nahjmenu.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		try {
			// Calls main's initializeProcessGlobals by reflection, so the process globals run only
			// once however many activities call this.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
public Common __c = null;
public ir.brirotro.nahjolbalaghe1403.starter _starter = null;
public ir.brirotro.nahjolbalaghe1403.myfunc _myfunc = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("nahjmenu",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._starter._currentactivityname = "NahjMenu";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// Each section image selects its section and opens the section's list.
public static String  _imgkhotbe_click() throws Exception{
// The section is set before NahjList is started, because that list queries by the starter's
// section when it is created.
mostCurrent._myfunc._setsection(mostCurrent.activityBA,1);
Common.StartActivity(processBA,"NahjList");
return "";
}
public static String  _imgname_click() throws Exception{
mostCurrent._myfunc._setsection(mostCurrent.activityBA,2);
Common.StartActivity(processBA,"NahjList");
return "";
}
public static String  _imghekmat_click() throws Exception{
mostCurrent._myfunc._setsection(mostCurrent.activityBA,3);
Common.StartActivity(processBA,"NahjList");
return "";
}
public static String  _imgtool_click() throws Exception{
Common.StartActivity(processBA,"AbilityMenu");
return "";
}
public static String  _imgsearch_click() throws Exception{
Common.StartActivity(processBA,"NahjSearch");
return "";
}
}
