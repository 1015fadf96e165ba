/*
 * Shows a tools menu in a custom list view and runs the action for the tapped item: opening
 * another screen, a browser page, a share chooser, or a yes/no dialog panel. The Android lifecycle
 * methods pass their work to a BA event runtime, which dispatches named events such as
 * "activity_create", "activity_resume" and "clv3_itemclick" to the static methods with matching
 * underscore names. Those static methods reach every view and list through mostCurrent, so they
 * need a live current instance. _loaddata1 fills six parallel lists and rebuilds the list view
 * from them. The static _isdialog and _dialogkey hold the open dialog's state between the item
 * click and the yes/no buttons.
 */
package ir.brirotro.nahjolbalaghe1403;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;

@SuppressWarnings("unchecked")
public class abilitymenu extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers work on. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set.
	 */
	public static abilitymenu mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured width. Reset in each onCreate so the layout poll runs
	 * again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared, so only the first create in
	 * the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event runtime, built by the first onCreate and reused by every later instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime, built in afterFirstLayout. onResume treats null here as a create that
	 * is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and leave a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * runtime paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of the handler lookup. Null means the lookup has not run yet, so subExists
     * runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * True while the dialog panel is showing. Most click branches check it so taps behind the
     * panel are ignored.
     */
    public static boolean _isdialog = false;
/**
 * Chooses what the yes button does: "Spec", "Update" or "DelDown". Any other value does nothing.
 */
public static String _dialogkey = "";
public Common __c = null;
public LabelWrapper _lbltitr = null;
public customlistview _clv3 = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * _lsttitr, _lstid and _lstimg are parallel: index i holds the row text, the value returned on
 * click, and the icon asset base name.
 */
public List _lsttitr = null;
public List _lstid = null;
public List _lstimg = null;
/**
 * Second-group counterparts of the three lists above, read in the same index order by
 * _createmenu2.
 */
public List _lsttitr2 = null;
public List _lstid2 = null;
public List _lstimg2 = null;
public LabelWrapper _lblsep = null;
public LabelWrapper _lbltitle = null;
public ImageViewWrapper _imgicon = null;
public PanelWrapper _pandialog = null;
public LabelWrapper _lblmatndialog = null;
public ButtonWrapper _butyes = null;
public ButtonWrapper _butno = null;
public ImageViewWrapper _imgsep = null;
/**
 * Activity background. It is re-initialized from a theme-dependent asset on every resume.
 */
public BitmapDrawable _listbmp = null;
/**
 * Divider bitmap drawn in each menu row; _tazbmp is the one used in the heading rows.
 */
