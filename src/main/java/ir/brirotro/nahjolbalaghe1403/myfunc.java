/*
 * Static helper routines shared by the app's screens. They measure and list files, copy and open
 * the bundled SQLite database, and keep settings in a Title/Val table named SetVar. They also
 * build HTTP jobs and share or SMS intents, convert and format digits and numbers, and set text
 * sizes so that the user's system font scale is cancelled. Every method is static and reaches
 * shared state (the SQL connection, font name, URL parts, section fields) through
 * mostCurrent._starter. The SetVar helpers need that connection initialised first, which
 * _calldatabase does, and _setvar only changes rows that already exist, for example ones added by
 * _myreadstring.
 */
package ir.brirotro.nahjolbalaghe1403;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;

public class myfunc {
/**
 * Single holder instance; the static methods read and write the starter module's globals through
 * its _starter field.
 */
private static myfunc mostCurrent = new myfunc();
public static Accessibility.Accessibility2 _access = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public nahjmenu _nahjmenu = null;
public nahjlist _nahjlist = null;
public nahjshow _nahjshow = null;
public abilitymenu _abilitymenu = null;
public nahjsearch _nahjsearch = null;
public nahjsetting _nahjsetting = null;
public mycode _mycode = null;
public spec _spec = null;
public pollanswers _pollanswers = null;
public polling _polling = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public static Object getObject() {
// This is a code module of static routines, so asking for it as an object always fails.
throw new RuntimeException("Code module does not support this method.");
}
public static long  _calcsize(anywheresoftware.b4a.BA _ba,String _folder_path) throws Exception{
anywheresoftware.b4a.BA.IterableList group1 = null;
int index1 = 0;
int groupLen1 = 0;
String _name = "";
long _count = 0L;
_count = 0L;
// Walks the folder recursively, adding file sizes and descending into each subdirectory, so the
// total covers the whole tree. An empty folder yields 0.
group1 = Common.File.ListFiles(_folder_path);
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_name = BA.ObjectToString(group1.Get(index1));index1 = index1 + 1;
if (Common.File.IsDirectory(_folder_path,_name)) { 
_count = _count+_calcsize(_ba,Common.File.Combine(_folder_path,_name));
 }else {
_count = Common.File.Size(_folder_path,_name)+_count;
 };
 }
;
return _count;
}
public static String  _calldatabase(anywheresoftware.b4a.BA _ba,String _folder,String _databases) throws Exception{
// Copies the bundled database from the assets on first run, then opens it.
if (_filecheck(_ba,Common.File.getDirInternal(),_databases)==Common.False) { 
// The existence check looks in the internal directory under the name _databases, and _folder is
// passed as the asset file name to copy from. A missing or zero-length file (see _filecheck) both
// trigger the copy.
Common.File.Copy(Common.File.getDirAssets(),_folder,Common.File.getDirInternal(),_databases);
 };
// The third argument lets the connection create the file if it is absent. Every SetVar helper
// below depends on this _sql1 being open.
mostCurrent._starter._sql1.Initialize(Common.File.getDirInternal(),_databases,Common.True);
return "";
}
public static String  _commanumbersplit(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
int _p = 0;
int _tedad = 0;
_p = 0;
_tedad = 0;
// Inserts a comma before every third digit counted from the right.
{
final int step3 = -1;
final int limit3 = 0;
// Scans right to left so that an inserted comma lands only at indices above _p and never shifts
// characters still to be visited. Trace for "1234567": digits 7 and 6 bring _tedad to 2, digit 5
// inserts a comma before it giving "1234,567", then 4 and 3 count up and 2 gives "1,234,567".
// Non-digits are skipped without resetting the count. The _p != 0 guard stops a leading comma, so
// "123456" becomes "123,456", not ",123,456".
_p = _txt.length()-1;
for (;_p >= limit3 ;_p = _p + step3 ) {
if (Common.IsNumber(BA.ObjectToString(_txt.charAt(_p)))) { 
if (_tedad<2) { 
_tedad = _tedad+1;
 }else if(_tedad==2 && _p!=0) { 
_txt = _txt.substring(0,_p)+","+_txt.substring(_p,_txt.length());
_tedad = 0;
 };
 };
 }
};
return _txt;
}
public static String  _convertmillisecondstostring(anywheresoftware.b4a.BA _ba,long _milisecond) throws Exception{
int _h = 0;
int _mint = 0;
int _sec = 0;
_h = 0;
_mint = 0;
_sec = 0;
// Example: 3,723,000 ms gives h = 1, minutes = 2, seconds = 3, formatted as "1:02:03". Hours are
// not wrapped at 24, so 90,000,000 ms shows as 25 hours.
_h = (int) (_milisecond/(double)(1000*60*60));
_mint = (int) (_milisecond%(1000*60*60)/(double)(1000*60));
_sec = (int) (_milisecond%(1000*60)/(double)1000);
return Common.SmartStringFormatter("1.0",_h)+":"+Common.SmartStringFormatter("2.0",_mint)+":"+Common.SmartStringFormatter("2.0",_sec);
}
public static String  _exceptiontostring(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4AException _exception) throws Exception{
return _exception.getMessage();
}
public static boolean  _filecheck(anywheresoftware.b4a.BA _ba,String _folder,String _file) throws Exception{
// True only when the file exists and is non-empty, so a zero-length file is treated the same as a
// missing one.
if (Common.File.Exists(_folder,_file)) { 
if (Common.File.Size(_folder,_file)>0) { 
return Common.True;
 }else {
return Common.False;
 }
 }else {
return Common.False;
 }
}
public static boolean  _filedelete(anywheresoftware.b4a.BA _ba,String _folder,String _file) throws Exception{
boolean _deleted = false;
_deleted = false;
// Returns false both when the file is absent and when the delete call reports failure.
if (Common.File.Exists(_folder,_file)) { 
_deleted = Common.File.Delete(_folder,_file);
 };
return _deleted;
}
public static String  _fillimagetoview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,anywheresoftware.b4a.objects.B4XViewWrapper _iv) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
float _r1 = 0f;
float _r2 = 0f;
int _h = 0;
int _w = 0;
_b = _bmp;
_r1 = 0f;
_r2 = 0f;
_h = 0;
_w = 0;
// Center-crops the bitmap to the view's aspect ratio and then scales it, so the view is filled
// without distortion. Example: a 400x300 bitmap (r1 ≈ 1.33) in a 200x200 view (r2 = 1) takes the
// second branch, where w = 300 and the crop starts at x = 50, giving a 300x300 square that is
// resized to 200x200. With equal ratios no crop is done.
_r1 = (float) (_bmp.getWidth()/(double)_bmp.getHeight());
_r2 = (float) (_iv.getWidth()/(double)_iv.getHeight());
if (_r2>_r1) { 
// The view is wider than the bitmap, so the full width is kept and a centred horizontal band of
// height width/r2 is taken.
_h = (int) (_bmp.getWidth()/(double)_r2);
_b = _bmp.Crop(0,(int) (_bmp.getHeight()/(double)2-_h/(double)2),_bmp.getWidth(),_h);
 }else if(_r2 < _r1) { 
_w = (int) (_bmp.getHeight()*_r2);
_b = _bmp.Crop((int) (_bmp.getWidth()/(double)2-_w/(double)2),0,_w,_bmp.getHeight());
 };
