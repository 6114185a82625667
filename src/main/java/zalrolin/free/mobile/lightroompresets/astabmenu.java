/*
 * Builds a row of equal-width tabs inside a base panel and tracks which one is selected. AddTab
 * only stores a _tabdata record in the tabs list. CommitChanges then clears the base and creates
 * one vertical layout per record, with an icon, a label and a pressed or normal background. A tap
 * raises tab_click on this class's own BA, which reads the index stored as the view's tag and
 * hands it to SetTab. SetTab updates currentindex, recolours the labels through UpdateTabs and
 * raises TabClick through the callback BA. DesignerCreateView must supply the base before
 * CommitChanges runs.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The bottom tab bar: one tab per AddTab (icon over text) across the base view, laid out by CommitChanges.
 * A tap selects the tab and raises <event>_TabClick(index) in the callback module.
 */
public class astabmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances of the class: the sub table is loaded by reflection for the first
     * instance and reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalrolin.free.mobile.lightroompresets.astabmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zalrolin.free.mobile.lightroompresets.astabmenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public BA _callbackba = null;
/**
 * Prefix of the raised event name, so "Menu" gives "Menu_TabClick".
 */
public String _meventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Holds _tabdata records in AddTab order; a record's position here is the index used by SetTab,
 * the view tag and TabClick.
 */
public anywheresoftware.b4a.objects.collections.List _tabs = null;
public int _currentindex = 0;
public int _selectedtabtextcolor = 0;
public int _tabclickcolor = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _text_font = null;
/**
 * Measured in dip: CommitChanges multiplies it by the screen density before using it as the
 * label's top padding.
 */
public float _texticon_padding = 0f;
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
/**
 * Only records the tab; nothing appears on screen until CommitChanges rebuilds the views, so tabs
 * added after a commit need another commit.
 */
public String  _addtab(int _color,String _text,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _icon,String _tag) throws Exception{
zalrolin.free.mobile.lightroompresets.astabmenu._tabdata _t = null;
_t = new zalrolin.free.mobile.lightroompresets.astabmenu._tabdata();
_t.Initialize();
_t.Color = _color;
_t.Text = _text;
_t.Icon = _icon;
_t.Tag = _tag;
_tabs.Add((Object)(_t));
return "";
}
/**
 * Runs from innerInitialize, so every new instance starts with white selected text, gray pressed
 * colour and a 13-point default font.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tabs = new anywheresoftware.b4a.objects.collections.List();
_currentindex = (int) (0);
_selectedtabtextcolor = __c.Colors.White;
_tabclickcolor = __c.Colors.Gray;
_text_font = _xui.CreateFont(android.graphics.Typeface.DEFAULT,(float) (13));
_texticon_padding = (float) (0);
return "";
}
/** Builds the tabs: equal widths across the base, the icon above the text, the tab click colour while pressed. */
public String  _commitchanges() throws Exception{
android.widget.LinearLayout _row = null;
android.widget.LinearLayout _tab = null;
android.widget.ImageView _iv = null;
android.graphics.drawable.StateListDrawable _sld = null;
zalrolin.free.mobile.lightroompresets.astabmenu._tabdata _t = null;
int _i = 0;
// Clearing first lets CommitChanges be called again to rebuild from the current tabs list without
// leaving the old row behind.
_mbase.RemoveAllViews();
_row = new android.widget.LinearLayout(ba.context);
// A width and height of -1 are MATCH_PARENT, so the row fills the whole base.
_mbase.AddView((android.view.View)(_row),(int) (0),(int) (0),(int) (-1),(int) (-1));
{
final int step4 = 1;
// With no tabs the limit is -1 and the loop body never runs, leaving an empty row.
final int limit4 = (int) (_tabs.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_t = (zalrolin.free.mobile.lightroompresets.astabmenu._tabdata)(_tabs.Get(_i));
_tab = new android.widget.LinearLayout(ba.context);
_tab.setOrientation(android.widget.LinearLayout.VERTICAL);
_tab.setGravity(android.view.Gravity.CENTER);
// The tag carries the index to tab_click, which has only the sender view to work from.
_tab.setTag((Object)(_i));
_sld = new android.graphics.drawable.StateListDrawable();
// StateListDrawable uses the first state that matches, and the empty state set matches everything,
// so the pressed entry must be added before it or it would never show.
_sld.addState(new int[] {android.R.attr.state_pressed},new android.graphics.drawable.ColorDrawable(_tabclickcolor));
_sld.addState(new int[0],new android.graphics.drawable.ColorDrawable(_t.Color));
_tab.setBackground(_sld);
final android.view.View _v = _tab;
// The event goes to this class's own sub tab_click, with the tapped view as sender.
_tab.setOnClickListener(x -> ba.raiseEvent(_v,"tab_click"));
// A width of 0 with weight 1 gives every tab an equal share: four tabs in a 360-pixel row get 90
// pixels each.
_row.addView(_tab,new android.widget.LinearLayout.LayoutParams((int) (0),(int) (-1),(float) (1)));
_iv = new android.widget.ImageView(ba.context);
_iv.setImageBitmap(_t.Icon.getObject());
_iv.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
// The icon fills the tab's width but is held to 28dip high; FIT_CENTER keeps its aspect ratio
// inside that box.
_tab.addView(_iv,new android.widget.LinearLayout.LayoutParams((int) (-1),__c.DipToCurrent((int) (28))));
_t.Label = new anywheresoftware.b4a.objects.LabelWrapper();
// Initializing the label here is what makes IsInitialized true, which UpdateTabs checks before
// colouring it.
_t.Label.Initialize(ba,"");
_t.Label.setText(BA.ObjectToCharSequence(_t.Text));
_t.Label.setTypeface(_text_font.ToNativeFont().getObject());
_t.Label.setTextSize(_text_font.getSize());
_t.Label.setGravity(__c.Gravity.CENTER);
_t.Label.getObject().setSingleLine(true);
// With a padding of 4 and density 2 the label gets 8 pixels of space above it, between the icon
// and the text.
_t.Label.getObject().setPadding((int) (0),(int) (_texticon_padding*__c.Density),(int) (0),(int) (0));
_tab.addView((android.view.View)(_t.Label.getObject()),new android.widget.LinearLayout.LayoutParams((int) (-1),(int) (-2)));
 }
};
// Applies the selected colour to the label at currentindex, which the new labels would otherwise
// lack.
_updatetabs();
return "";
}
/**
 * The designer hands over the base panel; the label and property map are not used.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase.setObject((android.view.ViewGroup)(_base));
return "";
}
/** Draws a glyph of the Material Icons (or FontAwesome) font on a 32dip bitmap. */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _fonttobitmap(String _text,boolean _materialdesignfont,float _fontsize,int _fontcolor) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
int _y = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_xui.CreatePanel(ba,"").getObject()));
// The canvas needs a sized view to draw on; the bitmap comes out 32dip square, so a density of 2
// gives 64 by 64 pixels.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),__c.DipToCurrent((int) (32)),__c.DipToCurrent((int) (32)));
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_p.getObject()))));
if (_materialdesignfont) { 
_font = _xui.CreateFont(__c.Typeface.getMATERIALICONS(),_fontsize);
 }else {
_font = _xui.CreateFont(__c.Typeface.getFONTAWESOME(),_fontsize);
 };