public CanvasWrapper.BitmapWrapper _sepbmp = null;
public CanvasWrapper.BitmapWrapper _tazbmp = null;
public PanelWrapper _pansearch = null;
public EditTextWrapper _input = null;
public ImageViewWrapper _imgtitrright = null;
public ImageViewWrapper _imgtitrleft = null;
public ir.brirotro.nahjolbalaghe1403.main _main = null;
public ir.brirotro.nahjolbalaghe1403.starter _starter = null;
public ir.brirotro.nahjolbalaghe1403.nahjmenu _nahjmenu = null;
public ir.brirotro.nahjolbalaghe1403.nahjlist _nahjlist = null;
public ir.brirotro.nahjolbalaghe1403.nahjshow _nahjshow = null;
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
		// The first creation in the process builds the runtime and records the screen density for
		// dip scaling. A later creation instead finishes any earlier, different instance that is
		// still reachable.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.abilitymenu");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (abilitymenu).");
				p.finish();
			}
		}
        // Held paused until afterFirstLayout clears it, so nothing treats this instance as running
        // before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature to run before content is set, which is why this
        	// comes before setContentView.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Cleared so shared code cannot reach the old instance's context until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here, after 5 ms, only when startFromActivity returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once. It
	 * stops early if that already happened or no instance is current.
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
			// Copies the measured size into the layout params as fixed pixel values before any
			// views are loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create sequence in a set order: new activity runtime, published to the shared one,
	 * then the activity wrapper, process globals, globals, activity_create and finally resume.
	 * _globals must build fresh wrappers before activity_create loads the layout that binds them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout poll waited. This one then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.abilitymenu");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.brirotro.nahjolbalaghe1403.abilitymenu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs main's process globals through reflection. Any failure there becomes a
        // RuntimeException and ends the create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (abilitymenu) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If onPause ran during activity_create and cleared mostCurrent, resume is left to
		// onResume and its ResumeMessage.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (abilitymenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and up. It makes
        // onCreateOptionsMenu run again, so items added during create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list lazily. Items added after the menu was built appear only when it is
	 * rebuilt.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Enables the action bar home button only when a home-click handler exists.
                // Reflection keeps this from failing at class load on platforms without ActionBar,
                // and any exception is only printed.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when nothing was added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// Each entry raises "<eventname>_click", lower-cased with the runtime's locale,
			// carrying the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}  
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
      // Only the action bar home button is handled here. Other items reach their own click
      // listeners.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return abilitymenu.class;
	}
    /**
     * Returns TRUE when the key is consumed, or null to let onKeyDown fall back to the framework.
     * A hook can consume the key before any handler lookup.
     */
    private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and up, Back is posted so the handler runs after onKeyDown returns. The
            // key is reported as consumed at once, and runDirectly later finishes the activity if
            // the handler returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return null;
    }
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true handler result counts as consumed. False on Back finishes the activity.
         * False on any other key returns false, so onKeyDownHandler gives null and the framework
         * gets the key.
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
 	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        Boolean res = onKeyDownHandler(keyCode, event);
        if (res != null)
            return res;
		return super.onKeyDown(keyCode, event);
	}
    @Override 
 	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // Same cached-lookup rule as onKeySubExist. A null or true result from activity_keyup
        // consumes the key.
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
		// Stores the new intent so later getIntent calls return it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if create never finished, so there is nothing to pause.
        if (_activity == null)
            return;
		// A newer instance is already current. Pausing this one must not raise its pause event or
		// clear the newer instance.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (abilitymenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (abilitymenu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is not kept as the one to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When activityBA exists, resume is posted instead of run here. This lets onResume return
        // before the handler runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume later, only if the instance it was made for is still current. A
      * pause or a newer instance arriving before it runs drops the event.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            abilitymenu mc = mostCurrent;
            if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (abilitymenu) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime's own waiting callers first, then to any hook. The hook
		// gets only the two codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// The event gets true only for granted permissions. One event is raised per
			// permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			// grantResults is read in step with permissions, since the platform returns one result
			// per requested permission.
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}
	public static void initializeProcessGlobals() {
		try {
			// The process globals live in the main module and are found by the package name plus
			// ".main".
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the layout binds the view fields used below. It has to come first, or the next lines
// would touch unbound wrappers.
mostCurrent._activity.LoadLayout("nahjpagel",mostCurrent.activityBA);
_isdialog = Common.False;
mostCurrent._pansearch.setVisible(Common.False);
mostCurrent._clv3._asview().setTop(Common.DipToCurrent(55));
// Height is full screen plus 50 dip. For example, a 1600 px activity at density 2 gets 1600 + 100
// = 1700 px. _loaddata1 later resets it to exactly 100% of the height.
mostCurrent._clv3._asview().setHeight(Common.PerYToCurrent(100,mostCurrent.activityBA)+Common.DipToCurrent(50));
mostCurrent._input.setVisible(Common.False);
return "";
}
/**
 * Runs on every resume, so theme, text size and the downloads total are re-read each time the user
 * comes back. It records the current screen name in starter and picks the assets: _disshab "1"
 * chooses the first divider and background set, and _dissefid "1" then picks the background ending
 * in "0".
 */
public static String  _activity_resume() throws Exception{
mostCurrent._starter._currentactivityname = "AbilityMenu";
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._sepbmp = Common.LoadBitmap(Common.File.getDirAssets(),"divider_row.png");
mostCurrent._tazbmp = Common.LoadBitmap(Common.File.getDirAssets(),"Separ0.png");
if ((mostCurrent._starter._dissefid).equals("1")) { 
mostCurrent._listbmp.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"bgms0.jpg").getObject());
 }else {
mostCurrent._listbmp.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"bgms.jpg").getObject());
 };
