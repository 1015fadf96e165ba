/*
 * Holds an image view, a page range and a display width, and builds an HTML document that shows
 * two JPEG images per page from the internal folder. It also switches a shared picture flag and
 * the icon in the image view. _initialize must run first: it binds the BA context through
 * innerInitialize and stores the values that every other method reads. _picturing calls
 * _checkpicturefileexists before writing any markup, so a partial set of files yields an empty
 * string instead of tags for missing images. _picturing sets starter._dispicture to "0" and
 * _pictureoff sets it to "1", and each passes the value to _myfunc._setvar under the key
 * DIsPicture.
 */
package ir.brirotro.nahjolbalaghe1403;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class nahjcpicture extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so every instance shares one sub lookup table, which is loaded by the first instance
 * that initializes.
 */
private static HashMap<String, Method> htSubs;
/**
 * Creates the BA only on the first call for this instance. It then runs _class_globals, by
 * reflection in shell mode or through raiseEvent2 otherwise, so the fields are reset before
 * _initialize overwrites them.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "ir.brirotro.nahjolbalaghe1403.nahjcpicture");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", ir.brirotro.nahjolbalaghe1403.nahjcpicture.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpic = null;
public int _npage1 = 0;
public int _npage2 = 0;
public int _nwidth = 0;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;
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
/**
 * Resets the fields to fresh wrappers and zeros; _initialize replaces _imgpic with the caller's
 * view right after.
 */
public String  _class_globals() throws Exception{
_imgpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_npage1 = 0;
_npage2 = 0;
_nwidth = 0;
_ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
return "";
}
// True only when every "p" and every "q" page image of the range exists in the internal folder.
public boolean  _checkpicturefileexists() throws Exception{
int _ii = 0;
boolean _isokpic = false;
_ii = 0;
// Starts true and is cleared only when a file check fails, so an empty range (last page below
// first) returns true.
_isokpic = anywheresoftware.b4a.keywords.Common.True;
{
final int step = 1;
// The range includes the last page: with pages 3 to 5 this loop checks p3.jpg, p4.jpg and p5.jpg.
final int limit = _npage2;
_ii = _npage1 ;
for (;_ii <= limit ;_ii = _ii + step ) {
if (_myfunc._filecheck(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_ii)+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
_isokpic = anywheresoftware.b4a.keywords.Common.False;
// Stops at the first missing file, since one gap already decides the result.
if (true) break;
 };
 }
};
{
final int step = 1;
final int limit = _npage2;
// This loop runs even when the first loop found a gap, and the result stays false either way. With
// pages 3 to 5 it checks q21.jpg, q22.jpg and q23.jpg, each page number offset by 18.
_ii = _npage1 ;
for (;_ii <= limit ;_ii = _ii + step ) {
if (_myfunc._filecheck(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"q"+BA.NumberToString((_ii+18))+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
_isokpic = anywheresoftware.b4a.keywords.Common.False;
if (true) break;
 };
 }
};
return _isokpic;
}
/**
 * Must be called before any other method, because the page range and width it stores drive every
 * loop and size in this class.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _pic,int _firstpage,int _lastpage,int _width) throws Exception{
innerInitialize(_ba);
_imgpic = _pic;
_npage1 = _firstpage;
_npage2 = _lastpage;
_nwidth = _width;
return "";
}
/**
 * Sets the shared flag to "1", shows Pic0.png from the assets in the view, and always returns
 * false.
 */
public boolean  _pictureoff() throws Exception{
ir.brirotro.nahjolbalaghe1403.starter._dispicture = "1";
_myfunc._setvar(ba,"DIsPicture",ir.brirotro.nahjolbalaghe1403.starter._dispicture);
_imgpic.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Pic0.png").getObject());
return anywheresoftware.b4a.keywords.Common.False;
}
// Builds an HTML page with the page images; returns an empty string when an image is missing.
public String  _picturing() throws Exception{
String _html = "";
int _height = 0;
int _ii = 0;
_html = "";
_height = 0;
_ii = 0;
try { 
if (_checkpicturefileexists()==anywheresoftware.b4a.keywords.Common.False) { 
// Returns before the flag or the icon is touched, so a missing image leaves the shared state as it
// was.
if (true) return _html;};
// image height for the given width, at a 679:466 ratio
_height = (int)((_nwidth*679)/(double)466);
_html = "<!DOCTYPE html><html><head></head><body>";
{
final int step = 1;
final int limit = _npage2;
_ii = _npage1 ;
// Pages run in ascending order. Each page adds its p image, then its q image (page + 18), and both
// carry the same height and width and are followed by a line break.
for (;_ii <= limit ;_ii = _ii + step ) {
_html = _html+"<img  "+"src=\"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_ii)+".jpg")+"\" ";
_html = _html+" style="+"\"height:"+BA.NumberToString(_height)+"px;width:"+BA.NumberToString(_nwidth)+"px;"+"\""+" />"+"<br />";
_html = _html+"<img  "+"src=\"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"q"+BA.NumberToString((_ii+18))+".jpg")+"\" ";
_html = _html+" style="+"\"height:"+BA.NumberToString(_height)+"px;width:"+BA.NumberToString(_nwidth)+"px;"+"\""+" />"+"<br />";
 }
};
_html = _html+"</body></html>";
// The flag and icon change only after the whole document is built, so a failure while building
// leaves them unchanged.
ir.brirotro.nahjolbalaghe1403.starter._dispicture = "0";
_myfunc._setvar(ba,"DIsPicture",ir.brirotro.nahjolbalaghe1403.starter._dispicture);
_imgpic.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Pic1.png").getObject());
if (true) return _html;
} 
       catch (Exception e) {
			// Records the exception and passes the module name and exception text to
			// _myclass1._seterror. The method then returns whatever markup was built so far.
			ba.setLastException(e);
ir.brirotro.nahjolbalaghe1403.starter._myclass1._seterror(_myfunc._modulename(ba,this)+"-"+_myfunc._exceptiontostring(ba,anywheresoftware.b4a.keywords.Common.LastException(ba)),anywheresoftware.b4a.keywords.Common.True);
 };
return _html;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
