/*
 * Static helpers for an Android app: they draw a FontAwesome glyph into a small bitmap drawable,
 * add coloured items to a popup menu, split path strings, format byte counts, build random
 * strings, and launch store, share and email intents. Each method stands alone and takes a BA
 * context. The intent launchers share one pattern: build the intent, start it through the
 * process-level BA, and on any exception record it with setLastException and show a toast. The
 * only shared state is the static mostCurrent, whose _main field supplies the developer email and
 * the publisher name.
 */
package zalrolin.free.mobile.lightroompresets;

import android.graphics.Paint;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import de.amberhome.objects.appcompat.AppCompatBase;

public class mystackoverflow {
	/**
	 * _feedbackemail and _moremyapps read _main through this instance; _main is null as declared,
	 * and both calls dereference it inside their try blocks, so an unset _main ends in their error
	 * toast rather than a crash.
	 */
	private static mystackoverflow mostCurrent = new mystackoverflow();
	
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public viewonepresetact _viewonepresetact = null;
public starter _starter = null;
public downloadservice _downloadservice = null;
public httputils2service_download _httputils2service_download = null;
public httputils2service _httputils2service = null;
/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Draws the glyph onto a canvas laid over an off-screen 32 by 32 dip panel, copies the result into
 * a bitmap and wraps it in a drawable; a glyph larger than the panel is cut off at its edges.
 */
public static BitmapDrawable  _ansitobitmap(anywheresoftware.b4a.BA _ba,String _ansi,float _fontsize,int _textcolour) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.PanelWrapper _dp = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _textrect1 = null;
int _y = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_dp = new anywheresoftware.b4a.objects.PanelWrapper();
// When called from an activity, the process-level BA is used if one exists, otherwise the BA
// passed in; every launcher below resolves the context the same way.
_dp.setObject((ViewGroup)(_xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"").getObject()));
_dp.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _dp.getObject()));
_f = _xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME(),_fontsize);
_textrect1 = _cvs.MeasureText(_ansi, _f);
// baseline position that centres the glyph vertically on the square canvas
_y = (int) ((_cvs.getTargetRect().getCenterX())-_textrect1.getHeight()/(double)2-_textrect1.getTop());
// At scale 1 the target rect is 32 by 32, so its centre X of 16 also serves as the vertical
// centre. A glyph measured with height 20 and top -18 gives y = 16 - 10 + 18 = 24. Align CENTER
// makes the x coordinate the glyph's horizontal middle.
_cvs.DrawText(_ba.processBA == null ? _ba : _ba.processBA,_ansi,_cvs.getTargetRect().getCenterX(),(float) (_y),_f,_textcolour,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_b = _cvs.CreateBitmap();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_b.getObject()));
// The bitmap is taken before the canvas is released, so the returned drawable does not depend on
// the canvas.
_cvs.Release();
return _bd;
}
/**
 * Gets the underlying Android Menu by reflection and adds one item in group 0. Like the other subs
 * here with no real result, it returns an empty string.
 */
public static String  _createitemmenupopup(anywheresoftware.b4a.BA _ba,com.rootsoft.rspopupmenu.RSPopupMenu _parent,int _id,int _order,String _title,int _textcolour) throws Exception{
anywheresoftware.b4j.object.JavaObject _popupmenu = null;
anywheresoftware.b4j.object.JavaObject _androidmenu = null;
_popupmenu = new anywheresoftware.b4j.object.JavaObject();
_popupmenu.setObject(_parent.getObject());
_androidmenu = new anywheresoftware.b4j.object.JavaObject();
_androidmenu = _popupmenu.RunMethodJO("getMenu",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Menu.add(groupId, itemId, order, title) with a styled rich string as title
_androidmenu.RunMethod("add",new Object[]{(Object)(0),(Object)(_id),(Object)(_order),(Object)(_createrichstringitem(_ba,_title,_textcolour).getObject())});
return "";
}
/**
 * Colour, FontAwesome typeface and a 1.1 relative size are each applied over the range 0 to the
 * title's length, so the whole title is styled and set 10% larger.
 */
public static anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _createrichstringitem(anywheresoftware.b4a.BA _ba,String _title,int _textcolour) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _colored = null;
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_title));
_colored = _rs.Color(_textcolour,(int) (0),_rs.getLength());
_colored.TypefaceCustom(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME(),(int) (0),_rs.getLength()).RelativeSize((float) (1.1),(int) (0),_rs.getLength());
return _rs;
}
/**
 * Calls setLines on the label's view by reflection, which fixes the label's height to exactly that
 * many text lines.
 */
public static String  _dat_rowlines(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _lines) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.view.View)(_lbl.getObject()));
_jo.RunMethod("setLines",new Object[]{(Object)(_lines)});
return "";
}
/**
 * Returns a UI scale factor that grows linearly with screen size. With _dpi fixed at 1 the divisor
 * is 750, so a 360 by 640 dip screen (sum 1000) gives 0.3 * (1000/750 - 1) + 1 = 1.1, and a sum of
 * 750 gives exactly 1.0.
 */
public static double  _devicescalesub(anywheresoftware.b4a.BA _ba) throws Exception{
double _smallestdpdeafult = 0;
double _width = 0;
double _dpi = 0;
double _a = 0;
// Measuring 100 dip and dividing by 100 gives the pixels per dip to two decimals, because
// DipToCurrent returns an int.
_smallestdpdeafult = ((double) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double) 100);
// sum of screen width and height in dip
_width = ((double) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba))/(double)_smallestdpdeafult);
_dpi = 1;
_a = 0.30;
return _a*(_width/((800-50.0*_dpi)/_dpi)-1.0)+1.0;
}
public static String  _feedbackemail(anywheresoftware.b4a.BA _ba,String _title,String _content) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _em = null;
try {
_em = new anywheresoftware.b4a.phone.Phone.Email();
// The recipient comes from main's developer email field; subject and body are the caller's
// strings.
_em.To /*anywheresoftware.b4a.objects.collections.List*/ .Add((Object)(mostCurrent._main._email_developer /*String*/ ));
_em.Subject /*String*/  = _title;
_em.Body /*String*/  = _content;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_em.GetIntent());
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when feedback!"),false);
 };