mostCurrent._activity.setBackground(mostCurrent._listbmp.getObject());
 }else {
mostCurrent._sepbmp = Common.LoadBitmap(Common.File.getDirAssets(),"divider11.png");
mostCurrent._tazbmp = Common.LoadBitmap(Common.File.getDirAssets(),"Separ1.png");
if ((mostCurrent._starter._dissefid).equals("1")) { 
mostCurrent._listbmp.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"bgm0.jpg").getObject());
 }else {
mostCurrent._listbmp.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"bgm.jpg").getObject());
 };
mostCurrent._activity.setBackground(mostCurrent._listbmp.getObject());
 };
// Rebuilds the list after the bitmaps are chosen, since the menu rows draw _sepbmp and the
// headings _tazbmp.
_loaddata1();
return "";
}
public static String  _butno_click() throws Exception{
try { 
// Closes the panel and clears the flag. No branch acts on any key, so "no" only dismisses the
// dialog.
_isdialog = Common.False;
mostCurrent._pandialog.setVisible(Common.False);
if ((_dialogkey).equals("Spec")) { 
}else if((_dialogkey).equals("Update")) { 
 }else {
 };
 } 
       catch (Exception e) {
			// Any error is stored as the last exception and reported to starter's error recorder
			// as "<module name>-<exception text>". The method still returns "" normally.
			processBA.setLastException(e);starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,abilitymenu.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),Common.True);};
return "";
}
public static String  _butyes_click() throws Exception{
try { 
_isdialog = Common.False;
mostCurrent._pandialog.setVisible(Common.False);
// _dialogkey is not reset here, so it keeps the last dialog's key until another dialog sets it.
if ((_dialogkey).equals("Spec")) { 
Common.StartActivity(processBA,"Spec");
 }else if(_dialogkey.equals("Update")) { 
_updateyes();
 }else if(_dialogkey.equals("DelDown")) { 
// After deleting, the list is rebuilt so the size shown in the delete entry's title is recomputed.
_deldownyes();
_loaddata1();
 }else {
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,abilitymenu.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),Common.True);};
return "";
}
/**
 * _value is the id given to _add: one of the _lstid/_lstid2 entries, or "Sep1"/"Sep2" for the
 * heading rows. The headings match no branch and do nothing.
 */
