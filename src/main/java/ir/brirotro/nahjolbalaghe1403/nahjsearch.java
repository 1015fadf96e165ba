/*
 * Searches the Nahj1403 table of the database held in the starter for the text typed into the
 * search box, and shows the matches in a custom list view whose items are filled in lazily. The
 * toggle images flip static flags, and _getatype and _getasection turn those flags into comma
 * lists of type and section codes. _loaddata puts those lists into the query's IN clauses and
 * binds the search text as a LIKE pattern. Each result row goes into six parallel lists at the
 * same index; _createarraynew adds one empty placeholder panel per row, and
 * _clv3_visiblerangechanged fills the panels near the visible range with a title and an excerpt
 * around the search text. The rest is the B4A activity lifecycle, which forwards create, resume,
 * pause, key, menu and permission events through processBA while mostCurrent tracks the live
 * instance.
 */
package ir.brirotro.nahjolbalaghe1403;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class nahjsearch extends Activity implements B4AActivity{
	/**
	 * The instance that static code acts on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set, so every _-prefixed static sub reaches views and lists
	 * through whichever instance is current at the moment.
	 */
	public static nahjsearch mostCurrent;
	/**
	 * Becomes true once WaitForLayout has run the setup for the current creation. onCreate resets
	 * it to false so that each new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * that event as its firsttime argument.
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
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only on the first creation in this process, so the sub table is loaded
		// and the device scale is set once. Later instances reuse the same processBA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjsearch");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (nahjsearch).");
				previous.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised create and resume for this
        // instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        //no title bar
        this.getWindow().requestFeature(1);
        // Drops the shared activity BA reference so that no event reaches a stale BA before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first layout check is scheduled only when startFromActivity returns true. It runs 5
        // ms later, and WaitForLayout then keeps retrying on its own.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Polls the main handler until the root layout has a real size, then runs afterFirstLayout
	 * once for mostCurrent. The afterFirstLayout flag stops a second run, and a null mostCurrent
	 * means the instance was paused in the meantime.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the view has not been measured yet, so the check is posted again
			// 5 ms later instead of blocking.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so that views loaded later are sized
			// against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA, then raises the B4A events in a fixed order: process globals,
	 * activity globals, activity_create and activity_resume. The check on mostCurrent drops the
	 * call when a newer instance has taken over while this one waited for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.nahjsearch");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting the id counter lets views from this instance's layouts get ids starting from
        // zero again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell (debug) mode the create data is handed to the shell through events, and the
        // activity wrapper is rebound afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.brirotro.nahjolbalaghe1403.nahjsearch", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals runs, because the handlers set up next read
        // the starter and helper modules.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (nahjsearch) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity, which pauses this one and clears
		// mostCurrent. Resume is then skipped here and left to onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nahjsearch) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The method is called through reflection and only on Honeycomb or later, so that a menu
        // added during create is rebuilt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * String helper shared by the whole process. It is created in _process_globals and initialised
     * again in every _activity_create, and it supplies _space and _instring for the excerpt.
     */
    public static stringfunctions _sf = null;
    /**
     * Filter flags; true means the category is included. _getatype reads _isonvan, _isarabi and
     * _istarjome, and _getasection reads _iskhotbe, _isname and _ishekmat. Each flag is toggled by
     * its image's click handler and reset by _globals.
     */
    public static boolean _istarjome = false;
public static boolean _istozihat = false;
public static boolean _isarabi = false;
public static boolean _isonvan = false;
public static boolean _iskhotbe = false;
public static boolean _ishekmat = false;
public static boolean _isname = false;
/**
 * Comma-separated code lists that _loaddata places unquoted inside the query's IN ( ) clauses.
 * They are rebuilt after every flag toggle.
 */
public static String _strtype = "";
public static String _strsection = "";
public static String _strlast = "";
public static String _strmatn = "";
public static String _strmatn0 = "";
public static String _strmatn1 = "";
public static String _strmatn2 = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsearcleft = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgarabi = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgonvan = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtozihat = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtarjome = null;
/**
 * Result list. Every item holds a panel whose tag and item value are both the item's index into
 * the parallel lists.
 */
public b4a.example3.customlistview _clv3 = null;
public anywheresoftware.b4a.objects.collections.List _lsttitr = null;
/**
 * Row ids of the current result. _lstmatn, _lstsmatn, _lsttype, _lstsection and _lstno are filled
 * in the same loop, so one index addresses the same row in all six lists.
 */
public anywheresoftware.b4a.objects.collections.List _lstid = null;
public anywheresoftware.b4a.objects.collections.List _lstsection = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblmenu1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.collections.List _lstsearch = null;
public anywheresoftware.b4a.objects.collections.List _lstsmatn = null;
public anywheresoftware.b4a.objects.collections.List _lstmatn = null;
public anywheresoftware.b4a.objects.collections.List _lsttype = null;
public anywheresoftware.b4a.objects.collections.List _lstno = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvspace = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsearchleft = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitleitem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgiconitem = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatnitem = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitr = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgkhotbe = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgname = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghekmat = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgplus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgminus = null;
public ir.brirotro.nahjolbalaghe1403.main _main = null;
public ir.brirotro.nahjolbalaghe1403.starter _starter = null;
public ir.brirotro.nahjolbalaghe1403.nahjmenu _nahjmenu = null;
public ir.brirotro.nahjolbalaghe1403.nahjlist _nahjlist = null;
public ir.brirotro.nahjolbalaghe1403.nahjshow _nahjshow = null;
public ir.brirotro.nahjolbalaghe1403.abilitymenu _abilitymenu = null;
public ir.brirotro.nahjolbalaghe1403.nahjsetting _nahjsetting = null;
public ir.brirotro.nahjolbalaghe1403.mycode _mycode = null;
public ir.brirotro.nahjolbalaghe1403.myfunc _myfunc = null;
public ir.brirotro.nahjolbalaghe1403.spec _spec = null;
public ir.brirotro.nahjolbalaghe1403.pollanswers _pollanswers = null;
public ir.brirotro.nahjolbalaghe1403.polling _polling = null;
public ir.brirotro.nahjolbalaghe1403.b4xcollections _b4xcollections = null;
public ir.brirotro.nahjolbalaghe1403.httputils2service _httputils2service = null;
/**
 * Loads the layout that binds the declared views, sets the heading, and turns the default flags
 * from _globals into the first type and section lists. No search runs until the user asks for one.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_sf._initialize(processBA);
mostCurrent._activity.LoadLayout("nahjsearchL",mostCurrent.activityBA);
mostCurrent._lbltitr.setText(BA.ObjectToCharSequence("جستجو در نهج البلاغه"));
// _strtype and _strsection are built from the default flags before the first search.
_getatype();
_getasection();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Records this screen as the current one in the starter and styles it. _disshab picks the light or
 * dark set of background, panel color and divider, and _dissefid picks between two backgrounds
 * within that set.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._starter._currentactivityname = "NahjSearch";
BitmapDrawable _background = new BitmapDrawable();
CanvasWrapper.BitmapWrapper _divider;
// background, panel color and divider follow the night mode setting
if ((mostCurrent._starter._disshab).equals("1")) { 
// The two flags together select one of four asset images; for example, _disshab "1" with _dissefid
// "0" loads bgms.jpg.
_background.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(mostCurrent._starter._dissefid).equals("1") ? "bgms0.jpg" : "bgms.jpg").getObject());
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(213,208,208));
_divider = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"divi0.png");
 }else {
_background.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(mostCurrent._starter._dissefid).equals("1") ? "bgm0.jpg" : "bgm.jpg").getObject());
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(92,136,196));
_divider = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"divi1.png");
 };
mostCurrent._activity.setBackground(_background.getObject());
mostCurrent._imgvspace.setBitmap(_divider.getObject());
// Bit.Or combines the two gravity flags, so the typed text sits at the bottom-right of the box.
mostCurrent._etsearch.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
return "";
}
/**
 * Runs a search only when the box is not empty, so an empty box leaves the current list as it is.
 */
public static String  _button1_click() throws Exception{
if ((mostCurrent._etsearch.getText()).equals("") == false) { 
_loaddata();
 };
return "";
}
/**
 * Called by the list on a tap. The value is the index that _createarraynew stored, and the id
 * found at that index is handed to NahjShow through the starter.
 */
public static String  _clv3_itemclick(int _index,Object _value) throws Exception{
try { 
// The value is the item's index into _lstid. The id found there is the item NahjShow opens.
mostCurrent._starter._nahjid = BA.ObjectToString(mostCurrent._lstid.Get((int)(BA.ObjectToNumber(_value))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"NahjShow");
 } 
       catch (Exception e) {
			// Each handler catches its exceptions the same way: it records the exception as the
			// last one, then sends the module name, a dash and the exception text to
			// _myclass1._seterror with True.
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Fills placeholder panels within 10 items of the visible range. Each panel is filled once, and
 * its height then grows from the 10dip placeholder to fit its text.
 */
public static String  _clv3_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
int _i = 0;
PanelWrapper _t1 = null;
int _parentindex = 0;
String _matn = "";
try { 
// items near the visible range get their layout loaded on demand
{
final int step3 = 1;
// The window is clamped to the list. For example, with firstindex 3, lastindex 8 and 50 items, the
// loop covers indices 0 to 18; near the end, lastindex 48 stops at 49.
final int limit3 = (int) (anywheresoftware.b4a.keywords.Common.Min((_lastindex+10),mostCurrent._clv3._getsize()-1));
_i = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_firstindex-10)) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_t1 = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._clv3._getpanel(_i).getObject())));
// Only empty placeholders are filled. A panel that already holds views was filled on an earlier
// call and is skipped.
if (_t1.getNumberOfViews()==0) { 
// The tag is the row index set in _createarraynew, which selects the matching entry in each
// parallel list.
_parentindex = (int)(BA.ObjectToNumber(_t1.getTag()));
// LoadLayout rebinds _lbltitleitem, _imgiconitem and _lblmatnitem to the views just added to this
// panel, so the lines that follow style this item only.
_t1.LoadLayout("SearchItemsL",mostCurrent.activityBA);
// Both labels use the stored size string as a number; text that does not parse throws, and the
// catch then reports it.
mostCurrent._lbltitleitem.setTextSize((float)(Double.parseDouble(mostCurrent._starter._dmenusize)));
mostCurrent._lblmatnitem.setTextSize((float)(Double.parseDouble(mostCurrent._starter._dmenusize)));
// The icon follows the same type codes as _getatype: 7 for onvan, 2 and 3 for arabi, 6 for
// tarjome. Any other type keeps the icon defined in the layout.
if ((mostCurrent._lsttype.Get(_parentindex)).equals("7")) { 
mostCurrent._imgiconitem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"onvan.png").getObject());
 }else if((mostCurrent._lsttype.Get(_parentindex)).equals("2")) { 
mostCurrent._imgiconitem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arabic.png").getObject());
 }else if((mostCurrent._lsttype.Get(_parentindex)).equals("3")) { 
mostCurrent._imgiconitem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Arabic.png").getObject());
 }else if((mostCurrent._lsttype.Get(_parentindex)).equals("6")) { 
mostCurrent._imgiconitem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tarjome.png").getObject());
 };