_iv.SetBitmap(_b.Resize(_iv.getWidth(),_iv.getHeight(),Common.True).getObject());
return "";
}
public static int  _getbotoom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
// Bottom edge in the parent's coordinates, meaning top plus height.
return _view.getTop()+_view.getHeight();
}
public static String  _getenglishdigit(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
// Replaces each Persian digit with its ASCII counterpart, one digit at a time. Other characters
// are untouched. _getpersiandigit does the reverse.
_text = _text.replace("۰","0");
_text = _text.replace("۱","1");
_text = _text.replace("۲","2");
_text = _text.replace("۳","3");
_text = _text.replace("۴","4");
_text = _text.replace("۵","5");
_text = _text.replace("۶","6");
_text = _text.replace("۷","7");
_text = _text.replace("۸","8");
_text = _text.replace("۹","9");
return _text;
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _getfontface(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Loads the typeface from the assets file whose name is held in starter's _dfontname.
_tf = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(mostCurrent._starter._dfontname));
return _tf;
}
public static float  _getfontsize(anywheresoftware.b4a.BA _ba) throws Exception{
// Reads the stored DFontSize setting. When no row exists, _getvar returns an empty string and
// parseDouble throws NumberFormatException.
return (float) (Double.parseDouble(_getvar(_ba,"DFontSize")));
}
public static int  _gethightlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
int _h = 0;
_h = 0;
_h = new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText()));
// Adds 20% to the measured height and truncates, so 100 becomes 120. _gethightlabelorginal returns
// the unpadded value.
_h = (int) (_h*1.2);
return _h;
}
public static int  _gethightlabelorginal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
return new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText()));
}
public static httpjob  _gethttpjob(anywheresoftware.b4a.BA _ba,String _query,String _nvc,String _perfix,String _module) throws Exception{
httpjob _j = null;
_j = new httpjob();
// Uses the process-level BA when one is set, otherwise the given BA. The same pattern recurs in
// the intent and reflection helpers below.
_j._initialize(_ba.processBA==null ? _ba : _ba.processBA,_perfix,_module);
// Posts _nvc with starter's _urlend appended as the body to starter's _siteurl plus _query, and
// tags the request with starter's User-Agent string.
_j._poststring(mostCurrent._starter._siteurl+_query,_nvc+mostCurrent._starter._urlend);
_j._getrequest().SetHeader("User-Agent",mostCurrent._starter._strhttp);
return _j;
}
public static httpjob  _gethttpjobdown(anywheresoftware.b4a.BA _ba,String _query,String _nvc,String _perfix,String _module) throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(_ba.processBA==null ? _ba : _ba.processBA,_perfix,_module);
// Download variant: the same name/value text goes into the query string after "?" instead of a
// POST body.
_j._download(mostCurrent._starter._siteurl+_query+"?"+_nvc+mostCurrent._starter._urlend);
_j._getrequest().SetHeader("User-Agent",mostCurrent._starter._strhttp);
return _j;
}
public static int  _getlastdoa(anywheresoftware.b4a.BA _ba) throws Exception{
// On first run, or if the file is empty, the file is seeded with "1", so the first call returns 1.
// Content that is not numeric makes parseDouble throw.
if (_filecheck(_ba,Common.File.getDirInternal(),"Doa")==Common.False) { 
Common.File.WriteString(Common.File.getDirInternal(),"Doa","1");
 };
return (int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"Doa")));
}
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper  _getou(anywheresoftware.b4a.BA _ba,String _folder,String _file) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;
_ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an existing file is truncated. The caller owns the returned stream and must
// close it.
_ou = Common.File.OpenOutput(_folder,_file,Common.False);
return _ou;
}
public static String  _getpersiandigit(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
try { 
// If a replacement throws, the exception is recorded on the BA and the text as converted so far is
// returned.
_text = _text.replace("0","۰");
_text = _text.replace("1","۱");
_text = _text.replace("2","۲");
_text = _text.replace("3","۳");
_text = _text.replace("4","۴");
_text = _text.replace("5","۵");
_text = _text.replace("6","۶");
_text = _text.replace("7","۷");
_text = _text.replace("8","۸");
_text = _text.replace("9","۹");
 } 
       catch (Exception e) {
			(_ba.processBA==null ? _ba : _ba.processBA).setLastException(e);
return _text;
 }
return _text;
}
public static int  _getright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
// Right edge in the parent's coordinates, meaning left plus width.
return _view.getLeft()+_view.getWidth();
}
public static String  _getsection(anywheresoftware.b4a.BA _ba,int _s) throws Exception{
// Maps section numbers 1–3 to fixed Persian labels. Any other value yields an empty string.
if (_s==1) { 
return "خطبه";
 }else if(_s==2) { 
return "نامه";
 }else if(_s==3) { 
return "حکمت";
 };
return "";
}
public static String  _getvar(anywheresoftware.b4a.BA _ba,String _title) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _cur = null;
String _val = "";
_cur = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_val = "";
// Parameterised lookup of one setting. Only the first matching row is read, and an empty string
// comes back when the title is absent, with no row created (unlike _myreadstring).
_cur = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(mostCurrent._starter._sql1.ExecQuery2("SELECT Val  FROM SetVar WHERE Title=?   ", new String[]{_title})));
if (_cur.getRowCount()>0) { 
_cur.NextRow();
_val = _cur.GetString("Val");
 };
