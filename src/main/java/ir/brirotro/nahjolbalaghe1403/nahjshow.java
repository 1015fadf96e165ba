/*
 * Shows one text entry from the database as a lazily built scrolling list, with font-size buttons,
 * a bookmark toggle, sharing and an optional picture view whose image files are downloaded page by
 * page. The Android lifecycle methods feed processBA and activityBA, which raise the
 * activity_create, activity_resume and activity_pause subs. activity_create loads the layout and
 * calls _readdata, which fills the static text fields, sets the bookmark and picture state and
 * calls _loaditems. _loaditems adds empty placeholder panels whose tags carry the text, and
 * _clv3_visiblerangechanged turns the placeholders near the visible range into laid-out labels.
 * Most state lives in static fields shared by these subs and the starter module, and every try
 * block reports failures through starter._myclass1._seterror instead of rethrowing.
 */
package ir.brirotro.nahjolbalaghe1403;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;

import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Activity that hosts one text entry; its lifecycle callbacks forward to processBA and activityBA,
 * which dispatch to the static underscore-prefixed subs below.
 */
public class nahjshow extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The static subs reach every view through it, so they depend on it being
	 * non-null.
	 */
	public static nahjshow mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout; it stops a second queued
	 * WaitForLayout from running afterFirstLayout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create of the process; afterFirstLayout passes it to
	 * activity_create and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing; the next onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * True while the picture web view replaces the text list; _setpictureicon derives the
     * visibility of the views from it.
     */
    public static boolean _ispicture = false;
/**
 * First character of the tag being built in _clv3_visiblerangechanged, used as the style code;
 * _readdata clears it before loading.
 */
public static String _strlast = "";
public static String _strmatn0 = "";
/**
 * Tag text without its leading style character, which is the text actually put into the label.
 */
public static String _strmatn2 = "";
/**
 * Base text size for all list labels. _readdata reads it from starter._dfontsize, and the plus and
 * minus buttons change it and save it.
 */
public static int _nfontsize = 0;
/**
 * First page of the entry's picture range (Page column). The download loop and the share list both
 * run from _npage to _npageend inclusive, and a value of 0 hides the picture button.
 */
public static int _npage = 0;
public static int _iitem = 0;
public static int _npageend = 0;
public static String _strarabimatn = "";
public static String _strtranslatematn = "";
public static String _strtranslateonvan = "";
public static String _strmatn = "";
public static String _strarabionvan = "";
/**
 * Names which question the dialog panel is asking, so _butyes_click can dispatch on it; "Picture"
 * is the only key set in this activity.
 */
public static String _dialogkey = "";
public static String _strjson = "";
public static String _strtitle = "";
public static String _strtitr = "";
/**
 * Count of placeholders added by _clvadd; _loaditems resets it to 0 before refilling the list.
 */
public static int _nnoitem = 0;
/**
 * Whether this entry has a row in Nahj1403P; _pickon and _pickoff keep this flag and the icon in
 * step.
 */
public static boolean _ispick = false;
public static boolean _issound = false;
public static String _strmatna = "";
public static String _surl = "";
/**
 * True while the dialog panel is shown; the font buttons and the picture and pick toggles do
 * nothing until the Yes or No button clears it.
 */
public static boolean _isdialog = false;
public static boolean _isfilesforsound = false;
/**
 * Result of the last local picture-file check made in _pictureon.
 */
public static boolean _isfilesforpic = false;
public static boolean _istranslate = false;
public static Phone.PhoneWakeState _pws = null;
public static anywheresoftware.b4a.objects.collections.List _quotes = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgplus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgminus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtrans = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsound = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpic = null;
public customlistview _clv3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitr = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvpic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpick = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barsound = null;
public anywheresoftware.b4a.objects.PanelWrapper _pansound = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpause = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglist = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _listbmp = null;
/**
 * Output stream reused for each downloaded image file; the resumable sub closes it after each
 * async copy.
 */
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatndialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _pandialog = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
public customlistview _clv1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsep = null;
/**
 * Picture helper. _readdata initializes it with the picture button, the page range and the
 * activity width before any picture call is made on it.
 */