public static String  _clv3_itemclick(int _index,Object _value) throws Exception{
try { 
// Runs before the _isinternet and _isdata flags are read below. Both must be "1" for any branch
// that needs the network.
mostCurrent._starter._myclass1._checkinternet();
// Unlike the other branches, "Spec" does not check _isdialog.
if (("Spec").equals(BA.ObjectToString(_value))) { 
if ((mostCurrent._starter._isinternet).equals("1") && (mostCurrent._starter._isdata).equals("1")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(" \u062f\u0631\u06cc\u0627\u0641\u062a \u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646 \u0645\u0634\u062e\u0635\u0627\u062a \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0627\u0632 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a . "),Common.False);
Common.StartActivity(processBA,"Spec");
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),Common.False);
 };
 }else if(("Sett").equals(BA.ObjectToString(_value))) { 
// Settings need no network, only that no dialog is open.
if (Common.Not(_isdialog)) { 
Common.StartActivity(processBA,"NahjSetting");
 };
 }else if(("Update").equals(BA.ObjectToString(_value))) { 
if ((mostCurrent._starter._isinternet).equals("1") && (mostCurrent._starter._isdata).equals("1")) { 
if (Common.Not(_isdialog)) { 
// The last version is compared as a number, so a stored "58" against version code 57 opens the
// update dialog. A non-numeric _lastversion throws and lands in the catch.
if (Double.parseDouble(mostCurrent._starter._lastversion)>Common.Application.getVersionCode()) { 
// Opens the confirmation panel with the update text and sets "Update" as the key, so the yes
// button opens the store page.
mostCurrent._pandialog.setVisible(Common.True);
_isdialog = Common.True;
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lblmatndialog,"\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0631\u062f\u0647 \u0648 \u0646\u0635\u0628 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f . \u0622\u06cc\u0627 \u0645\u0648\u0627\u0641\u0642\u06cc\u062f\u061f",mostCurrent._activity.getWidth());
_dialogkey = "Update";
 }else if(mostCurrent._starter._isdata.equals("1")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0633\u062e\u0647 \u0634\u0645\u0627 \u0628\u0631\u0648\u0632 \u0627\u0633\u062a ."),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f\u062a\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f ."),Common.False);
 };
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),Common.False);
 };
 }else if(("DelD").equals(BA.ObjectToString(_value))) { 
if (Common.Not(_isdialog)) { 
// Opens the confirmation panel with "DelDown" as the key. The files are deleted only when the yes
// button is pressed.
mostCurrent._pandialog.setVisible(Common.True);
_isdialog = Common.True;
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lblmatndialog,"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f \u06a9\u0647 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0641\u0627\u06cc\u0644\u0647\u0627\u06cc \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647 \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f \u061f",mostCurrent._activity.getWidth());
_dialogkey = "DelDown";
 };
 }else if(("Share").equals(BA.ObjectToString(_value))) { 
if (Common.Not(_isdialog)) { 
// Hands the store link and a prompt text to the share helper. The panel is then closed, although
// the _isdialog guard means it was not open.
mostCurrent._myfunc._sharecontent(mostCurrent.activityBA,"https://cafebazaar.ir/app/ir.brirotro.nahjolbalaghe1403","\u0622\u062f\u0631\u0633 \u0646\u0635\u0628 \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u0627\u0632 \u0686\u0647 \u0637\u0631\u06cc\u0642\u06cc \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f\u061f");
_isdialog = Common.False;
mostCurrent._pandialog.setVisible(Common.False);
 };
 }else if(("Help").equals(BA.ObjectToString(_value))) { 
if ((mostCurrent._starter._isinternet).equals("1") && (mostCurrent._starter._isdata).equals("1")) { 
if (Common.Not(_isdialog)) { 
// Each web entry builds its address from starter's _siteurl, a fixed path and starter's _urlend.
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(mostCurrent._starter._siteurl+"/Apps/DocShow.aspx?CatId=4"+mostCurrent._starter._urlend));
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),Common.False);
 };
 }else if(("Web").equals(BA.ObjectToString(_value))) { 
if ((mostCurrent._starter._isinternet).equals("1") && (mostCurrent._starter._isdata).equals("1")) { 
if (Common.Not(_isdialog)) { 
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(mostCurrent._starter._siteurl+"/Din/NahjolBalagheMenu.aspx?P"+mostCurrent._starter._urlend));
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),Common.False);
 };
 }else if(("Ad").equals(BA.ObjectToString(_value))) { 
if ((mostCurrent._starter._isinternet).equals("1") && (mostCurrent._starter._isdata).equals("1")) { 
if (Common.Not(_isdialog)) { 
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(mostCurrent._starter._siteurl+"/Apps/GetNewsMy.aspx?P"+mostCurrent._starter._urlend));
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),Common.False);
 };
 }else if(("Poll").equals(BA.ObjectToString(_value))) { 
if ((mostCurrent._starter._isinternet).equals("1") && (mostCurrent._starter._isdata).equals("1")) { 
if (Common.Not(_isdialog)) { 
// Opens the Polling activity by name, only with network and no open dialog.
Common.StartActivity(processBA,"Polling");
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),Common.False);
 };
 }else {
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,abilitymenu.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),Common.True);};
return "";
}
/**
 * Adds one row per entry of the first group. Loading "AbilityMenuL" into each new panel rebinds
 * _lbltitle, _imgicon and _imgsep to that row's views, so the setters below change only the
 * current row.
 */