_cur.Close();
return _val;
}
public static boolean  _isconnectedtointernet(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _cm = null;
_cm = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cm.Target = _cm.GetContext(_ba.processBA==null ? _ba : _ba.processBA);
// Reflection chain Context → getSystemService("connectivity") → getActiveNetworkInfo(). A null
// result means there is no active network.
_cm.Target = _cm.RunMethod2("getSystemService","connectivity","java.lang.String");
_cm.Target = _cm.RunMethod("getActiveNetworkInfo");
if (_cm.Target!= null) { 
// A network that is still connecting also counts as connected.
return BA.ObjectToBoolean(_cm.RunMethod("isConnectedOrConnecting"));};
return Common.False;
}
public static boolean  _isconnectedtointernet2(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._starter._server.Initialize(_ba.processBA==null ? _ba : _ba.processBA,0,"");
// Treats the device as offline when either the general or the Wi‑Fi address is the loopback
// address 127.0.0.1. The server object is re-initialised on port 0 each call only to query these
// addresses.
if ((mostCurrent._starter._server.GetMyIP().equals("127.0.0.1")) || (mostCurrent._starter._server.GetMyWifiIP().equals("127.0.0.1"))) { 
return Common.False;
 }else {
return Common.True;
 }
}
public static String  _listallfiles(anywheresoftware.b4a.BA _ba,String _folder_path) throws Exception{
anywheresoftware.b4a.BA.IterableList group3 = null;
int index3 = 0;
int groupLen3 = 0;
Object _name = null;
group3 = Common.File.ListFiles(_folder_path);
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_name = group3.Get(index3);index3 = index3 + 1;
// Logs every entry's full path, then recurses into subdirectories, so the whole tree is logged
// depth-first.
Common.LogImpl("79502724",Common.File.Combine(_folder_path,BA.ObjectToString(_name)),0);
if (Common.File.IsDirectory(_folder_path,BA.ObjectToString(_name))) { 
_listallfiles(_ba,Common.File.Combine(_folder_path,BA.ObjectToString(_name)));
 };
 }