// The title is the section name from _myfunc._getsection followed by a space and the row's No
// value.
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lbltitleitem,mostCurrent._myfunc._getsection(mostCurrent.activityBA,(int)(BA.ObjectToNumber(mostCurrent._lstsection.Get(_parentindex))))+" "+BA.ObjectToString(mostCurrent._lstno.Get(_parentindex)),(int) (mostCurrent._lbltitleitem.getTextSize()));
// padded text so the excerpt around the search term stays in bounds
_matn = _sf._space(100)+BA.ObjectToString(mostCurrent._lstsmatn.Get(_parentindex))+_sf._space(100);
// The excerpt runs from 50 characters before the position returned by _sf._instring to 100
// characters after it, so it is always 150 characters long before trimming. For example, a
// position of 230 gives substring(180, 330). The start must be at least 0 and the end must be no greater than the
// padded length. Otherwise substring throws, and the catch below reports the exception for the
// current item.
_matn = _matn.substring((int)(_sf._instring(_matn,mostCurrent._etsearch.getText())-50L),(int)(_sf._instring(_matn,mostCurrent._etsearch.getText())+100L));
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmatnitem,_matn.trim(),(int) (mostCurrent._lblmatnitem.getTextSize()));
// The title label is sized to its text first, because the text label is placed directly beneath
// it.
mostCurrent._lbltitleitem.setHeight(mostCurrent._myfunc._gethightlabel(mostCurrent.activityBA,mostCurrent._lbltitleitem));
// An empty excerpt gets zero height, so the item is only as tall as its title plus the margin.
if ((mostCurrent._lblmatnitem.getText()).equals("")) { 
mostCurrent._lblmatnitem.setHeight(0);
 }else {
mostCurrent._lblmatnitem.setHeight(mostCurrent._myfunc._gethightlabel(mostCurrent.activityBA,mostCurrent._lblmatnitem));
 };