public static String  _createmenu1() throws Exception{
B4XViewWrapper _pnl4 = null;
int _i = 0;
try { 
if (mostCurrent._lsttitr.getSize()>0) { 
{
final int step4 = 1;
final int limit4 = mostCurrent._lsttitr.getSize()-1;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_pnl4 = new B4XViewWrapper();
_pnl4 = mostCurrent._xui.CreatePanel(processBA,"");
// Starts at 97% of the width and 52 dip high. The height is later cut to the label height plus 2
// dip.
_pnl4.SetLayoutAnimated(100,Common.DipToCurrent(2),Common.DipToCurrent(2),Common.PerXToCurrent(97,mostCurrent.activityBA),Common.DipToCurrent(52));
_pnl4.setColor(Common.Colors.Transparent);
_pnl4.LoadLayout("AbilityMenuL",mostCurrent.activityBA);
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lbltitle,BA.ObjectToString(mostCurrent._lsttitr.Get(_i)),mostCurrent._activity.getWidth());
// The icon name from _lstimg gets ".png" added. For example, "setting1" loads "setting1.png" from
// the assets.
mostCurrent._imgicon.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._lstimg.Get(_i))+".png").getObject());
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lbltitle.setTextColor(Common.Colors.RGB(201,201,201));
 }else {
mostCurrent._lbltitle.setTextColor(Common.Colors.RGB(17,17,17));
 };
// A non-numeric _dmenusize throws here. The catch then ends the loop, and the rows not yet added
// are missing.
mostCurrent._lbltitle.setTextSize((float)(Double.parseDouble(mostCurrent._starter._dmenusize)));
mostCurrent._imgsep.setBitmap(mostCurrent._sepbmp.getObject());
mostCurrent._imgicon.setTop(0);
_pnl4.setHeight(mostCurrent._lbltitle.getHeight()+Common.DipToCurrent(2));
// The id stored with the row is the _value that _clv3_itemclick receives.
mostCurrent._clv3._add(_pnl4,mostCurrent._lstid.Get(_i));
 }
};
 };
// The inner scroll panel is made transparent so the activity background shows through.
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
 } 
       catch (Exception e) {
			processBA.setLastException(e);starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,abilitymenu.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),Common.True);};
return "";
}
/**
 * Same row building as _createmenu1, but over _lsttitr2, _lstid2 and _lstimg2.
 */
public static String  _createmenu2() throws Exception{
B4XViewWrapper _pnl5 = null;
int _i = 0;
try { 
if (mostCurrent._lsttitr2.getSize()>0) { 
{
final int step4 = 1;
final int limit4 = mostCurrent._lsttitr2.getSize()-1;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_pnl5 = new B4XViewWrapper();
_pnl5 = mostCurrent._xui.CreatePanel(processBA,"");
_pnl5.SetLayoutAnimated(100,Common.DipToCurrent(2),Common.DipToCurrent(2),Common.PerXToCurrent(97,mostCurrent.activityBA),Common.DipToCurrent(52));
_pnl5.setColor(Common.Colors.Transparent);
_pnl5.LoadLayout("AbilityMenuL",mostCurrent.activityBA);
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lbltitle,BA.ObjectToString(mostCurrent._lsttitr2.Get(_i)),mostCurrent._activity.getWidth());
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lbltitle.setTextColor(Common.Colors.RGB(201,201,201));
 }else {
mostCurrent._lbltitle.setTextColor(Common.Colors.RGB(17,17,17));
 };
mostCurrent._lbltitle.setTextSize((float)(Double.parseDouble(mostCurrent._starter._dmenusize)));
mostCurrent._imgsep.setBitmap(mostCurrent._sepbmp.getObject());
mostCurrent._imgicon.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._lstimg2.Get(_i))+".png").getObject());
mostCurrent._imgicon.setTop(0);
_pnl5.setHeight(mostCurrent._lbltitle.getHeight()+Common.DipToCurrent(2));
mostCurrent._clv3._add(_pnl5,mostCurrent._lstid2.Get(_i));
 }
};
 };
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
 } 
       catch (Exception e) {
			processBA.setLastException(e);starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,abilitymenu.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),Common.True);};
