/*
 * Android service that sets up the process-wide runtime context and holds the process globals that
 * other modules read, such as the database handle, the shared myclass instance, the D* settings
 * and the navigation and media state. onCreate creates processBA once per process, runs
 * main.initializeProcessGlobals by reflection, and then raises service_create. That handler checks
 * connectivity, opens the database, initializes _myclass1, loads settings through _varstarts and
 * calls _updateversion, in that order. Start requests go through StarterHelper and are either
 * handled at once or queued until layouts are ready. In the queued case, service_create is raised
 * before service_start.
 */
package ir.brirotro.nahjolbalaghe1403;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service{
	/**
	 * Wraps any received broadcast in a new intent aimed at this service, under the extra
	 * b4a_internal_intent, and starts the service through StarterHelper. A null intent adds no
	 * extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Replaced on each onCreate. The static subs below reach _myfunc through this instance, so
     * they need the service to have been created.
     */
    static starter mostCurrent;
	public static BA processBA;
    public anywheresoftware.b4a.keywords.Common __c = null;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
 
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {

        super.onCreate();
        mostCurrent = this;
  
        // Only the first creation in a process builds processBA and loads globals. Later creations
        // only rebuild _service and rebind processBA.service.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ir.brirotro.nahjolbalaghe1403", "ir.brirotro.nahjolbalaghe1403.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }

            try {
                // Finds main's initializeProcessGlobals by package name. Any failure is rethrown
                // as a RuntimeException, which aborts onCreate.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }

        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);

		processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.brirotro.nahjolbalaghe1403.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		// A false result from runWaitForLayouts makes the service stop itself right after
		// creation.
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts()) {
			BA.LogInfo("stopping spontaneous created service");
			stopSelf();
		}
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Forwards the start to onStartCommand with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
	}
   @Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When StarterHelper accepts the start, handleStart runs through the runnable. Otherwise a
		// queued task clears the paused state, raises service_create, handles the start and then
		// removes its wait entry.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (starter) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		// The hook runs in both branches, with the raw intent, flags and start id.
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		
		// START_NOT_STICKY means Android does not recreate the service after killing it unless new
		// start intents are pending.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If no service_start sub is registered, nothing is raised. A sub that takes parameters
    	// receives the start intent wrapped by handleStartIntent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; it raises no event, so _service_destroy is not called from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Shared instance that nahjcpicture and nahjcsound use to report caught exceptions through
 * _seterror.
 */
public static ir.brirotro.nahjolbalaghe1403.myclass _myclass1 = null;
public static String _siteurls = "";
public static String _siteurl = "";
public static String _siteurlb = "";
public static String _lastversion = "";
public static String _urlend = "";
public static String _strhttp = "";
public static String _dhash = "";
public static String _dhttp = "";
public static String _dproductid = "";
public static String _isinternet = "";
public static String _isdata = "";
public static anywheresoftware.b4a.phone.Phone _phone = null;
public static String _uniqid = "";
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static String _dversioncode = "";
public static String _dmenuwide = "";
public static String _dnahjid = "";
public static String _issound = "";
public static String _disshab = "";
public static String _disask = "";
public static String _disroshan = "";
public static String _disvasl = "";
public static String _dissefid = "";
/**
 * Holds "0" while the picture view is shown and "1" when it is switched off, as set by
 * nahjcpicture.
 */
public static String _dispicture = "";
public static String _dfontsize = "";
public static String _dmenusize = "";
public static String _dfontname = "";
public static int _doarow = 0;
public static boolean _ismontakhab = false;
public static String _nahjid = "";
public static int _no = 0;
public static int _section = 0;
public static String _strtitrmenu = "";
public static int _menulevel = 0;
/**
 * When this is 0, nahjcsound._checksoundfileexists resets _mediaid to its own audio number.
 */
public static int _mediapos = 0;
/**
 * Forms the MP3 file name M<id>.mp3 that nahjcsound checks, plays and deletes.
 */