public ir.brirotro.nahjolbalaghe1403.nahjcpicture _cmp = null;
public ir.brirotro.nahjolbalaghe1403.nahjcsound _cms = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltag = null;
public ir.brirotro.nahjolbalaghe1403.bblabel _bblmenu1 = null;
public ir.brirotro.nahjolbalaghe1403.main _main = null;
public ir.brirotro.nahjolbalaghe1403.starter _starter = null;
public ir.brirotro.nahjolbalaghe1403.nahjmenu _nahjmenu = null;
public ir.brirotro.nahjolbalaghe1403.nahjlist _nahjlist = null;
public ir.brirotro.nahjolbalaghe1403.abilitymenu _abilitymenu = null;
public ir.brirotro.nahjolbalaghe1403.nahjsearch _nahjsearch = null;
public ir.brirotro.nahjolbalaghe1403.nahjsetting _nahjsetting = null;
public ir.brirotro.nahjolbalaghe1403.mycode _mycode = null;
public ir.brirotro.nahjolbalaghe1403.myfunc _myfunc = null;
public ir.brirotro.nahjolbalaghe1403.spec _spec = null;
public ir.brirotro.nahjolbalaghe1403.pollanswers _pollanswers = null;
public ir.brirotro.nahjolbalaghe1403.polling _polling = null;
public ir.brirotro.nahjolbalaghe1403.b4xcollections _b4xcollections = null;
public ir.brirotro.nahjolbalaghe1403.httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA lives for the whole process, and only the first onCreate creates it. Later
		// instances reuse it and instead finish a stale paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjshow");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is handed to BALayout once per process, so dip-based sizes scale
	        // to this screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nahjshow).");
				p.finish();
			}
		}
        // The activity is marked paused here; only afterFirstLayout and ResumeMessage mark it
        // running again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The shared activity BA is dropped until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout posted below can run afterFirstLayout for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // the layout is created once the starter service is ready
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that handles the key consumes it before any sub sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Whether activity_keypress exists is looked up once per instance and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is handled from a posted runnable and reported as
			// consumed at once; the runnable then decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older versions, are raised synchronously, so the sub's
				// return value decides whether the key is consumed.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for back
		 * finishes the activity, and false for any other key returns false so the caller passes
		 * the key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bridges each Android menu item to the sub named eventName + "_click", passing the item title
	 * as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle passed to httpjob._initialize and to myfunc._modulename as this module's
     * identity.
     */
    public static Class<?> getObject() {
		return nahjshow.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as onKeyDown: hooks run first, then the cached activity_keyup check, and a
		// null or true result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;

		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if the layout never finished (no _activity) or if another instance has
        // already become current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (nahjshow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (nahjshow) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, as its UserClosed argument.
        if (nahjshow.mostCurrent != null)
            processBA.raiseEvent2(nahjshow.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // mostCurrent is cleared only on a real pause, so static subs that run after this point
        // find it null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that onCreate does not try to finish an instance that is already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume returns, and only
        	// if this instance is still current at that point.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the message if another instance took over or the activity paused before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nahjshow) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first and then to any onactivityresult hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs the _globals sub, which resets every per-activity field.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		try {
			// Process globals are initialized through the main module, which is found by
			// reflection; any failure is rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is raised with true when granted.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// Loads the layout file that fills the view fields; _readdata uses those views, so this call must
// come first.
mostCurrent._activity.LoadLayout("nahjshowl",mostCurrent.activityBA);
(new WebViewSettings()).setAllowFileAccess(mostCurrent._wvpic.getObject(),anywheresoftware.b4a.keywords.Common.True);
_readdata();
 }catch (Exception e) {
			processBA.setLastException(e);
// Failures are not rethrown: the module name and the exception text go to
// starter._myclass1._seterror, and the sub still returns an empty string.
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
// Releases the screen-on lock that _activity_resume takes when starter._disroshan is "1", using
// the same test.
if ((mostCurrent._starter._disroshan).equals("1")) { 
Phone.PhoneWakeState.ReleaseKeepAlive();};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Set before anything else; the picture download writes files only while this name is current in
// the starter.
mostCurrent._starter._currentactivityname = "NahjShow";
try { 
if ((mostCurrent._starter._disroshan).equals("1")) { 
Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);};
// Background choice: _disshab "1" picks the bgms files and anything else picks bgm, while
// _dissefid "1" adds the 0 suffix. For example, both set to "1" loads bgms0.jpg, and neither loads
// bgm.jpg.
mostCurrent._listbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._listbmp.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(mostCurrent._starter._dissefid).equals("1") ? "bgms0.jpg" : "bgms.jpg").getObject());}
else {
mostCurrent._listbmp.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(mostCurrent._starter._dissefid).equals("1") ? "bgm0.jpg" : "bgm.jpg").getObject());};
mostCurrent._activity.setBackground(mostCurrent._listbmp.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Returns a new array one slot longer, with _value in the last slot; for example, {a, b} and c
 * give {a, b, c}. The input array is not changed, so callers must keep the returned array.
 */
public static Object  _array_add(Object[] _item,Object _value) throws Exception{
int _i1 = 0;
Object[] _ptmp = null;
Object _t = null;
_ptmp = new Object[_item.length+1];
{
final int step5 = 1;
final int limit5 = _ptmp.length-1;
_i1 = 0 ;
for (;(step5 > 0 && _i1 <= limit5) || (step5 < 0 && _i1 >= limit5) ;_i1 = ((int)(0 + _i1 + step5))  ) {
_t = new Object();
_ptmp[_i1] = _t;
 }
};
{
final int step7 = 1;
final int limit7 = _item.length-1;
_i1 = 0 ;
for (;(step7 > 0 && _i1 <= limit7) || (step7 < 0 && _i1 >= limit7) ;_i1 = ((int)(0 + _i1 + step7))  ) {
_ptmp[_i1] = _item[_i1];
 }
};
_ptmp[_ptmp.length-1] = _value;
return _ptmp;
}
public static String  _butno_click() throws Exception{
try { 
// Hides the question and re-enables the buttons blocked by _isdialog, with no other effect.
_isdialog = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Closes the question first; Yes on the picture question downloads the pictures.
 */
public static String  _butyes_click() throws Exception{
try { 
_isdialog = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._dialogkey).equals("Picture")) { 
_pictureyes();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds the real layout for placeholders that lie within ten items of the visible range.
 */
public static String  _clv3_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
int _i1 = 0;
anywheresoftware.b4a.objects.PanelWrapper _bp = null;
_bp = new anywheresoftware.b4a.objects.PanelWrapper();
try { 
// Example: visible items 2..3 in a list of 3 give the range 0..2, because the last index is
// clamped to size-1 and the first to 0.
_lastindex = (int) (anywheresoftware.b4a.keywords.Common.Min(_lastindex+10,mostCurrent._clv3._getsize()-1));
_firstindex = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_firstindex-10));
{
final int step8 = 1;
final int limit8 = _lastindex;
_i1 = _firstindex ;
for (;(step8 > 0 && _i1 <= limit8) || (step8 < 0 && _i1 >= limit8) ;_i1 = ((int)(0 + _i1 + step8))  ) {
_bp.Initialize(mostCurrent.activityBA,"");
_bp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._clv3._getpanel(_i1).getObject()));
// only panels that still hold just their text tag get their layout built
if (_bp.getNumberOfViews()==0 && (_bp.getTag()).equals("")==false) { 
// Loading ListNahjL into the panel points _lblmenu1 at the new label, so the styling below acts on
// this item's label.
_bp.LoadLayout("ListNahjL",mostCurrent.activityBA);
mostCurrent._lblmenu1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._starter._dfontname));
// The tag is the text with a one-character style code in front; for example, the tag "4abc" gives
// _strmatn2 "abc" and _strlast "4".
_strmatn2 = ""+BA.ObjectToString(_bp.getTag());
_strmatn2 = _strmatn2.substring(1);
_strlast = ""+BA.ObjectToString(_bp.getTag());
_strlast = _strlast.substring(0,1);
mostCurrent._lblmenu1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Code 3 uses 1.6 times the base size (20 gives 32). Code 1, and any code other than 4, uses twice
// the base size. Code 4 uses the iransansmobile.ttf asset at the base size. Each branch has a day
// colour and a night colour, picked by starter._disshab.
if ((_strlast).equals("3")) { 
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_strmatn2,(int) (_nfontsize*1.6));
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(187,134,252));}
else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(38,56,14));};}
else if((_strlast).equals("1")) { 
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_strmatn2,_nfontsize*2);
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(251,228,213));}
else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(147,15,13));};
 }else if(_strlast.equals("4") == false) { 
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(251,228,213));}
else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(147,15,13));};
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_strmatn2,_nfontsize*2);
 }else {
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,242,204));}
else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(63,22,101));};
mostCurrent._lblmenu1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_strmatn2,_nfontsize*1);
 };