return "";
}
/**
 * Adds a 72 dip heading row from "AbilitySepL" with id "Sep1". Its text colour depends on
 * _disshab, and it uses the heading separator bitmap.
 */
public static String  _createsepa1() throws Exception{
B4XViewWrapper _pnl5 = null;
try { 
_pnl5 = new B4XViewWrapper();
_pnl5 = mostCurrent._xui.CreatePanel(processBA,"");
_pnl5.SetLayoutAnimated(100,Common.DipToCurrent(2),Common.DipToCurrent(2),Common.PerXToCurrent(97,mostCurrent.activityBA),Common.DipToCurrent(72));
_pnl5.setColor(Common.Colors.Transparent);
_pnl5.LoadLayout("AbilitySepL",mostCurrent.activityBA);
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblsep.setTextColor(Common.Colors.RGB(136,171,115));
 }else {
mostCurrent._lblsep.setTextColor(Common.Colors.RGB(0,64,0));
 };
mostCurrent._lblsep.setText(BA.ObjectToCharSequence("\u0633\u0627\u0645\u0627\u0646\u0647"));
mostCurrent._lblsep.setTextSize((float)(Double.parseDouble(mostCurrent._starter._dmenusize)));
mostCurrent._imgsep.setBitmap(mostCurrent._tazbmp.getObject());
mostCurrent._clv3._add(_pnl5,"Sep1");
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
 } 
       catch (Exception e) {
			processBA.setLastException(e);starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,abilitymenu.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),Common.True);};
return "";
}
/**
 * Same heading row as _createsepa1, with its own text and id "Sep2", placed between the two
 * groups.
 */
public static String  _createsepa2() throws Exception{
B4XViewWrapper _pnl5 = null;
try { 
_pnl5 = new B4XViewWrapper();
_pnl5 = mostCurrent._xui.CreatePanel(processBA,"");
_pnl5.SetLayoutAnimated(100,Common.DipToCurrent(2),Common.DipToCurrent(2),Common.PerXToCurrent(97,mostCurrent.activityBA),Common.DipToCurrent(72));
_pnl5.setColor(Common.Colors.Transparent);
_pnl5.LoadLayout("AbilitySepL",mostCurrent.activityBA);
mostCurrent._lblsep.setText(BA.ObjectToCharSequence("\u0628\u0627 \u0645\u0627"));
mostCurrent._lblsep.setTextSize((float)(Double.parseDouble(mostCurrent._starter._dmenusize)));
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblsep.setTextColor(Common.Colors.RGB(136,171,115));
 }else {
mostCurrent._lblsep.setTextColor(Common.Colors.RGB(0,64,0));
 };
mostCurrent._imgsep.setBitmap(mostCurrent._tazbmp.getObject());
mostCurrent._clv3._add(_pnl5,"Sep2");
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
 } 
       catch (Exception e) {
			processBA.setLastException(e);starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,abilitymenu.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),Common.True);};
return "";
}
/**
 * Deletes downloaded files from the internal folder. It lists the folder, then for each file tests
 * the combined path.
 */
