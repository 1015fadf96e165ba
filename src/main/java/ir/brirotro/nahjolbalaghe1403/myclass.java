/*
 * Wraps a class whose BA is created by _initialize. innerInitialize builds the BA once per object,
 * loads the sub table once per class into the static htSubs, and raises class_globals on every
 * call. _checkinternet starts the ResumableSub_CheckInternet state machine, which writes its
 * results into the starter's isinternet, isdata and lastversion fields. callSub records the sender
 * and resolves no subs itself.
 */
package ir.brirotro.nahjolbalaghe1403;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The starter's helper class: checks the connection and the site's last version, and logs errors.
 */
public class myclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Shared by all instances, so the class is scanned by reflection only for the first one.
 */
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// A second _initialize call keeps the existing BA and only raises class_globals again.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "ir.brirotro.nahjolbalaghe1403.myclass");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public ir.brirotro.nahjolbalaghe1403.starter _starter = null;
public ir.brirotro.nahjolbalaghe1403.myfunc _myfunc = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _seterror(String _text,boolean _flag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("1",_text,0);
return "";
}
public void  _checkinternet() throws Exception{
ResumableSub_CheckInternet rsub = new ResumableSub_CheckInternet(this);
rsub.resume(ba, null);
}
/**
 * Sets isinternet from the connection; when connected, asks the site for its last version and
 * sets isdata to "1" when it answered, else "0".
 */
public static class ResumableSub_CheckInternet extends BA.ResumableSub {
public ResumableSub_CheckInternet(ir.brirotro.nahjolbalaghe1403.myclass parent) {
this.parent = parent;
}
ir.brirotro.nahjolbalaghe1403.myclass parent;
ir.brirotro.nahjolbalaghe1403.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume runs states until one of them returns. State 0 branches to 1 or to 4. State 1
    // starts the job and returns to wait. When jobdone arrives, the sub re-enters at state 6.
    // States 4 and 6 both lead to 5, which sets -1, and the next pass of the loop returns.
    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
//if
this.state = 5;
parent._starter._isinternet = parent._myfunc._isconnectedtointernet(ba) ? "1" : "0";
if ((parent._starter._isinternet).equals("1")) { 
this.state = 1;
}else {
this.state = 4;
}if (true) break;

case 1:
this.state = 6;
_j = parent._myfunc._gethttpjob(ba,"/mobile/GetLastVersion.aspx","","LastVersion","myclass");
// Registers this sub for the job's jobdone event; when it fires, resume is called again with state
// already set to 6.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (_j));
return;
case 6:
//if
this.state = 5;
if (_j._success) { 
// The version string is trimmed, so trailing whitespace or a newline in the response is not
// stored.
parent._starter._lastversion = _j._getstring().trim();
parent._starter._isdata = "1";
}else {
parent._starter._isdata = "0";
}_j._release();
if (true) break;

case 4:
this.state = 5;
parent._starter._isdata = "0";
if (true) break;

case 5:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