mostCurrent._lblmenu1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The label is sized to its text. For every code except 3, the panel then gets the label height
// plus one base size; for example, a 120-pixel label at size 20 gives a 140-pixel panel.
mostCurrent._lblmenu1.setHeight(mostCurrent._myfunc._gethightlabelorginal(mostCurrent.activityBA,mostCurrent._lblmenu1));
if (anywheresoftware.b4a.keywords.Common.Not((_strlast).equals("3"))) { 
_bp.setHeight(mostCurrent._lblmenu1.getHeight()+_nfontsize);}
else {
_bp.setHeight(mostCurrent._lblmenu1.getHeight());};
_bp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The panel is detached from its current parent so it can be inserted into the list as a new item.
_bp.RemoveView();
_bp.setHeight(_bp.getHeight());
// replace the placeholder item with the filled panel
mostCurrent._clv3._insertat(_i1,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_bp.getObject()))),"");
// Removing index _i1+1 drops the old entry that the insert pushed down, so the list size and later
// indexes stay the same. The new panel now has views, so the next call does not rebuild it.
mostCurrent._clv3._removeat(_i1+1);
 };
 }
};
// The first visible index is saved in the starter so that _loaditems can return to it after a
// reload.
mostCurrent._starter._doarow = mostCurrent._clv3._getfirstvisibleindex();
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Adds a transparent, full-width, 40-dip placeholder whose tag carries the text;
 * _clv3_visiblerangechanged later replaces it with the real label. _index is passed as the second
 * argument of _clv3._add.
 */