public static String  _deldownyes() throws Exception{
String _path = "";
anywheresoftware.b4a.objects.collections.List _ffiles = null;
String _foln = "";
int step5;
int limit5;
int ix5;
_path = Common.File.getDirInternal();
_ffiles = new anywheresoftware.b4a.objects.collections.List();
_ffiles = Common.File.ListFiles(_path);
step5 = 1;
limit5 = _ffiles.getSize()-1;
ix5 = 0 ;
// The step is always 1. An empty folder gives a limit of -1, so the loop body never runs.
for (;(step5 > 0 && ix5 <= limit5) || (step5 < 0 && ix5 >= limit5) ;ix5 = ((int)(0 + ix5 + step5))  ) {
_foln = "";
_foln = BA.ObjectToString(_ffiles.Get(ix5));
// only downloaded media and text files outside the asset copies are removed
if (Common.Not(Common.File.Combine(_path,_foln).contains("asse")) && (Common.File.Combine(_path,_foln).endsWith(".jpg") || (Common.File.Combine(_path,_foln).endsWith(".mp3") || Common.File.Combine(_path,_foln).endsWith(".txt")))) { 
mostCurrent._myfunc._filedelete(mostCurrent.activityBA,_path,_foln);
 };
 }
;
return "";
}
/**
 * Builds fresh wrappers for every view and list before the layout binds them. It resets _dialogkey
 * but not _isdialog.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltitr = new LabelWrapper();
mostCurrent._clv3 = new customlistview();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._lsttitr = new List();
mostCurrent._lstid = new List();
mostCurrent._lstimg = new List();
mostCurrent._lsttitr2 = new List();
mostCurrent._lstid2 = new List();
mostCurrent._lstimg2 = new List();
mostCurrent._lblsep = new LabelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._imgicon = new ImageViewWrapper();
mostCurrent._pandialog = new PanelWrapper();
mostCurrent._lblmatndialog = new LabelWrapper();
mostCurrent._butyes = new ButtonWrapper();
mostCurrent._butno = new ButtonWrapper();
_dialogkey = "";
mostCurrent._imgsep = new ImageViewWrapper();
mostCurrent._listbmp = new BitmapDrawable();
mostCurrent._sepbmp = new CanvasWrapper.BitmapWrapper();
mostCurrent._tazbmp = new CanvasWrapper.BitmapWrapper();
mostCurrent._pansearch = new PanelWrapper();
mostCurrent._input = new EditTextWrapper();
mostCurrent._imgtitrright = new ImageViewWrapper();
mostCurrent._imgtitrleft = new ImageViewWrapper();
return "";
}
public static String  _imgtitrleft_click() throws Exception{
// Shrinks the menu text by 5 while it is above 10, saves it under "DMenuSize", and rebuilds the
// list. For example, 15 becomes 10, while 12 becomes 7 because the test happens before
// subtracting.
if (Double.parseDouble(mostCurrent._starter._dmenusize)>10) { 
mostCurrent._starter._dmenusize = BA.NumberToString(Double.parseDouble(mostCurrent._starter._dmenusize)-5);
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DMenuSize",mostCurrent._starter._dmenusize);
_loaddata1();
 };
return "";
}
public static String  _imgtitrright_click() throws Exception{
// Grows the text by 5 while it is below 35. For example, 30 becomes 35, and 33 becomes 38.
if (Double.parseDouble(mostCurrent._starter._dmenusize)<35) { 
mostCurrent._starter._dmenusize = BA.NumberToString(Double.parseDouble(mostCurrent._starter._dmenusize)+5);
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DMenuSize",mostCurrent._starter._dmenusize);
_loaddata1();
 };
return "";
}
/**
 * Rebuilds the whole list. It re-initializes the six lists, fills them, clears the view, then adds
 * the heading, group one, the second heading and group two, in display order.
 */
