/*
 * Lets the user write a message and send it. butsend_click URL-encodes the trimmed text as Matn
 * for an HTTP job against SetPoll.aspx, and butanswer_click opens the PollAnswers screen. jobdone
 * toasts the outcome and clears the text box only on success. The lifecycle follows the same
 * pattern as pollanswers: onCreate waits for a measured layout, then afterFirstLayout raises
 * globals, activity_create and activity_resume through processBA. The subs reach the text box only
 * through mostCurrent.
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

public class polling extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and nulled in onPause; every static sub below reads views
	 * through it.
	 */
	public static polling mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * The first activity_create of the process receives true; every later one receives false.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * A paused, unfinished instance. The next onCreate closes it so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance builds the process BA; later ones close a leftover previous
		// instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.polling");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (polling).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // Must come before setContentView, or Android refuses the feature request.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // No BA is published until afterFirstLayout makes this instance's one.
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
	 * Polls every 5 ms until the layout has a width, then fixes its size and runs afterFirstLayout
	 * once.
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
	 * The order matters: globals creates the text box wrapper before activity_create loads the
	 * form into it.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.polling");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (polling) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A newer instance that became current during create handles its own resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (polling) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        BA.LogInfo("** Activity (polling) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Remembered only when the instance is not finishing, so a later onCreate can close it.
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
    /**
     * Drops the event if the instance it was made for is no longer current when it runs.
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
            BA.LogInfo("** Activity (polling) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public static Class<?> getObject() {
		return polling.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Any reflection failure is rethrown unchecked.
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
public anywheresoftware.b4a.objects.EditTextWrapper _etmatn = null;
public static String  _globals() throws Exception{
// Only the message box needs a wrapper on this screen.
mostCurrent._etmatn = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("pollingl",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
// Tells the starter which screen is in front.
mostCurrent._starter._currentactivityname = "Polling";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// An empty message is not sent.
public static String  _butsend_click() throws Exception{
// Whitespace-only text counts as empty because it is trimmed before the check.
if ((mostCurrent._etmatn.getText().trim()).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("متن پیام را بنویسید ."),Common.False);
return "";
 };
// The trimmed text is URL-encoded as UTF-8, so "a&b" goes out as "Matn=a%26b" and cannot split the
// parameters.
mostCurrent._myfunc._gethttpjob(mostCurrent.activityBA,"/mobile/SetPoll.aspx","Matn="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(mostCurrent._etmatn.getText().trim(),"UTF8"),"SetPoll","Polling");
return "";
}
public static String  _butanswer_click() throws Exception{
// Starts the PollAnswers activity by name; nothing is sent.
Common.StartActivity(processBA,"PollAnswers");
return "";
}
/**
 * The text is kept on failure so it can be sent again without retyping.
 */
public static String  _jobdone(ir.brirotro.nahjolbalaghe1403.httpjob _job) throws Exception{
if (_job._success) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("پیام شما ارسال شد ."),Common.False);
mostCurrent._etmatn.setText(BA.ObjectToCharSequence(""));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("پیام ارسال نشد !"),Common.False);
 };
// Released after the toast, whatever the outcome.
_job._release();
return "";
}
}