public static String _mediaid = "";
public static String _currentactivityname = "";
public ir.brirotro.nahjolbalaghe1403.main _main = null;
public ir.brirotro.nahjolbalaghe1403.nahjmenu _nahjmenu = null;
public ir.brirotro.nahjolbalaghe1403.nahjlist _nahjlist = null;
public ir.brirotro.nahjolbalaghe1403.nahjshow _nahjshow = null;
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
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returns true for every error without inspecting it.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
_nahjid = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_myclass1 = new ir.brirotro.nahjolbalaghe1403.myclass();
_siteurls = "https://site.example";
_siteurl = "https://site.example";
_siteurlb = "http://mirror.example";
_lastversion = "";
_phone = new anywheresoftware.b4a.phone.Phone();
_urlend = "";
_strhttp = "";
_dhash = "";
_dhttp = "";
_dproductid = "";
_isinternet = "0";
_isdata = "0";
_uniqid = "";
_server = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_no = 0;
_section = 0;
_strtitrmenu = "";
// _menulevel starts at 1, unlike the other int globals, which start at 0.
_menulevel = 1;
_mediapos = 0;
_mediaid = "";
_dversioncode = "";
_dmenuwide = "";
_dnahjid = "";
_issound = "";
_disshab = "";
_disask = "";
_disroshan = "";
_disvasl = "";
_dissefid = "";
_dispicture = "";
_dfontsize = "";
_dmenusize = "";
_dfontname = "";
_doarow = 0;
_ismontakhab = anywheresoftware.b4a.keywords.Common.False;
_currentactivityname = "";
return "";
}
public static String  _service_create() throws Exception{
// Stores the connectivity result as "1" or "0" before _myclass1._checkinternet runs.
_isinternet = BA.ObjectToString(mostCurrent._myfunc._isconnectedtointernet(processBA)?"1":"0");
mostCurrent._myfunc._calldatabase(processBA,"N.DAT","N2.db");
_myclass1._initialize(processBA);
// _varstarts must come before _updateversion, because the latter parses _dversioncode, which is
// loaded here with a default of "0".
_varstarts();
_updateversion();
_myclass1._checkinternet();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
// Stores the installed version code when it is newer than the saved one.
public static String  _updateversion() throws Exception{
if (Double.parseDouble(_dversioncode)<anywheresoftware.b4a.keywords.Common.Application.getVersionCode()) { 
_dversioncode = anywheresoftware.b4a.keywords.Common.Application.getVersionCode()+"";
mostCurrent._myfunc._setvar(processBA,"DVersionCode",_dversioncode);
 };
return "";
}
public static String  _varstarts() throws Exception{
// The second argument is the default used when the key has none stored. The "0" default keeps the
// number parsed in _updateversion valid on first run.
_dversioncode = mostCurrent._myfunc._myreadstring(processBA,"DVersionCode","0");
_dmenuwide = mostCurrent._myfunc._myreadstring(processBA,"DMenuWide","0");
_dmenusize = mostCurrent._myfunc._myreadstring(processBA,"DMenuSize","20");
_dnahjid = mostCurrent._myfunc._myreadstring(processBA,"DNahjId","1");
_disshab = mostCurrent._myfunc._myreadstring(processBA,"DIsShab","0");
_disask = mostCurrent._myfunc._myreadstring(processBA,"DIsAsk","0");
_disroshan = mostCurrent._myfunc._myreadstring(processBA,"DIsRoshan","1");
_disvasl = mostCurrent._myfunc._myreadstring(processBA,"DIsVasl","1");
_dissefid = mostCurrent._myfunc._myreadstring(processBA,"DIsSefid","0");
_dhash = mostCurrent._myfunc._myreadstring(processBA,"DHash","");
_dhttp = mostCurrent._myfunc._myreadstring(processBA,"DHttp","");
_dfontsize = mostCurrent._myfunc._myreadstring(processBA,"DFontSize","15");
_dfontname = mostCurrent._myfunc._myreadstring(processBA,"DFontName","adobe.ttf");
// The product id is fixed, and _issound is reset to "0" on every start regardless of any stored
// value.
_dproductid = "103";
_issound = "0";
// Reads the device's android_id setting, which is sent as DevId and in _strhttp.
_uniqid = _phone.GetSettings("android_id");
// Query-string suffix with model, product id, manufacturer, version code, SDK level and device id,
// each as &Key=value.
_urlend = "&Model="+_phone.getModel()+"&AppId="+_dproductid+"&Brand="+_phone.getManufacturer()+"&VersionCode="+anywheresoftware.b4a.keywords.Common.Application.getVersionCode()+"&SDKCode="+_phone.getSdkVersion()+"&DevId="+_uniqid;
_strhttp = "Publisher: Nahjolbalaghe1403/"+anywheresoftware.b4a.keywords.Common.Application.getVersionCode()+" ; Android_Id/"+_uniqid+" ; AndroidSDK/"+_phone.getSdkVersion()+"; Manufacturer/"+_phone.getManufacturer()+" ; Model/"+_phone.getModel();
// device or app details changed: clear the stored hash and remember the new details
if ((_dhttp).equals((_urlend.replace("&","_").replace("=","-")))==false) { 
_dhash = "";
mostCurrent._myfunc._setvar(processBA,"DHash",_dhash);
// Example: a suffix beginning "&Model=A1&AppId=103" is stored as "_Model-A1_AppId-103". Because
// the suffix includes the version code, each app update also clears DHash.
_dhttp = _urlend.replace("&","_").replace("=","-");
mostCurrent._myfunc._setvar(processBA,"DHttp",_dhttp);
 };
return "";
}
}
