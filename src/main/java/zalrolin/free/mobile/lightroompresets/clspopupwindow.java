/*
 * Builds a floating window as a panel added to a caller-supplied parent, holding a title label,
 * resize and close buttons, and a content panel that callers fill through AsPanel. Every geometry
 * change goes through SetLayout, which stores the outer rectangle in wleft, wtop, wwidth and
 * wheight and derives each child's position from it and from borderwidth. This lets SetBorder and
 * the resize button lay out again from the stored values. The resize button toggles the maximized
 * flag, saving the current rectangle before maximizing and restoring it, clamped, afterwards.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A titled window over a parent panel: title bar with resize and close buttons, a content panel below it
 * and a border. The close button calls the module's sub named in EnableCloseButton with the window.
 */
public class clspopupwindow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalrolin.free.mobile.lightroompresets.clspopupwindow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zalrolin.free.mobile.lightroompresets.clspopupwindow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwindow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnresize = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
/**
 * The module whose sub the close button calls when callclosesub is set.
 */
public Object _mmodule = null;
public boolean _callclosesub = false;
public String _closesubname = "";
/**
 * None of the four limits is set anywhere in this class, so the caller must assign them before the
 * resize button is used.
 */
public int _minimumwidthafterresize = 0;
public int _minimumheightafterresize = 0;
public int _maximumwidthafterresize = 0;
public int _maximumheightafterresize = 0;
public boolean _maximized = false;
public int _borderwidth = 0;
/**
 * Last rectangle passed to SetLayout; SetBorder and the resize button reuse it.
 */
public int _wleft = 0;
public int _wtop = 0;
public int _wwidth = 0;
public int _wheight = 0;
/**
 * Rectangle saved just before maximizing, restored by the next press of the resize button.
 */