public static String  _clvadd(String _text,int _index) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
try { 
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated(100,anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_p.setTag(_text);
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._clv3._add(_p,_index);
_nnoitem = _nnoitem+1;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Pads the number to four digits with leading zeros: 7 gives "0007". With five or more digits,
 * substring throws; the error is reported and the unpadded digits are returned.
 */
public static String  _getnashr(int _no) throws Exception{
String _strno = "";
try { 
_strno = BA.NumberToString(_no);
_strno = ("0000").substring(0,4-_strno.length())+_strno;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return _strno;
}
/**
 * Opens a file for writing with append off, so an existing file is replaced. On failure it reports
 * the error and returns null.
 */
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper  _getou(String _dir,String _filename) throws Exception{
try { 
mostCurrent._ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
mostCurrent._ou = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
return mostCurrent._ou;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
return null;
 }
}
/**
 * Resets all per-activity fields: texts to empty, views and helpers to fresh wrappers, the font
 * size to 20 and the page range to 0. It runs from afterFirstLayout before activity_create, so
 * values from an earlier instance are cleared before _readdata runs.
 */
public static String  _globals() throws Exception{
mostCurrent._strtitle = "";
mostCurrent._strmatn = "";
_strmatn0 = "";
mostCurrent._strmatna = "";
_strlast = "";
_strmatn2 = "";
mostCurrent._strarabionvan = "";
_strarabimatn = "";
_strtranslatematn = "";
_strtranslateonvan = "";
mostCurrent._imgplus = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgminus = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtrans = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv3 = new customlistview();
_nfontsize = 20;
_npage = 0;
_npageend = 0;
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._lbltitr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenu1 = new anywheresoftware.b4a.objects.LabelWrapper();
_nnoitem = 0;
mostCurrent._wvpic = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._imgpick = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ispick = false;
_ispicture = false;
_istranslate = false;
mostCurrent._barsound = new anywheresoftware.b4a.objects.SeekBarWrapper();
_issound = false;
mostCurrent._pansound = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgpause = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglist = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._surl = "";
mostCurrent._listbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
mostCurrent._lblmatndialog = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pandialog = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialogkey = "";
_isdialog = false;
// _isfilesforsound starts true and _isfilesforpic starts false, until _pictureon checks the files.
_isfilesforsound = anywheresoftware.b4a.keywords.Common.True;
_isfilesforpic = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._strjson = "";
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv1 = new customlistview();
mostCurrent._imgsep = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cmp = new ir.brirotro.nahjolbalaghe1403.nahjcpicture();
mostCurrent._cms = new ir.brirotro.nahjolbalaghe1403.nahjcsound();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._strtitr = "";
_iitem = 0;
mostCurrent._imgdel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltag = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bblmenu1 = new ir.brirotro.nahjolbalaghe1403.bblabel();
return "";
}
/**
 * Shrinks the base size by 20 percent, truncated, while it is above 10: 20 gives 16, then 12, then
 * 9, after which the button stops. The new size is saved as DFontSize and the list is rebuilt.
 */
public static String  _imgminus_click() throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_nfontsize>10) { 
_nfontsize = (int) (_nfontsize*0.8);
mostCurrent._starter._dfontsize = BA.NumberToString(_nfontsize)+"";
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DFontSize",mostCurrent._starter._dfontsize);
_loaditems();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Toggles picture mode while no dialog is open. Turning it off takes the state returned by
 * _cmp._pictureoff; turning it on goes through _pictureon, which may only show the download
 * question.
 */
public static String  _imgpic_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_ispicture) { 
_ispicture = mostCurrent._cmp._pictureoff();
 }else {
_pictureon();
 };
_setpictureicon();
 };
return "";
}
/**
 * Toggles this entry's bookmark row in Nahj1403P while no dialog is open.
 */
public static String  _imgpick_click() throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_ispick) { 
// Before the delete, every row at or after this entry's position moves up one, so positions stay
// gap-free. For example, positions 1, 2, 3 with this entry at 2 become 1 and 2 once it is removed.
mostCurrent._starter._sql1.ExecNonQuery2("UPDATE Nahj1403P SET No=No-1 WHERE No>=(SELECT [No] FROM Nahj1403P WHERE nahjId=?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._starter._nahjid}));
mostCurrent._starter._sql1.ExecNonQuery2("DELETE FROM Nahj1403P WHERE nahjId=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._starter._nahjid}));
_pickoff();
 }else {
// The new row goes last, at row count plus one. Its title is the section name, the number and the
// heading text without its style character.
mostCurrent._starter._sql1.ExecNonQuery2("INSERT INTO Nahj1403P (Id, nahjId,No,Title) VALUES (Null ,?,(SELECT count(id)+1 FROM Nahj1403P), ? )",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._starter._nahjid,mostCurrent._myfunc._getsection(mostCurrent.activityBA,mostCurrent._starter._section)+" "+BA.NumberToString(mostCurrent._starter._no)+" - "+_strtranslateonvan.substring(1)}));
mostCurrent._starter._sql1.ExecNonQuery("UPDATE Nahj1403P SET No=Id WHERE No=Null OR No=0");
_pickon();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Grows the base size by 20 percent, truncated, while it is below 50: 20 gives 24, 28, 33, 39, 46
 * and then 55, after which the button stops. The size is saved and the list is rebuilt.
 */
public static String  _imgplus_click() throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_nfontsize<50) { 
_nfontsize = (int) (_nfontsize*1.2);
mostCurrent._starter._dfontsize = BA.NumberToString(_nfontsize)+"";
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DFontSize",mostCurrent._starter._dfontsize);
_loaditems();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * In picture mode, shares the picture files. Otherwise it shares one text joined from _strtitr,
 * the title, _strarabionvan, _strarabimatn and _strtranslatematn. The second argument is the
 * chooser prompt.
 */
public static String  _imgsound_click() throws Exception{
int _i1 = 0;
Object[] _ps = null;
if (_ispicture) { 
_ps = new Object[0];
// collect both image files of every page
{
final int step5 = 1;
final int limit5 = _npageend;
_i1 = _npage ;
for (;(step5 > 0 && _i1 <= limit5) || (step5 < 0 && _i1 >= limit5) ;_i1 = ((int)(0 + _i1 + step5))  ) {
// For pages 3 to 4, the list is p3.jpg, q21.jpg, p4.jpg and q22.jpg in the internal folder; a
// page's second file is numbered 18 above the page, as in the download.
_ps = (Object[])(_array_add(_ps,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_i1)+".jpg")));
_ps = (Object[])(_array_add(_ps,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"q"+BA.NumberToString(_i1+18)+".jpg")));
 }
};
mostCurrent._myfunc._sharecontentfile(mostCurrent.activityBA,_ps,"اطلاعات از چه طریقی ارسال شود؟");
 }else {
// _strtitle.substring(1) drops the style character from the title.
mostCurrent._myfunc._sharecontent(mostCurrent.activityBA,_strtitr+" - "+mostCurrent._strtitle.substring(1)+" - "+mostCurrent._strarabionvan+" - "+mostCurrent._strarabimatn+"  -  "+mostCurrent._strtranslatematn,"اطلاعات از چه طریقی ارسال شود؟");
 };