// Item colors follow the same _disshab setting as the screen background in _activity_resume.
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lbltitleitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(237,125,49));
mostCurrent._lbltitleitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmatnitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(187,134,252));
mostCurrent._lblmatnitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._lbltitleitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(30,63,194));
mostCurrent._lblmatnitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(38,56,14));
mostCurrent._lbltitleitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(43,234,214));
mostCurrent._lblmatnitem.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(158,234,214));
 };
mostCurrent._lblmatnitem.setTop(mostCurrent._lbltitleitem.getTop()+mostCurrent._lbltitleitem.getHeight());
// Panel height is the bottom of the text label plus 15dip of margin. For example, a title of 40 at
// top 0 and text of 60 gives 100 plus 15dip.
_t1.setHeight(mostCurrent._lblmatnitem.getTop()+mostCurrent._lblmatnitem.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
_t1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The panel is detached from its placeholder container so it can be inserted into the list as a
// new item.
_t1.RemoveView();
_t1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// replace the placeholder item with the filled panel
mostCurrent._clv3._insertat(_i,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _t1.getObject())),_i);
// The insert at i pushed the old placeholder item to i+1, so removing i+1 leaves one item per row,
// and index i still matches the tag.
mostCurrent._clv3._removeat(_i+1);
 };
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Clears the list and adds one empty placeholder panel per row, with the row index as both tag and
 * item value. _clv3_visiblerangechanged later finds these panels empty and fills them.
 */