_r = _c.MeasureText(_text,_font);
// DrawText takes a baseline, so the glyph's measured box is centred on the target instead. For a
// 64-pixel target (centre 32) and a glyph with top -20 and height 24: 32 - 12 + 20 = 40.
_y = (int) (_c.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop());
_c.DrawText(ba,_text,_c.getTargetRect().getCenterX(),(float) (_y),_font,_fontcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = _c.CreateBitmap();
// The bitmap has already been taken, so the canvas can be released without losing the drawing.
_c.Release();
return _b;
}
public int  _getcurrentindex() throws Exception{
return _currentindex;
}
/**
 * innerInitialize runs class_globals first, which resets every field, so the event name and tab
 * list must be set after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
// TabClick is raised through the BA of the module that loaded the layout.
_callbackba = _ba;
_meventname = _eventname;
_tabs.Initialize();
return "";
}
/**
 * Recolours at once through UpdateTabs, so it works before or after CommitChanges.
 */
public String  _setselectedtabtextcolor(int _color) throws Exception{
_selectedtabtextcolor = _color;
_updatetabs();
return "";
}
/** Selects the tab and, when raiseEvent is True, raises TabClick(index). */
public String  _settab(int _index,boolean _animated,boolean _raiseevent) throws Exception{
// The index is stored without a range check; an index with no tab simply leaves every label white.
_currentindex = _index;
_updatetabs();
if (_raiseevent) { 
// Raised on the callback BA with this object as sender and the index as the only argument.
_callbackba.raiseEvent(this,_meventname+"_TabClick",(Object)(_index));};
return "";
}
/**
 * Changes only the stored record; the background drawable is built in CommitChanges, so the new
 * colour shows after the next commit. The index must name an existing tab or the list lookup
 * fails.
 */
public String  _settabbackgroundcolor(int _index,int _color) throws Exception{
((zalrolin.free.mobile.lightroompresets.astabmenu._tabdata)(_tabs.Get(_index))).Color = _color;
return "";
}
/**
 * Read only while CommitChanges builds the drawables, so it must be set before the commit to take
 * effect.
 */
public String  _settabclickcolor(int _color) throws Exception{
_tabclickcolor = _color;
return "";
}
/**
 * Sender recovers the tapped tab view from the click; its tag holds the index set in
 * CommitChanges.
 */
public String  _tab_click() throws Exception{
android.view.View _v = null;
_v = (android.view.View)(__c.Sender(ba));
_settab((int)(BA.ObjectToNumber(_v.getTag())),__c.True,__c.True);
return "";
}
/** The selected tab's text has the selected colour, the others are white. */
public String  _updatetabs() throws Exception{
zalrolin.free.mobile.lightroompresets.astabmenu._tabdata _t = null;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_tabs.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_t = (zalrolin.free.mobile.lightroompresets.astabmenu._tabdata)(_tabs.Get(_i));
// Labels of records added after the last CommitChanges are not initialized yet and are skipped.
if (_t.Label.IsInitialized()) { 
_t.Label.setTextColor((_i==_currentindex) ? _selectedtabtextcolor : __c.Colors.White);};
 }
};
return "";
}
/**
 * One tab's data. Label stays uninitialized until CommitChanges creates the view for it.
 */
public static class _tabdata{
public boolean IsInitialized;
public int Color;
public String Text;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper Icon;
public String Tag;
public anywheresoftware.b4a.objects.LabelWrapper Label;
public void Initialize() {
IsInitialized = true;
Color = 0;
Text = "";
Icon = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
Tag = "";
Label = new anywheresoftware.b4a.objects.LabelWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Stores the sender so Sender() can return it, and reports that no sub is handled by this method.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
