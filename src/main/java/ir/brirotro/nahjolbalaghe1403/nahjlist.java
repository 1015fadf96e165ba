/*
 * Lists the titles of one section. It uses the same lifecycle shell as the splash: the process BA
 * is built once, the activity waits for a measured layout, then creates its activity BA and raises
 * create and resume. Unlike the splash, it runs the process globals through main by reflection. On
 * create it loads its layout, sets a background colour and fills clv3 from the Nahj1403 table for
 * the starter's current section, with one 60 dip panel per row. On resume it records its name in
 * the starter. Tapping an item stores that item's Id as the starter's nahjid and opens NahjShow.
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

public class nahjlist extends Activity implements B4AActivity{
	/**
	 * Holds the instance in the foreground, or null after onPause; the posted runnables check it
	 * before they act.
	 */
	public static nahjlist mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds an instance that was paused but not finished, for the next onCreate to close.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is created only on the first create in the process, and later instances
		// reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjlist");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nahjlist).");
				p.finish();
			}
		}
        // Keeps events paused until afterFirstLayout has built the activity BA.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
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
			// If the layout has not been measured yet, the check runs again after 5 ms.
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjlist");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals run before this activity's globals, so the starter and myfunc state
        // exist before _activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (nahjlist) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler caused a pause, mostCurrent is cleared and resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nahjlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (nahjlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not kept, and onDestroy clears the reference anyway.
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
			// Drops the resume if another instance became current, or this one paused, before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nahjlist) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public static Class<?> getObject() {
		return nahjlist.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		try {
			// Looks up main by the package name at runtime and calls its initializeProcessGlobals,
			// so the globals of all modules run only once, whichever activity starts first. Any
			// failure of the reflection is rethrown as unchecked.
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
public b4a.example3.customlistview _clv3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static String  _globals() throws Exception{
mostCurrent._lbltitr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clv3 = new b4a.example3.customlistview();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("nahjlist",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(243,233,210));
_loaddata();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._starter._currentactivityname = "NahjList";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Lists the titles (Type 7) of the current section by their number; each item's value is its Id.
 */
public static String  _loaddata() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
mostCurrent._lbltitr.setText(BA.ObjectToCharSequence(mostCurrent._myfunc._getsection(mostCurrent.activityBA,mostCurrent._starter._section)));
// Clearing first means that reloading the list does not add the rows twice.
mostCurrent._clv3._clear();
// The section number is bound as a string parameter and the rows are ordered by No. If the query
// returns no rows, the list stays empty.
_r = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery2("SELECT Id,No,Matn FROM Nahj1403 WHERE Type=7 AND Section=? ORDER BY No",new String[]{BA.NumberToString(mostCurrent._starter._section)}));
while (_r.NextRow()) {
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
// Every row panel is 100% of the activity's width and 60 dip high before its item layout is loaded
// into it.
_pnl.SetLayoutAnimated(0,0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(60));
// Each load points _lbltitle at the label inside the new panel, so that label's text has to be set
// before the next row is loaded.
_pnl.LoadLayout("nahjiteml",mostCurrent.activityBA);
// Builds the text as "No - Matn", so No 12 gives "12 - " followed by the text. The size string is
// parsed as a double and truncated, so "18.5" gives 18; a string that is not a number throws
// NumberFormatException.
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lbltitle,_r.GetString("No")+" - "+_r.GetString("Matn"),(int)(Double.parseDouble(mostCurrent._starter._dmenusize)));
// The row's Id is stored as the item value, and _clv3_itemclick receives it back.
mostCurrent._clv3._add(_pnl,_r.GetString("Id"));
 }
;
_r.Close();
return "";
}
public static String  _clv3_itemclick(int _index,Object _value) throws Exception{
// The value is the Id string stored by _add. NahjShow is started after nahjid is set, so it can
// read the tapped item.
mostCurrent._starter._nahjid = BA.ObjectToString(_value);
Common.StartActivity(processBA,"NahjShow");
return "";
}
}