public static String  _createarraynew() throws Exception{
B4XViewWrapper _p = null;
int _i = 0;
mostCurrent._strmatn0 = "";
mostCurrent._clv3._clear();
try { 
{
final int step3 = 1;
final int limit3 = mostCurrent._lstmatn.getSize()-1;
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._strmatn0 = BA.ObjectToString(mostCurrent._lstmatn.Get(_i));
_p = mostCurrent._xui.CreatePanel(processBA,"");
// Placeholders start 10dip tall and 95 percent of the activity's width, so many can be added
// cheaply before any text is measured.
_p.SetLayoutAnimated(100,anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_p.setTag(_i);
mostCurrent._clv3._add(_p,_i);
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
// The inner scroll panel is made transparent so that the activity background shows through between
// items.
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
return "";
}
/**
 * Builds _strsection from the three section flags in a fixed order of 1, 2, 3. For example, with
 * _iskhotbe false and the other two true it builds ",2,3", then trims that to "2,3"; with all
 * three false it stays empty.
 */
public static String  _getasection() throws Exception{
try { 
_strsection = "";
if (_iskhotbe) { 
_strsection = _strsection+",1";
 };
if (_isname) { 
_strsection = _strsection+",2";
 };
if (_ishekmat) { 
_strsection = _strsection+",3";
 };
// drop the leading comma
if ((_strsection).equals("") == false) { 
_strsection = _strsection.substring(1,_strsection.length());
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds _strtype in the order 7, then 2 and 3, then 6. With all three flags true it builds
 * ",7,2,3,6" and then trims it to "7,2,3,6"; the arabi flag alone always adds two codes.
 */
public static String  _getatype() throws Exception{
try { 
_strtype = "";
if (_isonvan) { 
_strtype = _strtype+",7";
 };
if (_isarabi) { 
_strtype = _strtype+",2,3";
 };
if (_istarjome) { 
_strtype = _strtype+",6";
 };
// drop the leading comma
if ((_strtype).equals("") == false) { 
_strtype = _strtype.substring(1,_strtype.length());
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Resets every flag and view reference whenever the globals event is raised during creation. With
 * these defaults, _activity_create builds _strtype as "7,2,3,6" and _strsection as "2,3".
 */
public static String  _globals() throws Exception{
_istarjome = anywheresoftware.b4a.keywords.Common.True;
_istozihat = anywheresoftware.b4a.keywords.Common.False;
_isarabi = anywheresoftware.b4a.keywords.Common.True;
_isonvan = anywheresoftware.b4a.keywords.Common.True;
_iskhotbe = anywheresoftware.b4a.keywords.Common.False;
_ishekmat = anywheresoftware.b4a.keywords.Common.True;
_isname = anywheresoftware.b4a.keywords.Common.True;
_strtype = "";
// _activity_create rebuilds this from the section flags.
_strsection = "1,2,3";
mostCurrent._imgsearcleft = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgarabi = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgonvan = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtozihat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtarjome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv3 = new b4a.example3.customlistview();
mostCurrent._lsttitr = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstid = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstsection = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._lblmenu1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstsearch = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstsmatn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstmatn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lsttype = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstno = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._strmatn = "";
mostCurrent._etsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._strmatn0 = "";
mostCurrent._strmatn1 = "";
mostCurrent._strmatn2 = "";
mostCurrent._strlast = "";
mostCurrent._imgvspace = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsearchleft = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltitleitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgiconitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblmatnitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgkhotbe = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgname = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imghekmat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgplus = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgminus = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Every toggle handler follows one pattern: flip the flag, show radio_btn_hover.png when the
 * category is turned off and radio_btn.png when it is on, then rebuild the matching code list.
 */
public static String  _imgarabi_click() throws Exception{
try { 
if (_isarabi) { 
_isarabi = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgarabi.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_isarabi = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgarabi.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getatype();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _imghekmat_click() throws Exception{
try { 
if (_ishekmat) { 
_ishekmat = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imghekmat.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_ishekmat = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imghekmat.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getasection();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _imgkhotbe_click() throws Exception{
try { 
if (_iskhotbe) { 
_iskhotbe = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgkhotbe.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_iskhotbe = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgkhotbe.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getasection();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Lowers the stored text size by 5, but only when the size is above 10. For example, 20 becomes
 * 15, 12 becomes 7, and 10 stays 10. The size is saved through _setvar and the search is run
 * again. There is no try block here, so a size that does not parse escapes to the caller.
 */
public static String  _imgminus_click() throws Exception{
double _size = Double.parseDouble(mostCurrent._starter._dmenusize);
if (_size > 10) { 
mostCurrent._starter._dmenusize = BA.ObjectToString(Double.valueOf(_size-5.0));
 };
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DMenuSize",mostCurrent._starter._dmenusize);
_loaddata();
return "";
}
public static String  _imgname_click() throws Exception{
try { 
if (_isname) { 
_isname = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgname.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_isname = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgname.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getasection();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _imgonvan_click() throws Exception{
try { 
if (_isonvan) { 
_isonvan = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgonvan.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_isonvan = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgonvan.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getatype();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Raises the stored text size by 5 with no upper bound, saves it through _setvar and reruns the
 * search so the items are rebuilt at the new size.
 */
public static String  _imgplus_click() throws Exception{
mostCurrent._starter._dmenusize = BA.NumberToString(Double.parseDouble(mostCurrent._starter._dmenusize)+5.0);
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DMenuSize",mostCurrent._starter._dmenusize);
_loaddata();
return "";
}
public static String  _imgsearchleft_click() throws Exception{
if ((mostCurrent._etsearch.getText()).equals("") == false) { 
_loaddata();
 };
return "";
}
/**
 * Searches without checking the box. An empty box gives the LIKE pattern '%%', which matches every
 * row with a non-null SMatn in the chosen types and sections.
 */
public static String  _imgsearcleft_click() throws Exception{
_loaddata();
return "";
}
public static String  _imgtarjome_click() throws Exception{
try { 
if (_istarjome) { 
_istarjome = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgtarjome.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_istarjome = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgtarjome.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getatype();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Toggles _istozihat and refreshes its image, then rebuilds _strtype from the flags that _getatype
 * reads.
 */
public static String  _imgtozihat_click() throws Exception{
try { 
if (_istozihat) { 
_istozihat = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgtozihat.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn_hover.png").getObject());
 }else {
_istozihat = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgtozihat.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_btn.png").getObject());
 };
_getatype();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs the search and rebuilds the result lists. The list view is cleared and shown before the
 * query, and it is hidden again only when rows came back but none of them had any text.
 */
public static String  _loaddata() throws Exception{
SQL.ResultSetWrapper _rs = null;
try { 
mostCurrent._clv3._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._clv3._clear();
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(mostCurrent._xui.Color_Transparent);
// the search text is bound as a parameter
_rs = (SQL.ResultSetWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery2("Select Id ,Matn ,SMatn,Type,No ,Section FROM Nahj1403 \tWHERE SMatn LIKE ? AND Type IN ("+_strtype+") AND Section  IN ("+_strsection+")  ORDER BY Type,Section,No,Type",new String[]{"%"+mostCurrent._etsearch.getText()+"%"})));
// The lists are reset only when the query returned rows. With no rows, the list stays empty and
// the old lists are kept.
if (_rs.getRowCount()>0) { 
mostCurrent._lstid.Initialize();
mostCurrent._lstmatn.Initialize();
mostCurrent._lstsmatn.Initialize();
mostCurrent._lsttype.Initialize();
mostCurrent._lstsection.Initialize();
mostCurrent._lstno.Initialize();
while (_rs.NextRow()) {
// Rows whose Matn is the empty string are skipped, so _lstid may end up shorter than the row count
// of the query.
if ((""+_rs.GetString("Matn")).equals("") == false) { 
mostCurrent._lstid.Add(_rs.GetString("Id"));
mostCurrent._lstmatn.Add(""+_rs.GetString("Matn"));
mostCurrent._lstsmatn.Add(""+_rs.GetString("SMatn"));
mostCurrent._lsttype.Add(""+_rs.GetString("Type"));
mostCurrent._lstsection.Add(""+_rs.GetString("Section"));
mostCurrent._lstno.Add(""+_rs.GetString("No"));
 };
 }
;
// The toast reports the count of rows actually kept, not the raw row count.
if (mostCurrent._lstid.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تعداد در لیست :  "+BA.NumberToString(mostCurrent._lstid.getSize())),anywheresoftware.b4a.keywords.Common.False);
_createarraynew();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("یافت نشد"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._clv3._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نتیجه ای یافت نشد !"),anywheresoftware.b4a.keywords.Common.False);
 };
// The cursor is closed on every path that gets this far. When an exception is thrown earlier, the
// catch reports it and Close is skipped.
_rs.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,nahjsearch.getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates the process-wide string helper once per process, before any activity code uses it.
 */
public static String  _process_globals() throws Exception{
_sf = new stringfunctions();
return "";
}
/**
 * Returns the class object that the error handlers pass to _myfunc._modulename.
 */
public static Class<?> getObject() {
    return nahjsearch.class;
}
	/**
	 * onStart and onStop pass the platform calls to processBA as hooks and do nothing more.
	 */
	@Override
	 protected void onStart() {
	        super.onStart();
		 processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
	    super.onStop();
	    processBA.runHook("onstop", this, null);
    }
/**
 * The event is raised only when a handler with that name exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Forwards a menu click to the B4A sub named after the item's lowercased event name with
	 * _click added, using the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
		try {
		        // The home button is enabled through reflection only when a handler for its click
		        // exists.
		        if (processBA.subExists("activity_actionbarhomeclick")) {
			        Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
			            getClass().getMethod("getActionBar").invoke(this), true);
		        }
	        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the items from addMenuItem are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// On Honeycomb and later, items flagged addToBar are shown in the action bar when
			// there is room for them.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
 // The home button is turned into activity_actionbarhomeclick; every other item goes to the
 // platform default.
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
 /**
  * The result goes to processBA first, and then to the hook together with the request and result
  * codes.
  */
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      processBA.onActivityResult(requestCode, resultCode, data);
      processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
      }
/**
 * Raises the globals event, which runs _globals for this instance.
 */
private static void initializeGlobals() {
 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // One event is raised for each permission, with true when it was granted.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        // One event is raised per permission, paired by index with grantResults.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
/**
 * Collects the items that onCreateOptionsMenu adds. The list is created on the first call.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);	
}
/**
 * Cached answers to whether the key handlers exist. null means not checked yet, so each lookup
 * runs once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * A hook can consume the key first. Otherwise, when activity_keypress exists its answer decides:
 * null or true consumes the key, and false on back finishes the activity.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// From Jelly Bean MR2 on, back is consumed at once and its handler runs on a later pass of
		// the handler loop.
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hkd = new HandleKeyDelayed();
			hkd.kc = keyCode;
			BA.handler.post(hkd);
			return true;
		}
		else {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
               return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
		}
		
	}
    return super.onKeyDown(keyCode, event);
}
	/**
	 * Runs the keypress handler for a key that onKeyDown deferred, and applies the same null, true
	 * or false rules to its answer.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
/**
 * Same handling as onKeyDown, but for activity_keyup, and with no special case for back.
 */
public boolean onKeyUp(int keyCode, KeyEvent event) {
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
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// The new intent replaces the old one, so later calls to getIntent see it.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override 
	public void onPause() {
		super.onPause();
        // If _activity is null, creation has not finished, and no pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // isFinishing tells the pause event whether the user closed the activity.
        if (!dontPause)
            BA.LogInfo("** Activity (nahjsearch) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (nahjsearch) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is paused but not finishing is remembered, so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference, so the next onCreate has no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted rather than raised here, so it runs after the platform finishes
        // resuming. During creation afterFirstLayout raises the first resume instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume; holds the activity weakly and raises resume only if that activity is
     * still mostCurrent when the message runs.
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
            BA.LogInfo("** Activity (nahjsearch) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Calls the main class's initializeProcessGlobals by reflection. Any failure, including a
     * missing class or method, is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
