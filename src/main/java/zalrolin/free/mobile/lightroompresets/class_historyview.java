/*
 * Keeps a list of recently viewed entries, stored as lines of recent.txt in the internal directory
 * and mirrored into main._list_recentpresets. Adding and removing reread the file first, edit
 * _list_recent, write a copy back and reread again. That way the shared list points at what was
 * last loaded from disk. _initialize creates the file when it is missing and must run before the
 * other methods.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class class_historyview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalrolin.free.mobile.lightroompresets.class_historyview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zalrolin.free.mobile.lightroompresets.class_historyview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _list_recent = null;
public int _max_count = 0;
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
/**
 * Reloads the list from disk as a side effect, then does an exact, case-sensitive string match and
 * stops at the first hit. An empty file yields false because the loop limit is -1.
 */
public boolean  _check_da_tontai(String _stringcantim) throws Exception{
boolean _trave = false;
int _i = 0;
_trave = __c.False;
_list_recent = __c.File.ReadList(__c.File.getDirInternal(),"recent.txt");
main._list_recentpresets = _list_recent;
{
final int step3 = 1;
final int limit3 = (int) (_list_recent.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_stringcantim).equals(BA.ObjectToString(_list_recent.Get(_i)))) { 
_trave = __c.True;
if (true) break;
 };
 }
};
return _trave;
}
/**
 * Builds a new List with the same items in the same order. It reads _list_recent as currently
 * loaded, without touching the file.
 */
public anywheresoftware.b4a.objects.collections.List  _chuyensanglistempfix() throws Exception{
anywheresoftware.b4a.objects.collections.List _chuyensanglistempfix = null;
int _i = 0;
_chuyensanglistempfix = new anywheresoftware.b4a.objects.collections.List();
_chuyensanglistempfix.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_list_recent.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_chuyensanglistempfix.Add(_list_recent.Get(_i));
 }
};
return _chuyensanglistempfix;
}
public String  _class_globals() throws Exception{
_list_recent = new anywheresoftware.b4a.objects.collections.List();
_max_count = (int) (50);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_list_recent.Initialize();
if (__c.File.Exists(__c.File.getDirInternal(),"recent.txt")) { 
_list_recent = __c.File.ReadList(__c.File.getDirInternal(),"recent.txt");
main._list_recentpresets = _list_recent;
 }else {
// Writing an empty list first guarantees that recent.txt exists, so every later ReadList finds it.
__c.File.WriteList(__c.File.getDirInternal(),"recent.txt",_list_recent);
_list_recent = __c.File.ReadList(__c.File.getDirInternal(),"recent.txt");
main._list_recentpresets = _list_recent;
 };
return "";
}
/**
 * The resumable sub runs until its first Sleep, so the caller gets control back before the new
 * entry is saved to disk.
 */
public void  _them_vao_recent(String _stringjsonmap) throws Exception{
ResumableSub_them_vao_Recent rsub = new ResumableSub_them_vao_Recent(this,_stringjsonmap);
rsub.resume(ba, null);
}
public static class ResumableSub_them_vao_Recent extends BA.ResumableSub {
public ResumableSub_them_vao_Recent(zalrolin.free.mobile.lightroompresets.class_historyview parent,String _stringjsonmap) {
this.parent = parent;
this._stringjsonmap = _stringjsonmap;
}
zalrolin.free.mobile.lightroompresets.class_historyview parent;
String _stringjsonmap;

// Adds the entry when it is not yet in the list, dropping the oldest one once the list is full
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States run 0 → 1, then straight to 8 if the entry already exists. Otherwise they run 3 → 4,
    // through 6 and 9 when the list is full, then 7 → 10 → 8 → -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._list_recent = parent.__c.File.ReadList(parent.__c.File.getDirInternal(),"recent.txt");
main._list_recentpresets = parent._list_recent;
if (true) break;

case 1:
this.state = 8;
if (parent._check_da_tontai(_stringjsonmap)==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// With exactly 50 entries, the oldest at index 0 is dropped and the new one is appended at the
// end, keeping the count at 50.
if (parent._list_recent.getSize()==parent._max_count) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._list_recent.RemoveAt((int) (0));
// Sleep(0) leaves resume and comes back later in state 9, which leads on to the add in state 7.
parent.__c.Sleep(parent.getActivityBA(),this,(int) (0));
this.state = 9;
return;

case 7:
this.state = 8;
parent._list_recent.Add(_stringjsonmap);
parent.__c.Sleep(parent.getActivityBA(),this,(int) (0));
this.state = 10;
return;

case 8:
this.state = -1;
if (true) break;

case 9:
this.state = 7;
if (true) break;

case 10:
this.state = 8;
// Rereading after the write makes the shared list match the file just written.
parent.__c.File.WriteList(parent.__c.File.getDirInternal(),"recent.txt",parent._chuyensanglistempfix());
parent._list_recent = parent.__c.File.ReadList(parent.__c.File.getDirInternal(),"recent.txt");
main._list_recentpresets = parent._list_recent;
if (true) break;

            }
        }
    }
}
public String  _xoakhoi_recent(String _stringjsonmap) throws Exception{
int _i = 0;
_list_recent = __c.File.ReadList(__c.File.getDirInternal(),"recent.txt");
main._list_recentpresets = _list_recent;
// An entry that is not present leaves the file untouched.
if (_check_da_tontai(_stringjsonmap)==__c.True) { 
{
final int step3 = 1;
final int limit3 = (int) (_list_recent.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_stringjsonmap).equals(BA.ObjectToString(_list_recent.Get(_i)))) { 
_list_recent.RemoveAt(_i);
// Breaking matters because limit3 was fixed before the removal; going on would read one index past
// the shortened list. Only the first matching copy is removed.
if (true) break;
 };
 }
};
__c.File.WriteList(__c.File.getDirInternal(),"recent.txt",_chuyensanglistempfix());
_list_recent = __c.File.ReadList(__c.File.getDirInternal(),"recent.txt");
main._list_recentpresets = _list_recent;
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