return "";
}
public static String  _imgtrans_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"NahjSetting");
return "";
}
/**
 * Rebuilds the list from the texts _readdata stored: a heading item, then _strarabimatn, then
 * _strtranslatematn, each as a placeholder whose tag starts with its style code.
 */
public static String  _loaditems() throws Exception{
mostCurrent._clv3._clear();
_nnoitem = 0;
mostCurrent._lbltitr.setText(BA.ObjectToCharSequence(_strtitr));
try { 
_strmatn0 = mostCurrent._strtitle;
// An empty title leaves the list empty, though the heading label is still set.
if ((_strmatn0).equals("") == false) { 
// When starter._disvasl is "0", each full stop is followed by chr 10 and chr 13, so each sentence
// starts on a new line; otherwise the texts go in unchanged.
if ((mostCurrent._starter._disvasl).equals("0")) { 
// The heading tag is "1" + _strtitr + " - " + title. substring(1) runs on the title after the
// replace, so it drops the title's own style character, not a full stop.
_clvadd("1"+_strtitr+" - "+mostCurrent._strtitle.replace(".","."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))).substring(1),3);
_clvadd(_strarabimatn.replace(".","."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))),2);
_clvadd(_strtranslatematn.replace(".","."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))),4);}
else {
_clvadd("1"+_strtitr+" - "+mostCurrent._strtitle.substring(1),3);
_clvadd(_strarabimatn,2);
_clvadd(_strtranslatematn,4);};
 };
// Returns to the saved first visible row only when that row is past the top and still inside the
// new list; for example, a saved 2 with 3 items jumps, while a saved 3 does not.
if (mostCurrent._starter._doarow>0 && mostCurrent._clv3._getsize()>mostCurrent._starter._doarow) { 
mostCurrent._clv3._jumptoitem(mostCurrent._starter._doarow);};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shows the unpicked icon and clears _ispick; _pickon below does the opposite.
 */