;
return "";
}
public static String  _modulename(anywheresoftware.b4a.BA _ba,Object _module) throws Exception{
String _tem = "";
_tem = "";
_tem = BA.ObjectToString(_module);
// Keeps the text after the last dot of the object's string form, so "a.b.main" gives "main". With
// no dot, lastIndexOf is -1 and the whole string is returned.
return _tem.substring(_tem.lastIndexOf(".")+1);
}
public static String  _myreadstring(anywheresoftware.b4a.BA _ba,String _title,String _def) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Read-or-create: an existing value wins over _def, and a missing title is inserted with _def so
// that later _setvar updates have a row to change. With duplicate titles only the first row is
// used.
_cur = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(mostCurrent._starter._sql1.ExecQuery2("SELECT Val  FROM SetVar WHERE Title=?   ", new String[]{_title})));
if (_cur.getRowCount()>0) { 
_cur.NextRow();
_def = _cur.GetString("Val");
 }else {
mostCurrent._starter._sql1.ExecNonQuery2("INSERT INTO SetVar (Title,Val) VALUES (?, ?)",Common.ArrayToList(new Object[]{_title,_def}));
 };
_cur.Close();
return _def;
}
public static String  _process_globals() throws Exception{
// Creates the static accessibility object once per process.
_access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
return "";
}
public static String  _resetuserfontscale(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pn) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
int group2 = 0;
int index2 = 0;
// Undoes the system font scale on every text view and spinner in the panel and its child panels.
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group2 = 0;
index2 = group2;
int step2 = 1;
int limit2 = _pn.getSize()-1;
for (;index2 <= limit2 ;index2 = index2 + step2 ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pn.Get(index2)));
// Containers other than spinners (a spinner is a view group too) are walked recursively. Buttons
// and edit texts are TextViews, so the second branch covers them too.
if (_v.getObjectOrNull() instanceof android.view.ViewGroup && (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) == false) { 
_resetuserfontscale(_ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())));
 }else if(_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_lb.setTextSize((float) (_lb.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
 }else if(_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_v.getObject()));
_spin.setTextSize((float) (_spin.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
 };
 }
;
return "";
}
public static String  _sendsms(anywheresoftware.b4a.BA _ba,String _number,String _txt) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens an sms: URI for the number with the message text placed in the "sms_body" extra.
_i.Initialize("android.intent.action.VIEW","sms:"+_number);
_i.PutExtra("sms_body",_txt);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA==null ? _ba : _ba.processBA,_i.getObject());
return "";
}
public static String  _setbuttonsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
// Cancels the system font scale on one button. Like every helper of this kind, each call divides
// again, so it must run once per view.
_b.setTextSize((float) (_b.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
return "";
}
public static String  _setbuttontexts(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b,String _txt,int _i) throws Exception{
_b.setText(BA.ObjectToCharSequence(_txt));
// The "s" variants use the caller's size _i, for example 16 at scale 1.25 becomes 12.8. The "w"
// variants use _setfontsize instead.
_b.setTextSize((float) (_i));
_b.setTextSize((float) (_b.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
return "";
}
public static String  _setbuttontextw(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b,String _txt,int _i) throws Exception{
_b.setText(BA.ObjectToCharSequence(_txt));
// _setfontsize returns 14 whatever argument it is given, so every "w" variant ends up at 14
// divided by the font scale.
_b.setTextSize((float) (_setfontsize(_ba,_i)));
_b.setTextSize((float) (_b.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
return "";
}
public static String  _setedittextw(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,String _s,int _i) throws Exception{
_txt.setText(BA.ObjectToCharSequence(_s));
_txt.setTextSize((float) (_setfontsize(_ba,_i)));
_txt.setTextSize((float) (_txt.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
return "";
}
public static String  _setlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,int _gr,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,float _num,int _col) throws Exception{
// Plain styling with no font-scale compensation, unlike the setlabeltext variants.
_lb.setGravity(_gr);
_lb.setTypeface(_tf.getObject());
_lb.setTextSize(_num);
_lb.setTextColor(_col);
return "";
}
public static String  _setlabelsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _b) throws Exception{
_b.setTextSize((float) (_b.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
return "";
}
public static String  _setlabeltexts(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _b,String _txt,int _i) throws Exception{
_b.setText(BA.ObjectToCharSequence(_txt));
_b.setTextSize((float) (_i));
_b.setTextSize((float) (_b.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
return "";
}
public static String  _setlabeltextw(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _b,String _txt,int _i) throws Exception{
_b.setText(BA.ObjectToCharSequence(_txt));
_b.setTextSize((float) (_setfontsize(_ba,_i)));
_b.setTextSize((float) (_b.getTextSize()/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale()));
return "";
}
public static String  _setlastdoa(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
Common.File.WriteString(Common.File.getDirInternal(),"Doa",BA.NumberToString(_id));
return "";
}
public static String  _setsection(anywheresoftware.b4a.BA _ba,int _s) throws Exception{
// Acts only when the section actually changes. Re-selecting the current section keeps the media
// position and stored ids.
if (mostCurrent._starter._section!=_s) { 
mostCurrent._starter._section = _s;
mostCurrent._starter._dnahjid = BA.NumberToString(mostCurrent._starter._section);
mostCurrent._starter._nahjid = BA.NumberToString(mostCurrent._starter._section);
// Persists the section number as DNahjId. The update has effect only if that SetVar row already
// exists, and playback position is reset for the new section.
_setvar(_ba,"DNahjId",mostCurrent._starter._dnahjid);
mostCurrent._starter._mediapos = 0;
 };
return "";
}
public static String  _settext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,int _gr,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,float _num,int _col,int _col2) throws Exception{
// Edit-text counterpart of _setlabel that also sets the hint colour, again without font-scale
// compensation.
_txt.setGravity(_gr);
_txt.setTextSize(_num);
_txt.setTextColor(_col);
_txt.setHintColor(_col2);
_txt.setTypeface(_tf.getObject());
return "";
}
public static String  _setvar(anywheresoftware.b4a.BA _ba,String _title,String _val) throws Exception{
// Update only: when Title has no row nothing is written. Use _myreadstring first to guarantee the
// row.
mostCurrent._starter._sql1.ExecNonQuery2("UPDATE SetVar SET Val=? WHERE Title=? ",Common.ArrayToList(new Object[]{_val,_title}));
return "";
}
public static String  _sharecontent(anywheresoftware.b4a.BA _ba,String _text,String _title) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",_text);
// Plain-text send intent shown through a chooser titled _title.
_i.WrapAsIntentChooser(_title);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA==null ? _ba : _ba.processBA,_i.getObject());
return "";
}
public static String  _sharecontentfile(anywheresoftware.b4a.BA _ba,Object _path,String _text) throws Exception{
fileprovider _fp = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_fp = new fileprovider();
_fp._initialize(_ba.processBA==null ? _ba : _ba.processBA);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("image/*");
// _path goes in as the stream extra with an image MIME type, and _text is used only as the chooser
// title, not as message text.
_i.PutExtra("android.intent.extra.STREAM",_path);
_i.WrapAsIntentChooser(_text);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA==null ? _ba : _ba.processBA,_i.getObject());
return "";
}
public static String  _shortennumber(anywheresoftware.b4a.BA _ba,float _value) throws Exception{
String _tag = "";
_tag = "";
// Example: 1,234,567 gives "1.23M", 1500 gives "1.5k", and 999 stays "999". Values under 1000,
// including negatives, get no suffix.
if (_value>=1000000000) { 
_tag = "G";
_value = (float) (_value/(double)1000000000);
 }else if(_value>=1000000) { 
_tag = "M";
_value = (float) (_value/(double)1000000);
 }else if(_value>=1000) { 
_tag = "k";
_value = (float) (_value/(double)1000);
 };
return anywheresoftware.b4a.keywords.Common.NumberFormat(_value,1,2)+_tag;
}
public static long  _sizeallfiles(anywheresoftware.b4a.BA _ba,String _folder_path) throws Exception{
long _count = 0L;
anywheresoftware.b4a.BA.IterableList group5 = null;
int index5 = 0;
int groupLen5 = 0;
Object _name = null;
_count = 0L;
group5 = Common.File.ListFiles(_folder_path);
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_name = group5.Get(index5);index5 = index5 + 1;
// Unlike _calcsize this is not recursive. It skips any path containing "asse" and sums only names
// ending in .jpg, .mp3 or .txt, with a case-sensitive match.
if (Common.Not(Common.File.Combine(_folder_path,BA.ObjectToString(_name)).contains("asse"))) { 
if (Common.File.Combine(_folder_path,BA.ObjectToString(_name)).endsWith(".jpg") || Common.File.Combine(_folder_path,BA.ObjectToString(_name)).endsWith(".mp3") || Common.File.Combine(_folder_path,BA.ObjectToString(_name)).endsWith(".txt")) { 
_count = _count+Common.File.Size(_folder_path,BA.ObjectToString(_name));
 };
 };
 }
;
return _count;
}
public static boolean  _validatemobilenumber(anywheresoftware.b4a.BA _ba,String _mob) throws Exception{
try { 
// IsMatch must match the whole string: "09" followed by 1 and any digit, 3 and 1–9, or 2 and 1–9,
// then 3 and 4 digits with optional hyphens. "09123456789" and "0912-345-6789" both pass. A regex
// error yields false.
return anywheresoftware.b4a.keywords.Common.Regex.IsMatch("09(1[0-9]|3[1-9]|2[1-9])-?[0-9]{3}-?[0-9]{4}",_mob);
 } 
       catch (Exception e) {
			(_ba.processBA==null ? _ba : _ba.processBA).setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static boolean  _verify_email(anywheresoftware.b4a.BA _ba,String _email) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\w+@\\w+\\.\\w+",_email);
return _m.Find();
}
public static boolean  _verify_username(anywheresoftware.b4a.BA _ba,String _username) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Anchored: three or more characters, all letters, digits, dot, underscore or hyphen. An empty
// string fails.
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^[a-zA-Z0-9._-]{3,}$",_username);
return _m.Find();
}
public static int  _setfontsize(anywheresoftware.b4a.BA _ba,int _s) throws Exception{
return 14;
}
}