return "";
}
/**
 * Draws codes from 48 to 122 and loops until enough are accepted, so the loop has no fixed number
 * of rounds. Only 52 of the 75 codes are kept: 10 digits, 26 capitals and 16 lower-case letters. A
 * length of 0 or less returns an empty string at once.
 */
public static String  _genrndstring(anywheresoftware.b4a.BA _ba,int _length) throws Exception{
String _strlist = "";
int _val = 0;
_strlist = "";
// keep only digits, upper-case letters and lower-case letters up to 'p'
while ((_strlist.length()<_length)) {
_val = anywheresoftware.b4a.keywords.Common.Rnd((int) (48),(int) (123));
if ((_val>=48 && _val<=57) || (_val>=65 && _val<=90) || (_val>=97 && _val<=112)) { 
_strlist = _strlist+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_val));
 };
 }
;
return _strlist;
}
/**
 * Takes the part after the last slash, then cuts it before the last dot, so "/a/b/photo.dng" gives
 * "photo". A name without a dot gives an end index of -1, and substring throws.
 */
public static String  _getbasename(anywheresoftware.b4a.BA _ba,String _path) throws Exception{
return _getfilenamevalue(_ba,_path).substring((int) (0),_getfilenamevalue(_ba,_path).lastIndexOf("."));
}
/**
 * Divides pixels by scale to get dip, then by 160 dip per inch. For example 1080 by 1920 pixels at
 * scale 3 is 2.25 by 4 inches, which gives a diagonal of about 4.59.
 */
public static float  _getdevicephysicalsize(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
// screen diagonal in inches
return (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_lv.Height/(double)_lv.Scale/(double)160,2)+anywheresoftware.b4a.keywords.Common.Power(_lv.Width/(double)_lv.Scale/(double)160,2)));
}
public static String  _getfilenamevalue(anywheresoftware.b4a.BA _ba,String _fullpath) throws Exception{
// With no slash, lastIndexOf gives -1 and the +1 keeps the whole string; a trailing slash yields
// an empty string.
return _fullpath.substring((int) (_fullpath.lastIndexOf("/")+1));
}
/**
 * "/a/b.txt" gives "/a", and "/file" gives "/" because a last slash at index 0 keeps one
 * character. The cut indices come from the original _pathfile, not from the trimmed _result.
 */
public static String  _getpathfilefolder(anywheresoftware.b4a.BA _ba,String _pathfile) throws Exception{
String _result = "";
if (_pathfile.equals("/")) { 
return "/";
 }else {
_result = _pathfile;
if (_result.lastIndexOf("/")==_result.length()-1) { 
_result = _result.substring((int) (0),_result.lastIndexOf("/"));
 };
if (_pathfile.lastIndexOf("/")==0) { 
_result = _result.substring((int) (0),_pathfile.lastIndexOf("/")+1);
 }else {
_result = _result.substring((int) (0),_pathfile.lastIndexOf("/"));
 };
return _result;
 }
}
/**
 * Picks the unit as floor(log base 1024 of size). For 1536, r is 1 and 1536/1024 = 1.5 is
 * formatted with at least 2 integer digits and at most 2 decimals, giving "01.5 KB"; 500 gives
 * "500 B"; 0 returns "N/A" before the logarithm runs.
 */
public static String  _getvalformatsize(anywheresoftware.b4a.BA _ba,float _size) throws Exception{
String _return = "";
String[] _suffix = null;
int _r = 0;
_return = "";
_suffix = new String[]{" B"," KB"," MB"," GB"," TB"," PB"," EB"," ZB"," YB"};
if (_size==0) { 
return "N/A";
 }else {
_r = (int) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Logarithm(_size,1024)));
_return = anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_size/(double)anywheresoftware.b4a.keywords.Common.Power(1024,_r)),(int) (2),(int) (2))+_suffix[_r];
};
return _return;
}
/**
 * Looks up a theme attribute by name through AppCompatBase and returns its int value, for example
 * a colour.
 */
public static int  _getvaluecolorfrommanifest(anywheresoftware.b4a.BA _ba,String _value) throws Exception{
AppCompatBase _appcompatbase = null;
_appcompatbase = new AppCompatBase();
return _appcompatbase.GetThemeAttribute(_ba,_value);
}
/**
 * Opens the store's details page for the given package through the market: scheme.
 */
public static String  _installapp(anywheresoftware.b4a.BA _ba,String _packn_app) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+_packn_app);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when install app!"),false);
 };
return "";
}
/**
 * Opens a store search for the publisher named in main's more-apps field.
 */
public static String  _moremyapps(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://search?q=pub:"+mostCurrent._main._more_apps_link_dev /*String*/ );
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error to view more apps!"),false);
 };
return "";
}
/**
 * Empty because this module declares no process-wide variables.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Opens the store details page for this app's own package name.
 */
public static String  _ratethisapp(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when rate app!"),false);
 };
return "";
}
/**
 * Sends plain text as EXTRA_TEXT and wraps the intent in a chooser titled "Share Via", so the user
 * picks the target app each time.
 */
public static String  _sharetextcontent(anywheresoftware.b4a.BA _ba,String _content) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_content));
_in.SetType("text/plain");
_in.WrapAsIntentChooser("Share Via");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when share!"),false);
 };
return "";
}
}
