/*
 * Tracks one audio item and its icon view: it checks for, reports on and deletes the MP3 file
 * M<id>.mp3 in the internal folder, and switches the icon and the shared sound flag. The id lives
 * in starter._mediaid, which the whole process shares, not in this object. _checksoundfileexists
 * is the only method here that sets the id, from _naudio, and only when starter._mediapos is 0.
 * _deleting and _sounding use whatever id is stored at the time, so calling _checksoundfileexists
 * first ties them to this instance's audio. _initialize must run before the others.
 */
package ir.brirotro.nahjolbalaghe1403;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class nahjcsound extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static and shared by all instances; the first instance to initialize fills it.
 */
private static HashMap<String, Method> htSubs;
/**
 * Builds the BA once per instance, then resets the fields through _class_globals, by reflection in
 * shell mode or through raiseEvent2 otherwise.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "ir.brirotro.nahjolbalaghe1403.nahjcsound");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", ir.brirotro.nahjolbalaghe1403.nahjcsound.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsound = null;
public int _naudio = 0;
public String _surl = "";
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;
public boolean _issucs = false;
public ir.brirotro.nahjolbalaghe1403.main _main = null;
public ir.brirotro.nahjolbalaghe1403.starter _starter = null;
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
public String  _class_globals() throws Exception{
_imgsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
_naudio = 0;
_surl = "";
_ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_issucs = false;
return "";
}
public boolean  _checksoundfileexists() throws Exception{
// with no playback position, the media id is this audio's number
if (ir.brirotro.nahjolbalaghe1403.starter._mediapos==0) { 
// Example: with _naudio 12 and no position, the id becomes "12" and the file checked is M12.mp3. A
// nonzero position keeps the id already stored in starter.
ir.brirotro.nahjolbalaghe1403.starter._mediaid = ""+BA.NumberToString(_naudio);};
// The file check always runs, even when the id was left unchanged, so the result reflects the id
// currently in starter.
if (_myfunc._filecheck(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+ir.brirotro.nahjolbalaghe1403.starter._mediaid+".mp3")==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Returns true only when the file existed and _filedelete reported success, and only then resets
 * the icon through _soundoff. A missing file returns false without any error.
 */
public boolean  _deleting() throws Exception{
boolean _isok = false;
_isok = anywheresoftware.b4a.keywords.Common.False;
try { 
if (_myfunc._filecheck(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+ir.brirotro.nahjolbalaghe1403.starter._mediaid+".mp3")) { 
_isok = _myfunc._filedelete(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+ir.brirotro.nahjolbalaghe1403.starter._mediaid+".mp3");
 };
if (_isok) { 
_soundoff();};
} 
       catch (Exception e) {
			// Records the exception and reports it through _myclass1._seterror. The return value
			// is whatever _isok held when the exception was thrown.
			ba.setLastException(e);
ir.brirotro.nahjolbalaghe1403.starter._myclass1._seterror(_myfunc._modulename(ba,this)+"-"+_myfunc._exceptiontostring(ba,anywheresoftware.b4a.keywords.Common.LastException(ba)),anywheresoftware.b4a.keywords.Common.True);
 };
return _isok;
}
/**
 * Binds the BA context and stores the icon view and the audio number; the other methods read these
 * and must run after this one.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _icon,int _audio) throws Exception{
innerInitialize(_ba);
_imgsound = _icon;
_naudio = _audio;
return "";
}
/**
 * On success it shows play5.png and returns true, but it never changes starter._issound.
 */
public boolean  _sounding() throws Exception{
boolean _aok = false;
_aok = anywheresoftware.b4a.keywords.Common.False;
try { 
if (_myfunc._filecheck(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+ir.brirotro.nahjolbalaghe1403.starter._mediaid+".mp3")) { 
_aok = anywheresoftware.b4a.keywords.Common.True;
_imgsound.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play5.png").getObject());
 }else {
// Shows a short toast when the file for the current id is absent, then returns false without
// changing the icon.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر، فایل صوتی، در دسترس نیست ! کمی بعد اقدام کنید . "),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
} 
       catch (Exception e) {
			ba.setLastException(e);
ir.brirotro.nahjolbalaghe1403.starter._myclass1._seterror(_myfunc._modulename(ba,this)+"-"+_myfunc._exceptiontostring(ba,anywheresoftware.b4a.keywords.Common.LastException(ba)),anywheresoftware.b4a.keywords.Common.True);
 };
return _aok;
}
/**
 * Sets the shared sound flag to "0", passes it to _setvar under IsSound, shows play4.png, and
 * always returns false.
 */
public boolean  _soundoff() throws Exception{
ir.brirotro.nahjolbalaghe1403.starter._issound = "0";
_myfunc._setvar(ba,"IsSound",ir.brirotro.nahjolbalaghe1403.starter._issound);
_imgsound.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play4.png").getObject());
return anywheresoftware.b4a.keywords.Common.False;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and always returns SubNotFound, so this class exposes no subs through callSub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
