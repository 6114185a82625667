/*
 * Asks the user to confirm an exit by repeated requests, and closes the app once those requests
 * come close together. Each call to _exitconfirmsubquithere shows a toast and adds 1.3 to a shared
 * counter. A one-second timer takes 0.49 off that counter, and a 100 ms timer exits the
 * application once it reaches 2. _initialize must run first, since it creates the BA, starts both
 * timers and stores the message.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import tastytoastwrapper.tastytoastWrapper;

public class backconfirmtoexitapp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalrolin.free.mobile.lightroompresets.backconfirmtoexitapp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zalrolin.free.mobile.lightroompresets.backconfirmtoexitapp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _timeroneexit = null;
public anywheresoftware.b4a.objects.Timer _timertwoexit = null;
public float _countforexit = 0f;
public String _texttoshowexit = "";
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_timeroneexit = new anywheresoftware.b4a.objects.Timer();
_timertwoexit = new anywheresoftware.b4a.objects.Timer();
_countforexit = 0f;
_texttoshowexit = "";
return "";
}
/**
 * Two calls with one decay tick between them give 1.3 - 0.49 + 1.3 = 2.11, which is enough to
 * exit. With two ticks between them, 1.3 - 0.98 + 1.3 = 1.62 and nothing happens.
 */
public String  _exitconfirmsubquithere() throws Exception{
tastytoastWrapper _tw1 = null;
_tw1 = new tastytoastWrapper();
_tw1.Initialize(ba);
_tw1.showDefaultToast(_texttoshowexit);
// Each confirm request raises the counter; two quick requests reach the exit threshold
_countforexit = (float) (_countforexit+1.3);
return "";
}
/**
 * innerInitialize has to come first because it runs _class_globals, which creates the Timer
 * objects initialized here. The event prefixes tie the timers to the _tick methods below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _texttoshowsure) throws Exception{
innerInitialize(_ba);
_countforexit = (float) (0);
_timeroneexit.Initialize(ba,"TimerOneEXit",(long) (1000));
_timeroneexit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timertwoexit.Initialize(ba,"TimerTwoExit",(long) (100));
_timertwoexit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_texttoshowexit = _texttoshowsure;
return "";
}
public String  _timeroneexit_tick() throws Exception{
// The counter decays every second so that only close requests add up
if (_countforexit>0) { 
// Clamped at zero so that a long pause does not push the counter negative and demand extra
// requests later.
_countforexit = (float) Math.max(0,_countforexit-0.49);
 };
return "";
}
public String  _timertwoexit_tick() throws Exception{
// Checked ten times a second, so the exit follows a qualifying request within about 100 ms.
if (_countforexit>=2) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
