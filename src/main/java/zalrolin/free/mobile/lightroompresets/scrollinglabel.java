/*
 * Custom view class that fills a designer-supplied panel with a black background and one label.
 * _initialize only sets up the class's BA and its globals. _designercreateview then takes over the
 * base view and creates the label, and _settext writes to that label, so the designer call has to
 * come first. callSub answers no sub by name.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** A one-line label (light text on black) whose text scrolls when it is wider than the label. */
public class scrollinglabel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Each instance gets its own BA once; the static htSubs is loaded by the first instance
        // and shared by the ones after it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalrolin.free.mobile.lightroompresets.scrollinglabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called directly by reflection; otherwise it is raised as
        // an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zalrolin.free.mobile.lightroompresets.scrollinglabel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
android.widget.TextView _tv = null;
_mbase.setObject((android.view.ViewGroup)(_base));
_mbase.setColor(__c.Colors.Black);
_lbltext.Initialize(ba,"");
// Light grey text on the black panel.
_lbltext.setTextColor(__c.Colors.RGB((int) (230),(int) (230),(int) (230)));
_lbltext.setTextSize((float) (18));
_lbltext.setGravity((int) (android.view.Gravity.CENTER_VERTICAL|android.view.Gravity.LEFT));
_tv = _lbltext.getObject();
// marquee: only text wider than the label moves
_tv.setSingleLine(true);
_tv.setHorizontallyScrolling(true);
_tv.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
// -1 repeats the marquee without end.
_tv.setMarqueeRepeatLimit(-1);
// Android runs a marquee only on a selected TextView, so without this the text stays still.
_tv.setSelected(true);
// -1 width and height are MATCH_PARENT, so the label fills the base panel.
_mbase.AddView((android.view.View)(_lbltext.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _settext(String _text) throws Exception{
_lbltext.setText(BA.ObjectToCharSequence(_text));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every method name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