public int _savedleft = 0;
public int _savedtop = 0;
public int _savedwidth = 0;
public int _savedheight = 0;
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
/**
 * Views meant for the window go here so they stay below the title bar and inside the border.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _aspanel() throws Exception{
return _pnlcontent;
}
public String  _btnclose_click() throws Exception{
if (_callclosesub) { 
// The window itself is passed as the only argument; it stays on screen until that sub calls Close.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mmodule,_closesubname,this);
 }else {
_close();
 };
return "";
}
/** Toggles between the maximum size (centred in the parent) and the size before, kept within the minimum and maximum. */
public String  _btnresize_click() throws Exception{
android.view.View _parent = null;
if (_maximized) { 
_maximized = __c.False;
// Each saved size is clamped between the minimum and maximum: a saved width of 500 with limits of
// 100 and 400 comes back as 400.
_setlayout(_savedleft,_savedtop,Math.max(_minimumwidthafterresize,Math.min(_savedwidth,_maximumwidthafterresize)),Math.max(_minimumheightafterresize,Math.min(_savedheight,_maximumheightafterresize)));
 }else {
// The current rectangle is saved only on the way to maximized, so pressing twice returns to it.
_savedleft = _wleft;
_savedtop = _wtop;
_savedwidth = _wwidth;
_savedheight = _wheight;
_maximized = __c.True;
_parent = (android.view.View)(_pnlwindow.getObject().getParent());
// Centres the maximum-size window in the parent: a 1080-wide parent with a maximum width of 800
// gives a left edge of 140.
_setlayout((int) ((_parent.getWidth()-_maximumwidthafterresize)/2),(int) ((_parent.getHeight()-_maximumheightafterresize)/2),_maximumwidthafterresize,_maximumheightafterresize);
 };
return "";
}
public String  _class_globals() throws Exception{
_pnlwindow = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnresize = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnlcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_callclosesub = __c.False;
_closesubname = "";
_maximized = __c.False;
_borderwidth = 0;
return "";
}
public String  _close() throws Exception{
// Removes the whole window, with its children, from the parent; the object keeps its fields.
_pnlwindow.RemoveView();
return "";
}
public String  _colorw(int _color) throws Exception{
// Colours only the content area; the window panel's own colour shows as the border.
_pnlcontent.setColor(_color);
return "";
}
/** When callSub is True the close button calls subName(window) of the module, which closes it; else it closes at once. */
public String  _enableclosebutton(boolean _enable,boolean _callsub,String _subname) throws Exception{
_btnclose.setVisible(_enable);
_callclosesub = _callsub;
_closesubname = _subname;
return "";
}
public String  _enableresizebutton(boolean _enable) throws Exception{
_btnresize.setVisible(_enable);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,int _left,int _top,int _width,int _height,Object _module) throws Exception{
innerInitialize(_ba);
_mmodule = _module;
// The window's click event keeps taps from reaching the views behind it.
_pnlwindow.Initialize(ba,"pnlwindow");
_parent.AddView((android.view.View)(_pnlwindow.getObject()),_left,_top,_width,_height);
_lbltitle.Initialize(ba,"");
_lbltitle.setGravity((int) (android.view.Gravity.CENTER_VERTICAL|android.view.Gravity.LEFT));
_lbltitle.getObject().setPadding(__c.DipToCurrent((int) (8)),(int) (0),(int) (0),(int) (0));
// Children are added with zero size; the SetLayout call at the end gives them their real
// positions.
_pnlwindow.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_btnresize.Initialize(ba,"btnresize");
// The resize button shows a white square character.
_btnresize.setText(BA.ObjectToCharSequence("\u25a1"));
_btnclose.Initialize(ba,"btnclose");
_btnclose.setText(BA.ObjectToCharSequence("X"));
for (anywheresoftware.b4a.objects.ButtonWrapper _b : new anywheresoftware.b4a.objects.ButtonWrapper[] {_btnresize,_btnclose}) {
// Colour 0 is fully transparent, so the title background shows behind the buttons.
_b.setColor((int) (0));
_b.getObject().setPadding((int) (0),(int) (0),(int) (0),(int) (0));
_b.setTextColor(__c.Colors.White);
_pnlwindow.AddView((android.view.View)(_b.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 }
;
_pnlcontent.Initialize(ba,"");
_pnlwindow.AddView((android.view.View)(_pnlcontent.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_setlayout(_left,_top,_width,_height);
return "";
}
/** The window is filled with the border colour; title and content sit inside the border. */
public String  _setborder(int _color,int _width) throws Exception{
_pnlwindow.setColor(_color);
_borderwidth = _width;
// Lays out again with the stored rectangle so the new inset takes effect at once.
_setlayout(_wleft,_wtop,_wwidth,_wheight);
return "";
}
public String  _setlayout(int _left,int _top,int _width,int _height) throws Exception{
int _b = 0;
int _th = 0;
_wleft = _left;
_wtop = _top;
_wwidth = _width;
_wheight = _height;
_b = _borderwidth;
// The title bar, and each square button, is 30dip high; with density 2 that is 60 pixels.
_th = __c.DipToCurrent((int) (30));
_pnlwindow.SetLayoutAnimated((int) (0),_left,_top,_width,_height);
_lbltitle.SetLayoutAnimated((int) (0),_b,_b,(int) (_width-2*_b),_th);
// Buttons are right-aligned inside the border: width 300, border 2 and th 60 put the close button
// at 238 and the resize button at 178.
_btnclose.SetLayoutAnimated((int) (0),(int) (_width-_b-_th),_b,_th,_th);
_btnresize.SetLayoutAnimated((int) (0),(int) (_width-_b-2*_th),_b,_th,_th);
// The content panel starts under the title and loses the border on all four sides: height 400,
// border 2 and th 60 give 400 - 4 - 60 = 336.
_pnlcontent.SetLayoutAnimated((int) (0),_b,(int) (_b+_th),(int) (_width-2*_b),(int) (_height-2*_b-_th));
return "";
}
public String  _settitlebackground(android.graphics.drawable.Drawable _background) throws Exception{
_lbltitle.setBackground(_background);
return "";
}
public String  _settitletext(String _text) throws Exception{
_lbltitle.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _settitletextcolor(int _color) throws Exception{
_lbltitle.setTextColor(_color);
// The buttons take the same colour so their characters match the title text.
_btnclose.setTextColor(_color);
_btnresize.setTextColor(_color);
return "";
}
public String  _settitletextsize(int _size) throws Exception{
_lbltitle.setTextSize((float) (_size));
return "";
}
/**
 * Stores the sender so Sender() can return it, and reports that no sub is handled by this method.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
