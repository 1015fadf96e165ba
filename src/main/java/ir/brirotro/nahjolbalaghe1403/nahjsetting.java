/*
 * Settings screen with the same lifecycle shell as the other activities, running the process
 * globals through main by reflection. Create loads a scroll layout and two layouts into its inner
 * panel. It then sets five display boxes from the starter's "1" or "0" strings and the four font
 * boxes from dfontname. Each display box writes "1" or "0" back to the starter and saves it
 * through myfunc._setvar under its key. The font boxes act as one choice: checking one stores that
 * font's file name, saves it and syncs all four boxes again.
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

public class nahjsetting extends Activity implements B4AActivity{
	/**
	 * Holds the current foreground instance, or null after onPause; deferred work is skipped when
	 * this does not match.
	 */
	public static nahjsetting mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared after the first create in the
	 * process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * A paused but unfinished instance, kept weakly so that the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Built only on the first create in the process; later instances reuse this BA and its
		// table of subs.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjsetting");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nahjsetting).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout builds the activity BA.
        processBA.setActivityPaused(true);
        // requestFeature must come before setContentView, or Android throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // startFromActivity may hold this runnable until the starter service is ready; if it
        // returns true, the runnable is posted at once.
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
			// While the width is zero the view has not been measured yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the params to the measured pixel size before any layout loads into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjsetting");
        // Publishes this activity's BA in the shared slot that onCreate cleared.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (nahjsetting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler led to a pause, mostCurrent is null and resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nahjsetting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void onPause() {
		super.onPause();
        // Pausing before afterFirstLayout has run raises no event, because no activity BA exists
        // yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (nahjsetting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The handler's userclosed argument is isFinishing, which is true when the activity is
        // closing rather than going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that stays alive in the background is kept for the next onCreate to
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted so that resume is raised after onResume returns, and ResumeMessage checks
        	// again that the instance is still current.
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
			// Skips the resume if this activity was paused or replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nahjsetting) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public static Class<?> getObject() {
		return nahjsetting.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		try {
			// main's initializeProcessGlobals is found by the package name and called by
			// reflection, so all process globals run only once; any failure becomes an unchecked
			// exception.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
public Common __c = null;
public ir.brirotro.nahjolbalaghe1403.starter _starter = null;
public ir.brirotro.nahjolbalaghe1403.myfunc _myfunc = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkisshab = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkissefid = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkisroshan = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkisvasl = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkisask = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkadobe = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksamim = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksaleem = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkdubai = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("nahjscroll",mostCurrent.activityBA);
// Both layouts go into the scroll view's inner panel rather than the activity, so all the settings
// scroll together.
mostCurrent._sv.getPanel().LoadLayout("setisshab",mostCurrent.activityBA);
mostCurrent._sv.getPanel().LoadLayout("setfontnamel",mostCurrent.activityBA);
// The boxes start from the starter's values.
mostCurrent._chkisshab.setChecked((mostCurrent._starter._disshab).equals("1"));
// Only the exact string "1" checks a box, so "0", an empty string or any other value leaves it
// unchecked.
mostCurrent._chkissefid.setChecked((mostCurrent._starter._dissefid).equals("1"));
mostCurrent._chkisroshan.setChecked((mostCurrent._starter._disroshan).equals("1"));
mostCurrent._chkisvasl.setChecked((mostCurrent._starter._disvasl).equals("1"));
mostCurrent._chkisask.setChecked((mostCurrent._starter._disask).equals("1"));
// The font boxes are set from the stored name, so at most one of them is checked; if the name
// matches none of the four, all stay unchecked.
_showfontname();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._starter._currentactivityname = "NahjSetting";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _chkisshab_checkedchange(boolean _checked) throws Exception{
// A checked box gives "1" and a cleared one "0". The starter holds the new value at once, and
// _setvar saves it under "DIsShab".
mostCurrent._starter._disshab = (_checked ? "1" : "0");
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsShab",mostCurrent._starter._disshab);
return "";
}
public static String  _chkissefid_checkedchange(boolean _checked) throws Exception{
mostCurrent._starter._dissefid = (_checked ? "1" : "0");
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsSefid",mostCurrent._starter._dissefid);
return "";
}
public static String  _chkisroshan_checkedchange(boolean _checked) throws Exception{
mostCurrent._starter._disroshan = (_checked ? "1" : "0");
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsRoshan",mostCurrent._starter._disroshan);
return "";
}
public static String  _chkisvasl_checkedchange(boolean _checked) throws Exception{
mostCurrent._starter._disvasl = (_checked ? "1" : "0");
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsVasl",mostCurrent._starter._disvasl);
return "";
}
public static String  _chkisask_checkedchange(boolean _checked) throws Exception{
mostCurrent._starter._disask = (_checked ? "1" : "0");
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsAsk",mostCurrent._starter._disask);
return "";
}
public static String  _chkadobe_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
// Clearing a font box does nothing; only checking one changes the font, so the syncing in
// _showfontname cannot clear the choice.
_setfontname("adobe.ttf");};
return "";
}
public static String  _chksamim_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setfontname("samim.ttf");};
return "";
}
public static String  _chksaleem_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setfontname("saleem.ttf");};
return "";
}
public static String  _chkdubai_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setfontname("dubai.ttf");};
return "";
}
public static String  _setfontname(String _name) throws Exception{
// Stores the file name in the starter, saves it under "DFontName" and refreshes the boxes, so that
// selecting samim.ttf clears the other three.
mostCurrent._starter._dfontname = _name;
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DFontName",mostCurrent._starter._dfontname);
_showfontname();
return "";
}
// Only the box of the chosen font stays checked.
public static String  _showfontname() throws Exception{
// Each box is compared with the stored file name; boxes cleared here raise their handlers with
// false, which the font handlers ignore.
mostCurrent._chkadobe.setChecked((mostCurrent._starter._dfontname).equals("adobe.ttf"));
mostCurrent._chksamim.setChecked((mostCurrent._starter._dfontname).equals("samim.ttf"));
mostCurrent._chksaleem.setChecked((mostCurrent._starter._dfontname).equals("saleem.ttf"));
mostCurrent._chkdubai.setChecked((mostCurrent._starter._dfontname).equals("dubai.ttf"));
return "";
}
}