public static String  _pickoff() throws Exception{
mostCurrent._imgpick.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pick0.png")).getObject());
_ispick = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _pickon() throws Exception{
mostCurrent._imgpick.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pick1.png")).getObject());
_ispick = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Asks _cmp for the picture HTML. A non-empty result is shown in the web view and turns picture
 * mode on; an empty one turns it off through _cmp._pictureoff. It is called again after each
 * downloaded file, so the view fills in as files arrive.
 */
public static String  _picturein() throws Exception{
String _st = "";
try { 
_st = mostCurrent._cmp._picturing();
if ((_st).equals("") == false) { 
_ispicture = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._wvpic.LoadHtml(_st);
 }else {
_ispicture = mostCurrent._cmp._pictureoff();
 };
_setpictureicon();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shows pictures from local files when _cmp finds them. Otherwise it either asks first, when
 * starter._disask is "1", or starts the download at once.
 */
public static String  _pictureon() throws Exception{
try { 
_isfilesforpic = mostCurrent._cmp._checkpicturefileexists();
if (anywheresoftware.b4a.keywords.Common.Not(_isfilesforpic)) { 
if ((mostCurrent._starter._disask).equals("1")) { 
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isdialog = anywheresoftware.b4a.keywords.Common.True;
// The question text is wrapped to the activity width.
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lblmatndialog,"تصاویر لااقل یک بار باید از اینترنت دانلود شود، آیا موافقید؟",mostCurrent._activity.getWidth());
mostCurrent._dialogkey = "Picture";
 }else {
_pictureyes();
 };
 }else {
_picturein();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Starts the download coroutine and returns at its first wait; the rest runs as HTTP and copy
 * events arrive.
 */
public static void  _pictureyes() throws Exception{
ResumableSub_PictureYes rsub = new ResumableSub_PictureYes(null);
rsub.resume(processBA, null);
}
/**
 * Coroutine that downloads two images for each page from _npage to _npageend and saves them to
 * internal storage; state holds the place to go on from each time resume is called.
 */
public static class ResumableSub_PictureYes extends BA.ResumableSub {
public ResumableSub_PictureYes(ir.brirotro.nahjolbalaghe1403.nahjshow parent) {
this.parent = parent;
}
ir.brirotro.nahjolbalaghe1403.nahjshow parent;
/**
 * Loop step and end, copied from the page range when the loop starts.
 */
int step2;
int limit2;
int _i1 = 0;
ir.brirotro.nahjolbalaghe1403.httpjob _j = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state and sets the next. A WaitFor stores the state to resume at and
    // returns, and state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
// Refreshes the starter's connectivity flags, which the next state tests.
parent.mostCurrent._starter._myclass1._checkinternet();
if (true) break;

case 1:
//if
this.state = 52;
// Downloads run only when starter._isinternet and starter._isdata are both "1"; otherwise state 51
// shows a toast and the sub ends.
if ((parent.mostCurrent._starter._isinternet).equals("1") && (parent.mostCurrent._starter._isdata).equals("1")) { 
this.state = 3;
}else {
this.state = 51;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//for
this.state = 49;
this.step2 = 1;
// The loop bounds are read once here, so a change of page range during the downloads does not
// affect this run.
this.limit2 = parent._npageend;
_i1 = parent._npage ;
this.state = 53;
if (true) break;

case 53:
this.state = 49;
// State 53 is the loop test: a page in range goes to state 6 for page _i1, and a page past the end
// goes to 49 and then 52, which ends the sub.
if ((step2 > 0 && _i1 <= limit2) || (step2 < 0 && _i1 >= limit2)) this.state = 6;
if (true) break;

// State 54 advances _i1 by one and returns to the loop test.
case 54:
this.state = 53;
_i1 = ((int)(0 + _i1 + step2)) ;
if (true) break;

case 6:
this.state = 7;
_j = new ir.brirotro.nahjolbalaghe1403.httpjob();
// The job name is "p" plus the page, for example p3. The URL asks for RelateType 182 with the page
// as RelateId, plus the starter's URL suffix, and the request carries the starter's User-Agent.
_j._initialize(parent.processBA,"p"+BA.NumberToString(_i1),nahjshow.getObject());
_j._download(parent.mostCurrent._starter._siteurl+"/mobile/GetMultiRelateId.aspx?RelateType=182&RelateId="+BA.NumberToString(_i1)+parent.mostCurrent._starter._urlend);
_j._getrequest().SetHeader("User-Agent",parent.mostCurrent._starter._strhttp);
// Pauses until the jobdone event for this job; state 55 resumes with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", parent.processBA, this, (_j));
this.state = 55;
return;
case 55:
this.state = 7;
_j = (ir.brirotro.nahjolbalaghe1403.httpjob) result[0];
;
if (true) break;

case 7:
//if
this.state = 22;
if (_j._success) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 19;
// The image is written only while NahjShow is the current screen in the starter, so a download
// that finishes after the user has left is not saved.
if ((parent.mostCurrent._starter._currentactivityname).equals("NahjShow")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._ou = parent.mostCurrent._myfunc._getou(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_i1)+".jpg");
// The response stream is copied asynchronously into the file; state 56 resumes with the copy's
// success flag and closes the stream.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, (anywheresoftware.b4a.keywords.Common.File.Copy2Async(parent.processBA,(java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(parent.mostCurrent._ou.getObject()))));
this.state = 56;
return;
case 56:
this.state = 13;
_success = (Boolean) result[0];
;
parent.mostCurrent._ou.Close();
 if (true) break;

case 13:
//if
this.state = 18;
// The saved file is checked. If it is present, a toast reports the page and _picturein refreshes
// the view; if not, any partial file is deleted and a failure toast is shown.
if (parent.mostCurrent._myfunc._filecheck(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_i1)+".jpg")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر شماره  "+BA.NumberToString(_i1)+"دانلود شد"),anywheresoftware.b4a.keywords.Common.False);
_picturein();
 if (true) break;

case 17:
this.state = 18;
parent.mostCurrent._myfunc._filedelete(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_i1)+".jpg");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر شماره  "+BA.NumberToString(_i1)+"دانلود نشد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

// A failed HTTP job shows the failure toast without touching any files.
case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر شماره  "+BA.NumberToString(_i1)+"دانلود نشد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 22:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 27;
// Each finished job is released, whichever screen is current.
_j._release();
 if (true) break;

case 27:
this.state = 28;
// Second image of the page: the job and file are "q" plus page + 18, so page 3 gives q21 and
// q21.jpg, requested with RelateType 183. The steps after it match those for the first image.
_j = new ir.brirotro.nahjolbalaghe1403.httpjob();
_j._initialize(parent.processBA,"q"+BA.NumberToString((_i1+18)),nahjshow.getObject());
_j._download(parent.mostCurrent._starter._siteurl+"/mobile/GetMultiRelateId.aspx?RelateType=183&RelateId="+BA.NumberToString((_i1+18))+parent.mostCurrent._starter._urlend);
_j._getrequest().SetHeader("User-Agent",parent.mostCurrent._starter._strhttp);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", parent.processBA, this, (_j));
this.state = 57;
return;
case 57:
this.state = 28;
_j = (ir.brirotro.nahjolbalaghe1403.httpjob) result[0];
;
if (true) break;

case 28:
//if
this.state = 43;
if (_j._success) { 
this.state = 30;
}else {
this.state = 42;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
//if
this.state = 40;
if ((parent.mostCurrent._starter._currentactivityname).equals("NahjShow")) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent.mostCurrent._ou = parent.mostCurrent._myfunc._getou(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"q"+BA.NumberToString((_i1+18))+".jpg");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, (anywheresoftware.b4a.keywords.Common.File.Copy2Async(parent.processBA,(java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(parent.mostCurrent._ou.getObject()))));
this.state = 58;
return;
case 58:
this.state = 34;
_success = (Boolean) result[0];
;
parent.mostCurrent._ou.Close();
 if (true) break;

case 34:
//if
this.state = 39;
if (parent.mostCurrent._myfunc._filecheck(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"q"+BA.NumberToString((_i1+18))+".jpg")) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر شماره  "+BA.NumberToString(_i1)+"دانلود شد"),anywheresoftware.b4a.keywords.Common.False);
_picturein();
 if (true) break;

case 38:
this.state = 39;
parent.mostCurrent._myfunc._filedelete(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"q"+BA.NumberToString((_i1+18))+".jpg");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر شماره  "+BA.NumberToString(_i1)+"دانلود نشد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 39:
this.state = 40;
;
 if (true) break;

case 40:
this.state = 43;
;
 if (true) break;

case 42:
this.state = 43;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر شماره  "+BA.NumberToString(_i1)+"دانلود نشد"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 43:
this.state = 45;
;
 if (true) break;

case 45:
this.state = 48;
// The second job is also released before the loop moves to the next page.
_j._release();
 if (true) break;

case 48:
// Goes to state 54, which advances to the next page.
this.state = 54;
;
 if (true) break;

case 49:
this.state = 52;
;
 if (true) break;

case 51:
this.state = 52;
// Shown once when there is no connection; no files are requested.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال اینترنت و یا امکان ارتباط موجود نیست !"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 52:
// State -1 makes the next pass return, which ends the coroutine.
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Creates the process-wide timer, wake-state object and list. The screen-on lock itself is taken
 * and released through static PhoneWakeState calls in resume and pause.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pws = new Phone.PhoneWakeState();
_quotes = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Loads the entry whose Id is starter._nahjid and fills the static texts, each prefixed with its
 * one-character style code for the list.
 */
public static String  _readdata() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _r = null;
try { 
_r = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_r = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(mostCurrent._starter._sql1.ExecQuery2("SELECT Id,Section,No ,Matn,Page, PageEnd FROM Nahj1403   WHERE Id=?   ",new String[]{mostCurrent._starter._nahjid})));
// If no row matches, a toast is shown and the activity finishes.
if (_r.getRowCount()>0) { 
_r.NextRow();
// Section and No are stored in the starter. The other texts are found by these two values, with
// one Type per kind: 2, 3, 6 and 7.
mostCurrent._starter._section = (int)(Double.parseDouble(_r.GetString("Section")));
mostCurrent._starter._no = (int)(Double.parseDouble(_r.GetString("No")));
_strtitle = "1"+_r.GetString("Matn");
// The heading is a text label chosen by Section (1, 2, or anything else), followed by the number;
// for example, Section 2 and No 15 give the second label followed by 15.
_strtitr = BA.ObjectToString(((mostCurrent._starter._section==1) ? ("خطبه ") : (((mostCurrent._starter._section==2) ? ("نامه ") : ("حکمت ")))))+BA.NumberToString(mostCurrent._starter._no);
_npage = (int)(Double.parseDouble(_r.GetString("Page")));
_npageend = (int)(Double.parseDouble(_r.GetString("PageEnd")));
_r.Close();
// The picture button is shown only when the entry's first page is above 0.
mostCurrent._imgpic.setVisible(_npage>0);
_r = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(mostCurrent._starter._sql1.ExecQuery2("SELECT Id,Matn FROM Nahj1403   WHERE Type=2 AND Section=? AND No=?  ",new String[]{BA.NumberToString(mostCurrent._starter._section),BA.NumberToString(mostCurrent._starter._no)})));
if (_r.getRowCount()>0) { 
_r.NextRow();
_strarabionvan = "2"+_r.GetString("Matn");
 };
_r.Close();
_r = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(mostCurrent._starter._sql1.ExecQuery2("SELECT Id,Matn FROM Nahj1403   WHERE Type=3 AND Section=? AND No=?  ",new String[]{BA.NumberToString(mostCurrent._starter._section),BA.NumberToString(mostCurrent._starter._no)})));
// If no Type 3 row exists, _strarabimatn stays empty, and its placeholder gets an empty tag, which
// _clv3_visiblerangechanged never fills.
if (_r.getRowCount()>0) { 
_r.NextRow();
_strarabimatn = "3"+_r.GetString("Matn");
 };
_r.Close();
_r = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(mostCurrent._starter._sql1.ExecQuery2("SELECT Id,Matn FROM Nahj1403   WHERE Type=6 AND Section=? AND No=?  ",new String[]{BA.NumberToString(mostCurrent._starter._section),BA.NumberToString(mostCurrent._starter._no)})));
if (_r.getRowCount()>0) { 
_r.NextRow();
_strtranslatematn = "4"+_r.GetString("Matn");
 };
_r.Close();
_r = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(mostCurrent._starter._sql1.ExecQuery2("SELECT Id,Matn FROM Nahj1403   WHERE Type=7 AND Section=? AND No=?  ",new String[]{BA.NumberToString(mostCurrent._starter._section),BA.NumberToString(mostCurrent._starter._no)})));
if (_r.getRowCount()>0) { 
_r.NextRow();
_strtranslateonvan = "1"+_r.GetString("Matn");
 };
_r.Close();
// _cmp must be initialized with the picture button, page range and width before _pictureoff or any
// later picture call; picture mode starts off for each entry.
mostCurrent._cmp._initialize(mostCurrent.activityBA,mostCurrent._imgpic,_npage,_npageend,mostCurrent._activity.getWidth());
_ispicture = mostCurrent._cmp._pictureoff();
// The base size is parsed from the saved starter._dfontsize string, for example "20"; a
// non-numeric value throws and is reported by the catch.
_nfontsize = (int)(Double.parseDouble(mostCurrent._starter._dfontsize));
// The shown entry is saved as DNahjId only when it differs from the stored one.
if ((mostCurrent._starter._nahjid).equals(mostCurrent._starter._dnahjid) == false) { 
mostCurrent._starter._dnahjid = mostCurrent._starter._nahjid;
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DNahjId",mostCurrent._starter._dnahjid);
 };
_r.Close();
// Any Nahj1403P row for this entry means it is bookmarked.
_r = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(mostCurrent._starter._sql1.ExecQuery2("SELECT Id FROM Nahj1403P WHERE NahjId=? ",new String[]{mostCurrent._starter._nahjid})));
if (_r.getRowCount()==0) { 
_pickoff();
 }else {
_pickon();
 };
_r.Close();
_strlast = "";
// _loaditems and _setpictureicon run last, after every text and flag they read has been set.
_loaditems();
_setpictureicon();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اطلاعات موجود نیست !"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjshow.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Picture mode shows only the web view; text mode shows the list and the plus, minus and
 * translation buttons. The picture and pick buttons are left as they are.
 */
public static String  _setpictureicon() throws Exception{
mostCurrent._wvpic.setVisible(_ispicture);
mostCurrent._imgplus.setVisible(anywheresoftware.b4a.keywords.Common.Not(_ispicture));
mostCurrent._imgminus.setVisible(anywheresoftware.b4a.keywords.Common.Not(_ispicture));
mostCurrent._imgtrans.setVisible(anywheresoftware.b4a.keywords.Common.Not(_ispicture));
mostCurrent._clv3._asview().setVisible(anywheresoftware.b4a.keywords.Common.Not(_ispicture));
return "";
}
/**
 * Has no body; the downloads receive the complete event through WaitFor in
 * ResumableSub_PictureYes.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Has no body; the downloads receive each jobdone event through WaitFor in
 * ResumableSub_PictureYes.
 */
public static void  _jobdone(ir.brirotro.nahjolbalaghe1403.httpjob _j) throws Exception{
}
/**
 * Polls every 5 ms until the layout has a width, pins its measured size, then runs
 * afterFirstLayout once.
 */
static class WaitForLayout implements java.lang.Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A zero width means the layout has not been measured yet, so the runnable posts itself
		// again.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// The measured size is written into the layout params so that later layout passes keep it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity-level BA and wrapper, resets the globals, and raises activity_create and
 * then activity_resume; it returns early if another instance has become current in the meantime.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjshow");
	
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the runtime is given this activity's objects before the create event is
        // raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.brirotro.nahjolbalaghe1403.nahjshow", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first and the per-activity _globals second, so activity_create sees
        // freshly reset fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (nahjshow) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still current after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nahjshow) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that the menu is rebuilt from
        // menuItems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[])null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	/**
	 * Menu items are collected here and become real items only in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; it
            // is reached through reflection, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// If no items were collected, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's locale to match the sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; other items fall through to the
        // listener set in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
		// Only hooks run here, and true is returned so the menu is shown.
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    /**
     * onStart and onStop only forward to the hooks.
     */
    protected void onStart() {
        super.onStart();
		processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
		processBA.runHook("onstop", this, null);
    }
}