public static String  _loaddata1() throws Exception{
String _disc = "";
int _foldsize = 0;
try { 
// Icon name suffix: "1" normally and "0" when _disshab is "1", so "help" becomes "help1" or
// "help0".
_disc = "1";
if ((mostCurrent._starter._disshab).equals("1")) { 
_disc = "0";};
mostCurrent._lbltitr.setText(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646\u0627\u062a"));
mostCurrent._lsttitr.Initialize();
mostCurrent._lstid.Initialize();
mostCurrent._lstimg.Initialize();
mostCurrent._lsttitr2.Initialize();
mostCurrent._lstid2.Initialize();
mostCurrent._lstimg2.Initialize();
mostCurrent._lsttitr.Add("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a");
mostCurrent._lstid.Add("Sett");
mostCurrent._lstimg.Add("setting"+_disc);
mostCurrent._lsttitr.Add("\u0645\u0634\u062e\u0635\u0627\u062a");
mostCurrent._lstid.Add("Spec");
mostCurrent._lstimg.Add("spec"+_disc);
mostCurrent._lsttitr.Add("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc");
mostCurrent._lstid.Add("Update");
mostCurrent._lstimg.Add("update"+_disc);
mostCurrent._lsttitr.Add("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc");
mostCurrent._lstid.Add("Share");
mostCurrent._lstimg.Add("share"+_disc);
mostCurrent._lsttitr.Add("\u0631\u0627\u0647\u0646\u0645\u0627");
mostCurrent._lstid.Add("Help");
mostCurrent._lstimg.Add("help"+_disc);
// size of the internal folder in whole megabytes
_foldsize = (int) (mostCurrent._myfunc._sizeallfiles(mostCurrent.activityBA,Common.File.getDirInternal())/(double)1000000);
mostCurrent._lsttitr.Add("\u062d\u0630\u0641 \u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627 ( "+BA.NumberToString(_foldsize)+" \u0645\u06af\u0627\u0628\u0627\u06cc\u062a )");
mostCurrent._lstid.Add("DelD");
mostCurrent._lstimg.Add("deldown"+_disc);
mostCurrent._lsttitr.Add("\u0646\u0633\u062e\u0647 \u062a\u062d\u062a \u0648\u0628");
mostCurrent._lstid.Add("Web");
mostCurrent._lstimg.Add("web"+_disc);
mostCurrent._lsttitr.Add("\u062a\u0627\u0628\u0644\u0648\u06cc \u0627\u0639\u0644\u0627\u0646\u0627\u062a");
mostCurrent._lstid.Add("Ad");
mostCurrent._lstimg.Add("ad"+_disc);
// The second group has a single entry, the poll item.
mostCurrent._lsttitr2.Add("\u0646\u0638\u0631\u0627\u062a \u0648 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u0627\u062a");
mostCurrent._lstid2.Add("Poll");
mostCurrent._lstimg2.Add("poll"+_disc);
mostCurrent._clv3._clear();
_createsepa1();
_createmenu1();
_createsepa2();
_createmenu2();
// Resets the height to exactly 100% of the screen, replacing the taller value set in
// _activity_create.
mostCurrent._clv3._asview().setHeight(Common.PerYToCurrent(100,mostCurrent.activityBA));
 } 
       catch (Exception e) {
			processBA.setLastException(e);starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,abilitymenu.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA)),Common.True);};
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the dialog flag starts false before any instance is created.
_isdialog = Common.False;
return "";
}
public static String  _updateyes() throws Exception{
// Opens the app's store page in a browser, reached from the update dialog's yes button.
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://cafebazaar.ir/app/ir.brirotro.nahjolbalaghe1403"));
return "";
}

/**
 * Pausing does nothing here. The dialog flag and lists stay as they are until the next resume
 * rebuilds the list.
 */
public static String _activity_pause (boolean _userclosed) throws Exception{
return "";
}
}
