/*
 * Shows a read-only list of values about the app and the device. activity_create loads the shared
 * page layout, hides the title images, sets the page title and adds six rows through addrow. Each
 * row's value is read from a starter field or the starter's phone object. No HTTP job is started,
 * so the list is complete when activity_create returns. The lifecycle follows the same pattern as
 * the other screens: onCreate waits for a measured layout, afterFirstLayout raises globals,
 * activity_create and activity_resume, and onPause and onResume keep mostCurrent and previousOne
 * up to date.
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

public class spec extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on; it is null while no instance is in the foreground.
	 */
	public static spec mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag; it is cleared once create has been raised.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Set by onPause when the instance is not finishing and cleared by onDestroy.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance creates the process BA; any later one closes a leftover paused
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.spec");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (spec).");
				p.finish();
			}
		}
        // Events are held until create and resume have both been raised.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The process has no activity BA until this instance publishes its own.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // the layout is created once the starter service is ready
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Waits in 5 ms steps for a nonzero width, fixes the layout's size, and then runs
	 * afterFirstLayout only once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The BA is published before the events are raised, and globals runs before create, so the
	 * wrappers exist before the layout loads.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.spec");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (spec) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let a newer instance become current; resume is then left to it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (spec) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void onPause() {
		super.onPause();
        // Nothing to report if create was never raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (spec) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Static subs must not touch this instance after this point.
        mostCurrent = null;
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
        // The resume event is posted, so it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Checks that its own instance is still current before raising activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (spec) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public static Class<?> getObject() {
		return spec.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls the main class's initializeProcessGlobals by reflection; failures are rethrown
     * unchecked.
     */
    public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
public Common __c = null;
public ir.brirotro.nahjolbalaghe1403.starter _starter = null;
public ir.brirotro.nahjolbalaghe1403.myfunc _myfunc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitrright = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitrleft = null;
public b4a.example3.customlistview _clv3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * New wrappers for every instance, so none stay tied to an old instance's views.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltitr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmatn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgtitrright = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtitrleft = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv3 = new b4a.example3.customlistview();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._starter._currentactivityname = "Spec";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// One row: the name on the right, its value on the left.
public static String  _addrow(String _title,String _matn) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
// Each row is the full activity width and 50 dip tall.
_pnl.SetLayoutAnimated(0,0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(50));
_pnl.LoadLayout("specl",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
// Set right after this row's layout loads, before the next row replaces the label wrappers.
mostCurrent._lblmatn.setText(BA.ObjectToCharSequence(_matn));
// The row's title is also its value in the list.
mostCurrent._clv3._add(_pnl,_title);
return "";
}
/**
 * Shows the app's and the device's values as the starter holds them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("nahjpagel",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(243,233,210));
mostCurrent._imgtitrright.setVisible(Common.False);
mostCurrent._imgtitrleft.setVisible(Common.False);
mostCurrent._lbltitr.setText(BA.ObjectToCharSequence("مشخصات"));
// Leaves 55 dip above the list.
mostCurrent._clv3._asview().setTop(Common.DipToCurrent(55));
_addrow("نسخه برنامه",mostCurrent._starter._dversioncode);
_addrow("آخرین نسخه",mostCurrent._starter._lastversion);
_addrow("مدل",mostCurrent._starter._phone.getModel());
_addrow("سازنده",mostCurrent._starter._phone.getManufacturer());
// The SDK level is an int and is turned into text, so 34 becomes "34".
_addrow("نسخه اندروید",BA.NumberToString(mostCurrent._starter._phone.getSdkVersion()));
_addrow("شناسه دستگاه",mostCurrent._starter._uniqid);
return "";
}
}
