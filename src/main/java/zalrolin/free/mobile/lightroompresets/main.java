/*
 * Hosts the app's main screen. It starts the BA runtime, waits until the root layout has a real
 * size, and then raises named events such as activity_create, activity_resume, key presses and
 * menu clicks, which the static underscore methods handle. On create, a chain of resumable subs
 * shows a splash layout, downloads the preset list and then the remote configuration, and only
 * after both finish loads the main layout with three recycler views and a bottom tab menu.
 * Adapters call back through event prefixes to count and bind rows from static lists. Tapping a
 * row copies its map into viewonepresetact fields and starts that activity; mostCurrent marks the
 * live instance and is cleared on pause.
 */
package zalrolin.free.mobile.lightroompresets;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import com.aghajari.freerv.Amir_RVAdapter;
import com.aghajari.freerv.Amir_RecyclerView;
import com.rootsoft.rspopupmenu.RSPopupMenu;

import de.donmanfred.AVLoadingIndicatorViewWrapper;
import de.donmanfred.AlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tastytoastwrapper.tastytoastWrapper;

import uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget;
import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Activity shell that forwards every lifecycle, menu, key and permission callback to processBA as
 * hooks or named events. The static methods further down are the targets of those events.
 */
public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static event handlers reach views
	 * only through this field, so they need a resumed instance.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate. WaitForLayout sets it to true just before calling
	 * afterFirstLayout, so the post-layout setup runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event and then cleared, so later recreations see false.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module-level _process_globals calls run once per
     * process, even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built on the first onCreate from the application context. It
	 * survives activity recreation, and nearly every event and hook in this class is raised
	 * through it.
	 */
	public static BA processBA;
	/**
	 * Bound to this activity and its layout in afterFirstLayout. It stays null until then, which
	 * onResume relies on to skip posting a resume message during creation.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu; null
	 * means no items were added.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, so an older main instance does not linger; being weak, it does
     * not keep a destroyed activity in memory.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Cached answer to whether an activity_keypress handler exists. Null means not looked up yet; the
 * first key press fills it.
 */
private Boolean onKeySubExist = null;
/**
 * Same lazy cache for activity_keyup.
 */
private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in this process: create the process runtime, load the handler table for
		// this class and record the display density used for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "zalrolin.free.mobile.lightroompresets", "zalrolin.free.mobile.lightroompresets.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // Events are held as paused until afterFirstLayout switches this back, so nothing treats
        // the activity as resumed before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, which is why this precedes the
        // layout setup.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the activity runtime of any earlier instance so nothing reaches stale views while
		// this one is being set up.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The helper receives the same WaitForLayout runnable; when it returns true the poll is
        // posted here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Second half of creation, run by WaitForLayout once the layout has a nonzero width. The order
	 * is fixed: build the activity runtime, initialize process globals and then activity globals,
	 * raise activity_create, and finally raise activity_resume.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the poll was pending; only the current
        // one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "zalrolin.free.mobile.lightroompresets", "zalrolin.free.mobile.lightroompresets.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the shared view id counter for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra events and a reinitialization of the activity wrapper, raised only when the
        // runtime reports shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "zalrolin.free.mobile.lightroompresets.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set first (static lists, base URL), then per-activity globals (view
        // wrappers), because the create handler reads both.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while the create handler runs, for example when onPause clears
		// it, so resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection call to invalidateOptionsMenu on API 11 and later, so menu items added during
        // create get built.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists; any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar appear in the action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime culture because handler lookup uses
			// lower-case names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
	@Override
	 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
         super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
	 }
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
	}
    /**
     * Forwards focus changes only when a handler exists, with hasFocus as the single argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Menu click listener bound to one event name. It raises "<eventName>_click" from the UI
	 * thread with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the activity class; StartActivity and httpjob initialization receive it to identify
     * this module as the event target.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Key handling in order: a hook may consume the key; otherwise, if an activity_keypress
     * handler exists, it decides. Back on API 18 and later is consumed at once and handled on a
     * later message-loop turn, so the system never acts on it directly. With no handler, default
     * handling applies.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler for one key code, either directly or later as a posted
	 * Runnable; in the posted case the return value of runDirectly is dropped.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for Back finishes the activity; a
		 * false result for any other key returns false so onKeyDown falls back to default
		 * handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
        
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pausing before afterFirstLayout ran leaves _activity null; nothing was raised yet, so
        // there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed so they are not left attached to a paused activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, handled by _globals, which recreates the per-activity wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission with the permission name and a granted
     * flag; a grant result of 0 is PackageManager.PERMISSION_GRANTED. If the request returns no
     * permissions, no event is raised.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Taken from the By_pass key of the remote configuration; while false, _loadimage shows a bundled
 * placeholder instead of downloading previews.
 */
public static boolean _by_pass = false;
/**
 * Ad unit codes come from the remote configuration, which is why the banner and interstitial are
 * set up only after that download completes.
 */
public static String _ad_banner_code = "";
public static String _ad_inter_code = "";
public static String _ad_reward_code = "";
public static boolean _rewardadsuse = false;
public static anywheresoftware.b4j.object.JavaObject _nativeme = null;
public Picasso _picasso1 = null;
/**
 * Media root returned by the preset list request; preview image URLs are built as
 * <servermedia>/<title>/A/<preview>.jpg.
 */
public static String _servermedia = "";
public clspopupwindow _popupwindowsmini = null;
public RSPopupMenu _mnupopupmain = null;
public com.aghajari.freerv.Amir_RecyclerView _clv_newest = null;
public com.aghajari.freerv.Amir_RecyclerView _clv_allpresets = null;
public com.aghajari.freerv.Amir_RecyclerView _clv_recentpresets = null;
/**
 * Preset maps in server order; feeds the Amir_MoiNhat adapter.
 */
public static anywheresoftware.b4a.objects.collections.List _list_newest = null;
/**
 * Copy of the newest list sorted by title, built by _sortlist; feeds the Amir_TatCa adapter.
 */
public static anywheresoftware.b4a.objects.collections.List _list_all = null;
/**
 * Lines of recent.txt, each a JSON object, reread every time the recent tab is opened; feeds the
 * Amir_Recent adapter.
 */
public static anywheresoftware.b4a.objects.collections.List _list_recentpresets = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitleapp = null;
/**
 * Prefix for the read.php, init.php and request.php endpoints; assigned in _process_globals.
 */
public static String _mainbaseappurl = "";
public tastytoastWrapper _btoastyobj = null;
public backconfirmtoexitapp _noticetoquit = null;
public AdViewWrapper _bannerviewads = null;
public AdViewWrapper.InterstitialAdWrapper _interfullads = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_main_menu = null;
public astabmenu _mainbottomtabmenu = null;
public static String _more_apps_link_dev = "";
public static String _link_policy_online = "";
public static String _email_developer = "";
public static boolean _show_interested_app = false;
public static String _notice_interested_app = "";
public static String _id_replace_app = "";
public static boolean _has_replace_app = false;
public static String _notice_replace_app = "";
public static String _id_interested_app = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imgloadinglogo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_sendrequest = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtuseremail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmainrequest = null;
public viewonepresetact _viewonepresetact = null;
public mystackoverflow _mystackoverflow = null;
public starter _starter = null;
public downloadservice _downloadservice = null;
public httputils2service_download _httputils2service_download = null;
public httputils2service _httputils2service = null;

/**
 * True when either activity class currently has a live instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (viewonepresetact.mostCurrent != null);
return vis;}

/**
 * Runs _process_globals of every listed module the first time it is called in a process. The flag
 * is set before the calls, so a failure is not retried; any exception is rethrown unchecked and
 * aborts creation.
 */
public static void initializeProcessGlobals() {
            if (processGlobalsRun == false) {
	            processGlobalsRun = true;
		try {
main._process_globals();
viewonepresetact._process_globals();
mystackoverflow._process_globals();
starter._process_globals();
downloadservice._process_globals();
httputils2service_download._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
            }
    }public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._picasso1.Initialize(processBA);
_enablemodfix();
_nativeme.InitializeContext(processBA);
_cacheloadingandfinishload();
return "";
}
/**
 * Back is handed to the exit-confirmation helper and reported as handled, so HandleKeyDelayed
 * neither finishes the activity nor lets the system act. Any other key returns false and gets
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._noticetoquit._exitconfirmsubquithere();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Nothing is saved on pause; the static lists persist in the process anyway.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On return to the activity, re-clicking tab 2 reloads the recent list so it reflects presets
 * opened meanwhile. Any exception is recorded with setLastException instead of propagating.
 */
public static String  _activity_resume() throws Exception{
try {if (mostCurrent._mainbottomtabmenu._getcurrentindex()==2) { 
_mainbottomtabmenu_tabclick((int) (2));
 };
if (mostCurrent._mainbottomtabmenu._getcurrentindex()==4) { 
_mainbottomtabmenu_tabclick((int) (4));
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); };
return "";
}
/**
 * Row count for the newest-presets recycler, read directly from the static list.
 */
public static int  _amir_moinhat_getitemcount() throws Exception{
return _list_newest.getSize();
}
/**
 * Binds one newest-presets row by wrapping the raw map at that position and handing it to the
 * shared binder.
 */
public static String  _amir_moinhat_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
_createviewbinderclv(_panel,(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list_newest.Get(_position))));
return "";
}
/**
 * All three recyclers build identical holder views, so the view type index is ignored.
 */
public static String  _amir_moinhat_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel_header,int _viewtypeindex) throws Exception{
_createviewholderclv(_panel_header);
return "";
}
/**
 * Row count for the recent recycler; matches the number of lines read from recent.txt.
 */
public static int  _amir_recent_getitemcount() throws Exception{
return _list_recentpresets.getSize();
}
/**
 * Parses the stored JSON line and binds the resulting map. The index is reversed: with 5 stored
 * lines, position 0 reads index 4 and position 4 reads index 0.
 */
public static String  _amir_recent_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
JSONParser _parser = null;
_parser = new JSONParser();
//recent presets are stored as JSON strings, newest last
_parser.Initialize(anywheresoftware.b4a.BA.ObjectToString(_list_recentpresets.Get((_list_recentpresets.getSize()-1)-_position)));
_createviewbinderclv(_panel,_parser.NextObject());
return "";
}
public static String  _amir_recent_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel_header,int _viewtypeindex) throws Exception{
_createviewholderclv(_panel_header);
return "";
}
/**
 * Row count for the all-presets recycler, using the sorted copy.
 */
public static int  _amir_tatca_getitemcount() throws Exception{
return _list_all.getSize();
}
/**
 * Binds one all-presets row from the sorted list, so rows appear in title order.
 */
public static String  _amir_tatca_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
_createviewbinderclv(_panel,(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list_all.Get(_position))));
return "";
}
public static String  _amir_tatca_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel_header,int _viewtypeindex) throws Exception{
_createviewholderclv(_panel_header);
return "";
}
/**
 * Close callback registered by _makepopupwindowsonapp; closes the popup only if it was
 * initialized.
 */
public static String  _beforeclosewindowpopup(clspopupwindow _popupobject) throws Exception{
if (mostCurrent._popupwindowsmini.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._popupwindowsmini._close();
 };
return "";
}
/**
 * Sets up the three recyclers as one-column grids with event prefixes that match the adapter
 * callbacks, and stacks them at the same spot. They start below the menu button with a 50dip gap
 * and end 75dip above the bottom. For example, at density 1 with the button at top 0 and height
 * 50, the lists start at 100 px; on an 800 px screen they are 625 px tall. Only the all-presets
 * list starts visible.
 */
public static String  _buildclvlistview() throws Exception{
int _position = 0;
mostCurrent._clv_newest.Initializer(processBA,"Amir_MoiNhat").GridView((int) (1)).Build();
mostCurrent._clv_allpresets.Initializer(processBA,"Amir_TatCa").GridView((int) (1)).Build();
mostCurrent._clv_recentpresets.Initializer(processBA,"Amir_Recent").GridView((int) (1)).Build();
_position = (int) (mostCurrent._cmd_main_menu.getTop()+mostCurrent._cmd_main_menu.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._clv_newest.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._clv_newest.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_position,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_position-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))));
mostCurrent._clv_allpresets.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._clv_allpresets.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_position,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_position-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))));
mostCurrent._clv_recentpresets.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._clv_recentpresets.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_position,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_position-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))));
return "";
}
/**
 * Starts the splash-and-load sub without a parent instance, since everything it touches is static
 * or reached through mostCurrent.
 */
public static void  _cacheloadingandfinishload() throws Exception{
ResumableSub_CacheLoadingandFinishLoad rsub = new ResumableSub_CacheLoadingandFinishLoad(null);
rsub.resume(processBA, null);
}
//shows the splash screen, loads the preset list and remote config, then builds the main screen
public static class ResumableSub_CacheLoadingandFinishLoad extends BA.ResumableSub {
public ResumableSub_CacheLoadingandFinishLoad(main parent) {
this.parent = parent;
}
main parent;
AVLoadingIndicatorViewWrapper _ld = null;
anywheresoftware.b4a.objects.collections.List _listreturn = null;
String _ok = "";
B4XViewWrapper.XUI _xui = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The splash layout is expected to bind _imgloadinglogo, which places the indicator below.
mostCurrent._activity.LoadLayout("frm_splashing",mostCurrent.activityBA);
_ld = new AVLoadingIndicatorViewWrapper();
_ld.Initialize(processBA,(int) (22));
_ld.setIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (255),(int) (255)));
_ld.setIndicatorId((int) (22));
// Centers a 50dip indicator horizontally at 50%x minus 25dip, 5dip below the logo. On a 1080 px
// wide screen at density 3 that is x = 540 - 75 = 465 with width 150.
mostCurrent._activity.AddView((android.view.View)(_ld.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),main.mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (mostCurrent._imgloadinglogo.getTop()+mostCurrent._imgloadinglogo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._imgloadinglogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Application.getIcon().getObject()));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _read_presetonline_data("new"));
this.state = 1;
return;

case 1:
this.state = -1;
// On a failed download this is an empty list, so both lists are empty and the grids show no rows.
_listreturn = (anywheresoftware.b4a.objects.collections.List) result[0];
_list_newest = _listreturn;
_list_all = _sortlist(_list_newest);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _load_remoteconfigvalueweb());
this.state = 2;
return;

case 2:
this.state = -1;
// The configuration sub returns "OK" or "ERROR"; the main screen is built in either case.
_ok = (String) result[0];
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The main layout binds the menu button, tab menu and title label used next, so _buildclvlistview
// must come after it.
mostCurrent._activity.LoadLayout("xml_mainappgui",mostCurrent.activityBA);
_buildclvlistview();
mostCurrent._noticetoquit._initialize(processBA,"Press Back again to exit!!");
_xui = new B4XViewWrapper.XUI();
// The first tab is fully opaque and the other two use alpha 152, with the same green base color.
mostCurrent._mainbottomtabmenu._addtab(_xui.Color_ARGB((int) (255),(int) (39),(int) (174),(int) (97)),"New Presets",mostCurrent._mainbottomtabmenu._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (57438))),anywheresoftware.b4a.keywords.Common.True,(float) (30),anywheresoftware.b4a.keywords.Common.Colors.White),"");
mostCurrent._mainbottomtabmenu._addtab(_xui.Color_ARGB((int) (152),(int) (39),(int) (174),(int) (97)),"All Presets",mostCurrent._mainbottomtabmenu._fonttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (57445))),anywheresoftware.b4a.keywords.Common.True,(float) (30),anywheresoftware.b4a.keywords.Common.Colors.White),"");
mostCurrent._mainbottomtabmenu._addtab(_xui.Color_ARGB((int) (152),(int) (39),(int) (174),(int) (97)),"My Collection",_xui.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"precent_recentfiles.png"),"");
mostCurrent._mainbottomtabmenu._settabbackgroundcolor((int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (26),(int) (31)));
mostCurrent._mainbottomtabmenu._settabbackgroundcolor((int) (1),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (26),(int) (31)));
mostCurrent._mainbottomtabmenu._settabbackgroundcolor((int) (2),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (25),(int) (26),(int) (31)));
mostCurrent._mainbottomtabmenu._setselectedtabtextcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (255),(int) (255)));
// Tab 0 is selected first; the all-presets recycler is then filled, which gives it rows because it
// is visible at start.
mostCurrent._mainbottomtabmenu._settab((int) (0),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mainbottomtabmenu._settabclickcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (47),(int) (123),(int) (215)));
mostCurrent._mainbottomtabmenu._text_font = _xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("RegencieLightAlt.ttf"),(float) (13));
mostCurrent._mainbottomtabmenu._texticon_padding = (float) (0.9);
mostCurrent._mainbottomtabmenu._commitchanges();
mostCurrent._lbltitleapp.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("roboto-regular.ttf"));
// Ads are created here, after the configuration stage, so they use the downloaded ad unit codes
// rather than the empty defaults.
_displayadsadmobbanner();
_displayadsadmobinter();
_loaddatatofillclv(mostCurrent._clv_allpresets,"TatCa");
break;
}
}
}
}
/**
 * Has an empty body; the WaitFor calls on "complete" resume their subs with the result instead.
 */
public static void  _complete(anywheresoftware.b4a.objects.collections.List _listreturn) throws Exception{
}
/**
 * Rebuilds the popup menu on every tap. Item ids 2 to 6 are the values _mnupopupmain_menuitemclick
 * dispatches on.
 */
public static String  _cmd_main_menu_click() throws Exception{
mostCurrent._mnupopupmain.Initialize(mostCurrent.activityBA,"mnuPopupMain",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmd_main_menu.getObject()))));
mystackoverflow._createitemmenupopup(mostCurrent.activityBA,mostCurrent._mnupopupmain,(int) (2),(int) (2),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61912)))+"  Request/Feedback",anywheresoftware.b4a.keywords.Common.Colors.Black);
mystackoverflow._createitemmenupopup(mostCurrent.activityBA,mostCurrent._mnupopupmain,(int) (3),(int) (3),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61920)))+"  Share app",anywheresoftware.b4a.keywords.Common.Colors.Black);
mystackoverflow._createitemmenupopup(mostCurrent.activityBA,mostCurrent._mnupopupmain,(int) (4),(int) (4),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf004)))+"  Rate app",anywheresoftware.b4a.keywords.Common.Colors.Black);
mystackoverflow._createitemmenupopup(mostCurrent.activityBA,mostCurrent._mnupopupmain,(int) (5),(int) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf009)))+"  More apps",anywheresoftware.b4a.keywords.Common.Colors.Black);
mystackoverflow._createitemmenupopup(mostCurrent.activityBA,mostCurrent._mnupopupmain,(int) (6),(int) (6),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf007)))+"  Privacy policy",anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._mnupopupmain.Show();
return "";
}
public static String  _cmd_moreapps_click() throws Exception{
_viewmyappshere();
return "";
}
/**
 * Starts the request-form sub; it reads the two edit texts loaded into the request popup.
 */
public static void  _cmd_sendrequest_click() throws Exception{
ResumableSub_cmd_sendrequest_Click rsub = new ResumableSub_cmd_sendrequest_Click(null);
rsub.resume(processBA, null);
}
//validates the request form and sends it to the server
public static class ResumableSub_cmd_sendrequest_Click extends BA.ResumableSub {
public ResumableSub_cmd_sendrequest_Click(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;
StringUtils _su = null;
String _encodedemail = "";
String _encodedcontent = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 22;
if (parent.mostCurrent._txtuseremail.getText().trim().equals("") || parent.mostCurrent._txtmainrequest.getText().trim().equals("")) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 22;
parent.mostCurrent._btoastyobj.showErrorToast("Please enter valid information....");
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 21;
if (parent.mostCurrent._txtuseremail.getText().toLowerCase().contains("@")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}else {
this.state = 10;
}break;

case 8:
this.state = 21;
parent.mostCurrent._btoastyobj.showErrorToast("Please enter valid information....");
break;

case 10:
this.state = 11;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_su = new StringUtils();
_encodedemail = "";
_encodedcontent = "";
_encodedemail = _su.EncodeUrl(parent.mostCurrent._txtuseremail.getText(),"UTF8");
_encodedcontent = _su.EncodeUrl(parent.mostCurrent._txtmainrequest.getText(),"UTF8");
_j._download(parent._mainbaseappurl+"request.php?email="+_encodedemail+"&request="+_encodedcontent);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 23;
return;
case 23:
this.state = 11;
_j = (httpjob) result[0];
break;

case 11:
this.state = 20;
if (_j._success) { 
this.state = 13;
}break;

case 13:
this.state = 14;
parent.mostCurrent._btoastyobj.showSuccessToast("Successfull to send! We will update your presets soon! It may be take 1-3 days for us to work!");
break;

case 14:
this.state = 19;
if (parent.mostCurrent._popupwindowsmini.IsInitialized()) { 
this.state = 16;
}break;

case 16:
this.state = 19;
parent.mostCurrent._popupwindowsmini._close();
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 21;
_j._release();
break;

case 21:
this.state = 22;
break;

case 22:
this.state = -1;
break;
}
}
}
}
/**
 * Has an empty body; WaitFor on "jobdone" resumes the waiting sub with the finished httpjob.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Shares a fixed message ending in the store details URL, with this app's package name appended.
 */
public static String  _cmd_shareapp_click() throws Exception{
mystackoverflow._sharetextcontent(mostCurrent.activityBA,"This is very good app ! You can download it from Google Play at : https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
return "";
}
/**
 * Click handler of a row's GET button. The button's tag holds the row map set by
 * _createviewbinderclv; its id, title, num and preview are copied into viewonepresetact fields
 * before that activity starts, and an interstitial is shown first if one is ready.
 */
public static String  _cmdget_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _tempbutton = null;
anywheresoftware.b4a.objects.collections.Map _presetmap = null;
_tempbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_tempbutton.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_presetmap = new anywheresoftware.b4a.objects.collections.Map();
_presetmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tempbutton.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("83670021",BA.ObjectToString(_presetmap),0);
mostCurrent._viewonepresetact._id_current_post /*int*/  = (int)(BA.ObjectToNumber(_presetmap.Get((Object)("id"))));
mostCurrent._viewonepresetact._titlepreset /*String*/  = BA.ObjectToString(_presetmap.Get((Object)("title")));
mostCurrent._viewonepresetact._numpresets /*int*/  = (int)(BA.ObjectToNumber(_presetmap.Get((Object)("num"))));
mostCurrent._viewonepresetact._preview /*int*/  = (int)(BA.ObjectToNumber(_presetmap.Get((Object)("preview"))));
_showinterfulladswall();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._viewonepresetact.getObject()));
return "";
}
/**
 * Builds a button background with 30dip rounded corners and no border. States are matched in the
 * order added, so pressed comes before enabled; otherwise a pressed, enabled button would match
 * enabled first and show no feedback. Disabled uses its own color, and anything else falls back to
 * the normal color.
 */
public static StateListDrawable  _createbuttoncolor(int _normalcolor,int _disabledcolor,int _pressedcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c3 = null;
_d = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d.Initialize();
_c1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c1.Initialize2(_normalcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Black);
_c2.Initialize2(_disabledcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Black);
_c3.Initialize2(_pressedcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Black);
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_c3.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_c1.getObject()));
_d.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_c2.getObject()));
_d.AddCatchAllState((android.graphics.drawable.Drawable)(_c1.getObject()));
return _d;
}
/**
 * Fills the views created by _createviewholderclv, relying on their child order: the holder's
 * child 0 is the item panel, whose children 0 to 3 are the image, name label, count label and GET
 * button. The row map is set as tag on the item panel and on the button so both click handlers can
 * recover it.
 */
public static String  _createviewbinderclv(anywheresoftware.b4a.objects.PanelWrapper _panel,anywheresoftware.b4a.objects.collections.Map _map1) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel_item = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnamepreset = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnumpreset = null;
anywheresoftware.b4a.objects.ButtonWrapper _cmdget = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c1 = null;
_panel_item = new anywheresoftware.b4a.objects.PanelWrapper();
_panel_item.setObject((android.view.ViewGroup)(_panel.GetView((int) (0)).getObject()));
_panel_item.setTag(_map1.getObject());
_c1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (64),(int) (67)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_panel_item.setBackground((android.graphics.drawable.Drawable)(_c1.getObject()));
_panel_item.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_setcliptooutline(_panel_item);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_panel_item.GetView((int) (0)).getObject()));
// Height is width times 1.1 plus 10dip. With a 1000 px wide holder at density 2.5: height 1125,
// image width 900 and image height 1100.
_panel.setHeight((int) (_panel.getWidth()*1.1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img.setWidth((int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
_img.setHeight((int) (_panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// For example, title Warm and preview 3 load <servermedia>/Warm/A/3.jpg.
_loadimage(_img,_servermedia+"/"+BA.ObjectToString(_map1.Get((Object)("title")))+"/A/"+BA.ObjectToString(_map1.Get((Object)("preview")))+".jpg");
_lblnamepreset = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnamepreset.setObject((android.widget.TextView)(_panel_item.GetView((int) (1)).getObject()));
// Two trailing spaces keep the right-aligned title off the edge.
_lblnamepreset.setText(BA.ObjectToCharSequence(BA.ObjectToString(_map1.Get((Object)("title")))+"  "));
_lblnamepreset.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lblnamepreset.setTop((int) (0));
_lblnamepreset.setLeft((int) (0));
_lblnamepreset.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lblnamepreset.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (90),(int) (101),(int) (99),(int) (99)));
// Padding values are raw pixels, here a 5dip top inset only.
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblnamepreset.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (0));
_lblnumpreset = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnumpreset.setObject((android.widget.TextView)(_panel_item.GetView((int) (2)).getObject()));
_lblnumpreset.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (90),(int) (101),(int) (99),(int) (99)));
_lblnumpreset.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The count is shown as a styled span built by _travetextsodep.
_lblnumpreset.setText(BA.ObjectToCharSequence(_travetextsodep(BA.ObjectToString(_map1.Get((Object)("num")))).getObject()));
_lblnumpreset.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lblnumpreset.setLeft((int) (0));
_lblnumpreset.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_cmdget = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdget.setObject((android.widget.Button)(_panel_item.GetView((int) (3)).getObject()));
_cmdget.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cmdget.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_cmdget.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_cmdget.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_cmdget.setText(BA.ObjectToCharSequence("GET"));
_cmdget.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cmdget.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("mainfontboldhere.ttf"));
_cmdget.setTextSize((float) (14));
_cmdget.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cmdget.setBackground((android.graphics.drawable.Drawable)(_createbuttoncolor(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
// Same tag as the item panel, so either click path finds the same map.
_cmdget.setTag(_map1.getObject());
return "";
}
/**
 * Creates an item panel and, in this order, an image, two labels and a GET button; that order
 * fixes the child indexes used by the binder. Positions and sizes set here are mostly overridden
 * at bind time. The panel raises pnlitempresetcurrent events and the button raises CmdGet events.
 */
public static String  _createviewholderclv(anywheresoftware.b4a.objects.PanelWrapper _panel_header) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel_item = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnamepreset = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnumpreset = null;
anywheresoftware.b4a.objects.ButtonWrapper _cmdget = null;
_panel_item = new anywheresoftware.b4a.objects.PanelWrapper();
_panel_item.Initialize(mostCurrent.activityBA,"pnlitempresetcurrent");
// Panel starts 20dip from the left, is screen width minus 40dip wide and 1.1 times the screen
// width tall.
_panel_header.AddView((android.view.View)(_panel_item.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))*1.1));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_panel_item.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))));
_lblnamepreset = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnamepreset.Initialize(mostCurrent.activityBA,"");
_lblnamepreset.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblnamepreset.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("mainfontboldhere.ttf"));
_panel_item.AddView((android.view.View)(_lblnamepreset.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblnumpreset = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnumpreset.Initialize(mostCurrent.activityBA,"");
_lblnumpreset.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblnumpreset.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("mainfontboldhere.ttf"));
_panel_item.AddView((android.view.View)(_lblnumpreset.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_setlines(_lblnamepreset,(int) (2));
_lblnamepreset.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnamepreset.setTextSize((float) (25));
_setlines(_lblnumpreset,(int) (1));
_lblnumpreset.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnumpreset.setTextSize((float) (18));
_cmdget = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdget.Initialize(mostCurrent.activityBA,"CmdGet");
_panel_item.AddView((android.view.View)(_cmdget.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
/**
 * Creates the banner with the downloaded unit code, places it 50dip from the top across the full
 * width and requests an ad.
 */
public static String  _displayadsadmobbanner() throws Exception{
mostCurrent._bannerviewads.Initialize2(mostCurrent.activityBA,"BannerViewAds",_ad_banner_code,mostCurrent._bannerviewads.SIZE_BANNER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerviewads.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerviewads.LoadAd();
return "";
}
/**
 * Creates the interstitial and requests its first ad so _showinterfulladswall can show it later.
 */
public static String  _displayadsadmobinter() throws Exception{
mostCurrent._interfullads.Initialize(mostCurrent.activityBA,"InterFullAds",_ad_inter_code);
mostCurrent._interfullads.LoadAd();
return "";
}
/**
 * 5 Stars opens the store rating, 1-4 Stars opens a feedback email and Cancel tries to show an
 * interstitial. The thank-you toast follows whichever button was pressed.
 */
public static String  _dlg_ratingapp_onclick(int _resultdlg,int _whichbtn) throws Exception{
if (_whichbtn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mystackoverflow._ratethisapp(mostCurrent.activityBA);
 };
if (_whichbtn==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mystackoverflow._feedbackemail(mostCurrent.activityBA,"Send suggest for app "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Need make this some improvement:");
 };
if (_whichbtn==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
anywheresoftware.b4a.keywords.Common.LogImpl("82162696","Show inter ads here",0);
_showinterfulladswall();
 };
mostCurrent._btoastyobj.showSuccessToast("Thank you!");
return "";
}
public static String  _dlg_viewingapp_onclick(int _resultdlg,int _whichbtn) throws Exception{
if (_whichbtn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mystackoverflow._moremyapps(mostCurrent.activityBA);
 };
return "";
}
/**
 * Opens the policy URL from the remote configuration in a browser, only on the positive button.
 */
public static String  _dlg_viewpolicy_onclick(int _resultdlg,int _whichbtn) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneobj = null;
if (_whichbtn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_phoneobj = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phoneobj.OpenBrowser(_link_policy_online)));
 };
return "";
}
//relaxes the StrictMode thread policy so network calls are allowed on the main thread
public static String  _enablemodfix() throws Exception{
anywheresoftware.b4j.object.JavaObject _bld = null;
anywheresoftware.b4j.object.JavaObject _r = null;
_r = new anywheresoftware.b4j.object.JavaObject();
_r.InitializeStatic("android.os.Build.VERSION");
if ((double)(BA.ObjectToNumber(_r.GetField("SDK_INT")))>9) { 
_bld = new anywheresoftware.b4j.object.JavaObject();
_bld.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_bld = (anywheresoftware.b4j.object.JavaObject) _bld.RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_r.InitializeStatic("android.os.StrictMode");
_r.RunMethod("setThreadPolicy",new Object[]{(Object)(_bld.getObject())});
 };
return "";
}
/**
 * Recreates the per-activity wrappers on every creation, so they belong to the new instance. It
 * also resets the interested-app and replacement-app fields, which the configuration download then
 * fills again.
 */
public static String  _globals() throws Exception{
mostCurrent._picasso1 = new Picasso();
mostCurrent._popupwindowsmini = new clspopupwindow();
mostCurrent._mnupopupmain = new RSPopupMenu();
mostCurrent._clv_newest = new Amir_RecyclerView();
mostCurrent._clv_allpresets = new Amir_RecyclerView();
mostCurrent._clv_recentpresets = new Amir_RecyclerView();
mostCurrent._lbltitleapp = new LabelWrapper();
mostCurrent._btoastyobj = new tastytoastWrapper();
mostCurrent._noticetoquit = new backconfirmtoexitapp();
mostCurrent._bannerviewads = new AdViewWrapper();
mostCurrent._interfullads = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._cmd_main_menu = new ButtonWrapper();
mostCurrent._mainbottomtabmenu = new astabmenu();
_show_interested_app = false;
_notice_interested_app = "";
_id_replace_app = "";
_has_replace_app = false;
_notice_replace_app = "";
_id_interested_app = "";
mostCurrent._imgloadinglogo = new ImageViewWrapper();
mostCurrent._cmd_sendrequest = new ButtonWrapper();
mostCurrent._txtuseremail = new EditTextWrapper();
mostCurrent._txtmainrequest = new EditTextWrapper();
return "";
}
/**
 * Shows the rating dialog only when viewonepresetact reports a non-empty _hasviewadsfinish value.
 */
public static String  _goixinrate() throws Exception{
if ((mostCurrent._viewonepresetact._hasviewadsfinish /*String*/ ).equals("") == false) { 
_ratingformyapphere();
 };
return "";
}
/**
 * Requests the next interstitial once one is closed, so it can be ready for the next row tap; a
 * failure is recorded, not thrown.
 */
public static String  _interfullads_adclosed() throws Exception{
try {
mostCurrent._interfullads.LoadAd();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
return "";
}
public static String  _interfullads_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("82621441","not Received - Error Code: "+_errorcode,0);
return "";
}
/**
 * Logs the last exception only when loading reports failure.
 */
public static String  _interfullads_ready(boolean _successloaded) throws Exception{
if (_successloaded==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("82490371","Failed to load Inter ad: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _interfullads_receivead() throws Exception{
mostCurrent._interfullads.LoadAd();
return "";
}
/**
 * Starts the configuration sub and returns its wrapper, which the caller awaits with WaitFor
 * "complete".
 */
public static Common.ResumableSubWrapper  _load_remoteconfigvalueweb() throws Exception{
ResumableSub_Load_RemoteConfigValueWeb rsub = new ResumableSub_Load_RemoteConfigValueWeb(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
//downloads the app configuration and offers replacement or suggested apps
public static class ResumableSub_Load_RemoteConfigValueWeb extends BA.ResumableSub {
public ResumableSub_Load_RemoteConfigValueWeb(main parent) {
this.parent = parent;
}
main parent;
anywheresoftware.b4a.objects.collections.List _listvalue = null;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
parent.mostCurrent._btoastyobj.Initialize(processBA);
_listvalue = new anywheresoftware.b4a.objects.collections.List();
_listvalue.Initialize();
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._download(parent._mainbaseappurl+"init.php?app="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"&version="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 18;
return;
case 18:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 17;
if (_j._success) { 
this.state = 3;
}else {
this.state = 16;
}break;

case 3:
this.state = 4;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
// Keys are read by exact name; the resulting values drive ads, image loading and the prompts
// below.
parent._show_interested_app = BA.ObjectToBoolean(_root.Get((Object)("Show_Interested_App")));
parent._more_apps_link_dev = BA.ObjectToString(_root.Get((Object)("More_Apps_Link_Dev")));
parent._notice_interested_app = BA.ObjectToString(_root.Get((Object)("Notice_Interested_App")));
parent._rewardadsuse = BA.ObjectToBoolean(_root.Get((Object)("RewardAdsUse")));
parent._id_replace_app = BA.ObjectToString(_root.Get((Object)("ID_Replace_App")));
parent._has_replace_app = BA.ObjectToBoolean(_root.Get((Object)("Has_Replace_App")));
parent._notice_replace_app = BA.ObjectToString(_root.Get((Object)("Notice_Replace_App")));
parent._link_policy_online = BA.ObjectToString(_root.Get((Object)("Link_Policy_Online")));
parent._email_developer = BA.ObjectToString(_root.Get((Object)("Email_Developer")));
parent._id_interested_app = BA.ObjectToString(_root.Get((Object)("ID_Interested_App")));
parent._by_pass = BA.ObjectToBoolean(_root.Get((Object)("By_pass")));
parent._ad_banner_code = BA.ObjectToString(_root.Get((Object)("Ad_Banner_Code")));
parent._ad_inter_code = BA.ObjectToString(_root.Get((Object)("Ad_Inter_Code")));
parent._ad_reward_code = BA.ObjectToString(_root.Get((Object)("Ad_Reward_Code")));
_j._release();
break;

case 4:
this.state = 7;
if (parent._has_replace_app==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}break;

case 6:
this.state = 7;
// Msgbox blocks until dismissed and offers no choice; the store page for the replacement app opens
// afterwards in every case, and the interested-app prompt is skipped.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(parent._notice_replace_app),BA.ObjectToCharSequence("Update app"),parent.mostCurrent.activityBA);
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
_uri = "market://details?id="+parent._id_replace_app;
_market.Initialize(_market.ACTION_VIEW,_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_market.getObject()));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"OK");return;

case 7:
this.state = 14;
if (parent._show_interested_app==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// Msgbox2 blocks and returns the pressed button; only OK (positive) opens the store page of the
// suggested app.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(parent._notice_interested_app),BA.ObjectToCharSequence("New Interesting app"),"OK","Cancel","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),parent.mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 12;
}break;

case 12:
this.state = 13;
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
_uri = "market://details?id="+parent._id_interested_app;
_market.Initialize(_market.ACTION_VIEW,_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_market.getObject()));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"OK");return;

case 13:
this.state = 14;
break;

case 14:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"OK");return;

case 16:
this.state = 17;
_j._release();
parent.mostCurrent._btoastyobj.showErrorToast("Can not connect to server....Please check your Internet!");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"ERROR");return;

case 17:
this.state = -1;
break;
}
}
}
}
/**
 * Attaches an adapter picked by selector: "moinhat" for newest, "TatCa" for all and "recent" for
 * recent. Each adapter's event prefix matches the callbacks above, and LOOP_NEVER is passed to
 * every one. Any other selector leaves the recycler unchanged.
 */
public static String  _loaddatatofillclv(com.aghajari.freerv.Amir_RecyclerView _clv,String _listnew) throws Exception{
Amir_RVAdapter _amir_moinhat = null;
Amir_RVAdapter _amir_tatca = null;
Amir_RVAdapter _amir_recent = null;
if ((_listnew).equals("moinhat")) { 
_amir_moinhat = new com.aghajari.freerv.Amir_RVAdapter();
_amir_moinhat.Initialize(processBA,"Amir_MoiNhat",_amir_moinhat.LOOP_NEVER);
_clv.setAdapter((RecyclerView.Adapter)(_amir_moinhat.getObject()));
 };
if ((_listnew).equals("TatCa")) { 
_amir_tatca = new com.aghajari.freerv.Amir_RVAdapter();
_amir_tatca.Initialize(processBA,"Amir_TatCa",_amir_tatca.LOOP_NEVER);
_clv.setAdapter((RecyclerView.Adapter)(_amir_tatca.getObject()));
 };
if ((_listnew).equals("recent")) { 
try {
// recent.txt is reread each time; a missing or unreadable file gives an empty list, so the tab
// shows no rows instead of failing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"recent.txt")) { 
_list_recentpresets = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"recent.txt");
 }else {
_list_recentpresets.Initialize();
_list_recentpresets.Clear();
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
_list_recentpresets.Initialize();
_list_recentpresets.Clear();
 };
_amir_recent = new com.aghajari.freerv.Amir_RVAdapter();
_amir_recent.Initialize(processBA,"Amir_Recent",_amir_recent.LOOP_NEVER);
_clv.setAdapter((RecyclerView.Adapter)(_amir_recent.getObject()));
// Forces a rebind so rows reflect the freshly read lines.
_clv.getAdapter2().NotifyDataSetChanged();
 };
return "";
}
/**
 * When _by_pass is true, Picasso downloads the URL into a DefaultTarget holding the ImageView, and
 * _target_success sets the bitmap later. Otherwise the bundled placeholder is shown synchronously.
 */
public static String  _loadimage(anywheresoftware.b4a.objects.ImageViewWrapper _img,String _imageurl) throws Exception{
DefaultTarget _target1 = null;
if (_by_pass==anywheresoftware.b4a.keywords.Common.True) { 
_target1 = new DefaultTarget();
_target1.Initialize(processBA,"Target",_img.getObject());
mostCurrent._picasso1.LoadUrl(_imageurl).Fetch(_target1.getObject());
 }else {
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholdericonapp.png").getObject()));
 };
return "";
}
/**
 * Shows exactly one of the three recyclers. Tabs 0 and 1 attach an adapter only while the recycler
 * shows no items. Tab 2 reloads recent.txt every time so new entries appear. Other indexes do
 * nothing.
 */
public static String  _mainbottomtabmenu_tabclick(int _index) throws Exception{
if (_index==0) { 
_showhideclv(mostCurrent._clv_newest,anywheresoftware.b4a.keywords.Common.True);
_showhideclv(mostCurrent._clv_allpresets,anywheresoftware.b4a.keywords.Common.False);
_showhideclv(mostCurrent._clv_recentpresets,anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._clv_newest.GetVisibleItemCount()<=0) { 
_loaddatatofillclv(mostCurrent._clv_newest,"moinhat");
 };
 };
if (_index==1) { 
_showhideclv(mostCurrent._clv_newest,anywheresoftware.b4a.keywords.Common.False);
_showhideclv(mostCurrent._clv_allpresets,anywheresoftware.b4a.keywords.Common.True);
_showhideclv(mostCurrent._clv_recentpresets,anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._clv_allpresets.GetVisibleItemCount()<=0) { 
_loaddatatofillclv(mostCurrent._clv_allpresets,"TatCa");
 };
 };
if (_index==2) { 
_showhideclv(mostCurrent._clv_newest,anywheresoftware.b4a.keywords.Common.False);
_showhideclv(mostCurrent._clv_allpresets,anywheresoftware.b4a.keywords.Common.False);
_showhideclv(mostCurrent._clv_recentpresets,anywheresoftware.b4a.keywords.Common.True);
_loaddatatofillclv(mostCurrent._clv_recentpresets,"recent");
 };
return "";
}
/**
 * Opens the popup over the given parent, styles its title bar and limits resizing to between 210
 * by 140 dip and the screen size minus 10dip. The layout is loaded into the popup panel before the
 * edit texts are styled, because that layout binds _txtmainrequest and _txtuseremail.
 */
public static String  _makepopupwindowsonapp(anywheresoftware.b4a.objects.PanelWrapper _masterpartent,String _tittlewindowlayout,String _boardseditstyle,boolean _enableall,int _leftdefault,int _topdefault,int _widthpanel,int _heightpanel) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _titlebackgroundcolor = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _sf = null;
mostCurrent._popupwindowsmini._initialize(mostCurrent.activityBA,_masterpartent,_leftdefault,_topdefault,_widthpanel,_heightpanel,main.getObject());
mostCurrent._popupwindowsmini._settitletext(_tittlewindowlayout);
// BeforeCloseWinDowPopup names the callback the popup raises on close, handled by
// _beforeclosewindowpopup.
mostCurrent._popupwindowsmini._enableclosebutton(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Not(_enableall),"BeforeCloseWinDowPopup");
mostCurrent._popupwindowsmini._enableresizebutton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._popupwindowsmini._minimumheightafterresize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140));
mostCurrent._popupwindowsmini._minimumwidthafterresize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210));
mostCurrent._popupwindowsmini._maximumheightafterresize = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._popupwindowsmini._maximumwidthafterresize = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_titlebackgroundcolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_titlebackgroundcolor.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (33),(int) (33)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._popupwindowsmini._settitlebackground((android.graphics.drawable.Drawable)(_titlebackgroundcolor.getObject()));
mostCurrent._popupwindowsmini._settitletextcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._popupwindowsmini._settitletextsize((int) (13));
mostCurrent._popupwindowsmini._aspanel().LoadLayout(_boardseditstyle,mostCurrent.activityBA);
mostCurrent._popupwindowsmini._colorw(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
mostCurrent._popupwindowsmini._setborder(anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (1));
_sf = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White background with 5dip corners and a 1dip gray border; one drawable instance is set on both
// edit texts.
_sf.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._txtmainrequest.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtmainrequest.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._txtmainrequest.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtmainrequest.setTextSize((float) (14));
mostCurrent._txtmainrequest.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("mainfontboldhere.ttf"));
mostCurrent._txtmainrequest.setBackground((android.graphics.drawable.Drawable)(_sf.getObject()));
mostCurrent._txtuseremail.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtuseremail.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._txtuseremail.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtuseremail.setTextSize((float) (14));
mostCurrent._txtuseremail.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("mainfontboldhere.ttf"));
mostCurrent._txtuseremail.setBackground((android.graphics.drawable.Drawable)(_sf.getObject()));
return "";
}
/**
 * Dispatches on the item ids assigned in _cmd_main_menu_click; id 2 opens the request form 5dip
 * from the left, 100dip from the top, screen width minus 10dip wide and 350dip tall. Returns false
 * for every id.
 */
public static boolean  _mnupopupmain_menuitemclick(int _itemid) throws Exception{
if (_itemid==2) { 
_makepopupwindowsonapp((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Request preset","frm_request_presets",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (350)));
 };
if (_itemid==3) { 
_cmd_shareapp_click();
 };
if (_itemid==4) { 
_ratingformyapphere();
 };
if (_itemid==5) { 
_cmd_moreapps_click();
 };
if (_itemid==6) { 
_viewwebpolicy();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Same as _cmdget_click, but the sender is the item panel, whose tag holds the same row map.
 */
public static String  _pnlitempresetcurrent_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelget = null;
anywheresoftware.b4a.objects.collections.Map _presetmap = null;
_panelget = new anywheresoftware.b4a.objects.PanelWrapper();
_panelget.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_presetmap = new anywheresoftware.b4a.objects.collections.Map();
_presetmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_panelget.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("81507333",BA.ObjectToString(_presetmap),0);
mostCurrent._viewonepresetact._id_current_post /*int*/  = (int)(BA.ObjectToNumber(_presetmap.Get((Object)("id"))));
mostCurrent._viewonepresetact._titlepreset /*String*/  = BA.ObjectToString(_presetmap.Get((Object)("title")));
mostCurrent._viewonepresetact._numpresets /*int*/  = (int)(BA.ObjectToNumber(_presetmap.Get((Object)("num"))));
mostCurrent._viewonepresetact._preview /*int*/  = (int)(BA.ObjectToNumber(_presetmap.Get((Object)("preview"))));
_showinterfulladswall();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._viewonepresetact.getObject()));
return "";
}
/**
 * Resets process-wide state once per process through initializeProcessGlobals; the empty media
 * root and ad codes are filled later by the downloads.
 */
public static String  _process_globals() throws Exception{
_servermedia = "";
_by_pass = anywheresoftware.b4a.keywords.Common.False;
_ad_banner_code = "";
_ad_inter_code = "";
_ad_reward_code = "";
_rewardadsuse = anywheresoftware.b4a.keywords.Common.False;
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_list_newest = new anywheresoftware.b4a.objects.collections.List();
_list_all = new anywheresoftware.b4a.objects.collections.List();
_list_recentpresets = new anywheresoftware.b4a.objects.collections.List();
// Base prefix for every server request in this class.
_mainbaseappurl = "https://presets-data.example/";
_more_apps_link_dev = "";
_link_policy_online = "";
_email_developer = "";
return "";
}
/**
 * Non-cancelable rating dialog whose button presses raise dlg_ratingapp events, handled by
 * _dlg_ratingapp_onclick.
 */
public static String  _ratingformyapphere() throws Exception{
AlertDialogBuilder _dlg = null;
_dlg = new AlertDialogBuilder();
_dlg.Initialize(mostCurrent.activityBA,"dlg_ratingapp");
_dlg.setCancelable(anywheresoftware.b4a.keywords.Common.False).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("1-4 Stars")).setPositiveButton(BA.ObjectToCharSequence("5 Stars")).setIcon2((mystackoverflow._ansitobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61575))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (119),(int) (210))).getObject())).setTitle(BA.ObjectToCharSequence("Rate app")).setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!")).show();
return "";
}
/**
 * Starts the list download for the given sort key and returns its wrapper for WaitFor "complete".
 */
public static Common.ResumableSubWrapper  _read_presetonline_data(String _sorted) throws Exception{
ResumableSub_Read_PresetOnline_Data rsub = new ResumableSub_Read_PresetOnline_Data(null,_sorted);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
//downloads the preset list; returns an empty list when the server can't be reached
public static class ResumableSub_Read_PresetOnline_Data extends BA.ResumableSub {
public ResumableSub_Read_PresetOnline_Data(main parent,String _sorted) {
this.parent = parent;
this._sorted = _sorted;
}
main parent;
String _sorted;
anywheresoftware.b4a.objects.collections.List _listvalue = null;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _server = "";
anywheresoftware.b4a.objects.collections.List _listpresets = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_listvalue = new anywheresoftware.b4a.objects.collections.List();
_listvalue.Initialize();
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._download(parent._mainbaseappurl+"read.php?sort="+_sorted);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_server = BA.ObjectToString(_root.Get((Object)("server")));
parent._servermedia = _server;
_listpresets = new anywheresoftware.b4a.objects.collections.List();
// The parsed list is wrapped without copying, so its maps become the rows of _list_newest.
_listpresets.setObject((java.util.List)(_root.Get((Object)("listpresets"))));
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_listpresets);return;

case 5:
this.state = 6;
parent.mostCurrent._btoastyobj.showErrorToast("Can not connect to server....Please check your Internet!");
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_listvalue);return;

case 6:
this.state = -1;
break;
}
}
}
}
/**
 * On API 21 and later, turns on outline clipping so children are clipped to the panel's rounded
 * background; earlier versions skip it.
 */
public static String  _setcliptooutline(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_p = new anywheresoftware.b4a.phone.Phone();
if (_p.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_panel.getObject());
_jo.RunMethod("setClipToOutline",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
 };
return "";
}
/**
 * Calls TextView.setLines by reflection, fixing the label height to the given number of lines.
 */
public static String  _setlines(anywheresoftware.b4a.objects.LabelWrapper _l,int _lines) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_l.getObject());
_jo.RunMethod("setLines",new Object[]{(Object)(_lines)});
return "";
}
/**
 * Calls View.setPadding by reflection; the arguments are pixels, so callers convert dips first.
 */
public static String  _setpadding(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _l,int _t,int _r,int _b) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_v.getObject());
_jo.RunMethod("setPadding",new Object[]{(Object)(_l),(Object)(_t),(Object)(_r),(Object)(_b)});
return "";
}
public static String  _showhideclv(com.aghajari.freerv.Amir_RecyclerView _clv,boolean _setvisibleforclv) throws Exception{
_clv.setVisible(_setvisibleforclv);
return "";
}
/**
 * Shows the interstitial if one is loaded and immediately requests the next. If none is ready it
 * only starts loading, so the current tap shows no ad. Exceptions are recorded, never thrown.
 */
public static String  _showinterfulladswall() throws Exception{
try {
if (mostCurrent._interfullads.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._interfullads.Show();
mostCurrent._interfullads.LoadAd();
 }else {
mostCurrent._interfullads.LoadAd();
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); };
return "";
}
/**
 * Returns a new list of maps ordered by title ascending. Each map is first copied into a
 * _details_post record so SortType can sort on the title field, then rebuilt as a fresh map. Only
 * id, num, preview and title survive; other keys are dropped. The input list is not reordered, and
 * an empty input gives an empty output.
 */
public static anywheresoftware.b4a.objects.collections.List  _sortlist(anywheresoftware.b4a.objects.collections.List _listtosort) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.List _output = null;
int _count1 = 0;
viewonepresetact._details_post _r = null;
anywheresoftware.b4a.objects.collections.Map _mmm = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_output = new anywheresoftware.b4a.objects.collections.List();
_output.Initialize();
_map = new anywheresoftware.b4a.objects.collections.Map();
{
final int step7 = 1;
final int limit7 = (int) (_listtosort.getSize()-1);
_count1 = (int) (0) ;
for (;_count1 <= limit7 ;_count1 = _count1 + step7 ) {
// One wrapper is reused and re-pointed at each input map; the values are copied into a new record
// each pass.
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listtosort.Get(_count1)));
_r = new viewonepresetact._details_post();
_r.Initialize();
_r.id /*int*/  = (int)(BA.ObjectToNumber(_map.Get((Object)("id"))));
_r.num /*int*/  = (int)(BA.ObjectToNumber(_map.Get((Object)("num"))));
_r.preview /*int*/  = (int)(BA.ObjectToNumber(_map.Get((Object)("preview"))));
_r.title /*String*/  = BA.ObjectToString(_map.Get((Object)("title")));
_list.Add((Object)(_r));
 }
};
// For example, titles Moody, Autumn and Film come out as Autumn, Film, Moody.
_list.SortType("title",anywheresoftware.b4a.keywords.Common.True);
{
final int step19 = 1;
final int limit19 = (int) (_list.getSize()-1);
_count1 = (int) (0) ;
for (;_count1 <= limit19 ;_count1 = _count1 + step19 ) {
_r = (viewonepresetact._details_post)(_list.Get(_count1));
_mmm = new anywheresoftware.b4a.objects.collections.Map();
_mmm.Initialize();
_mmm.Put((Object)("id"),(Object)(_r.id /*int*/ ));
_mmm.Put((Object)("num"),(Object)(_r.num /*int*/ ));
_mmm.Put((Object)("preview"),(Object)(_r.preview /*int*/ ));
_mmm.Put((Object)("title"),(Object)(_r.title /*String*/ ));
_output.Add((Object)(_mmm.getObject()));
 }
};
return _output;
}
/**
 * Download failures leave the ImageView as it was.
 */
public static String  _target_error(Object _ex) throws Exception{
return "";
}
/**
 * Receives the bitmap and the ImageView given to the DefaultTarget in _loadimage, and sets the
 * bitmap on that view.
 */
public static String  _target_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,Object _iv) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_iv));
_img.setBitmap((android.graphics.Bitmap)(_b.getObject()));
return "";
}
/**
 * Draws text in the Material Icons or FontAwesome typeface centered on a 32dip square canvas and
 * returns it as a bitmap. The baseline is centerY minus half the text height minus its top. With
 * centerY 48, height 36 and top -30 this gives y = 48 - 18 + 30 = 60, which puts the glyph's
 * middle on the center.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _textfontstrtobitmap(String _text,boolean _materialdesignfont,float _fontsize,int _fontcolor) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
B4XCanvas _c = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font = null;
B4XCanvas.B4XRect _r = null;
int _y = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_xui.CreatePanel(processBA,"").getObject()));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_c = new B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_p.getObject()))));
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
if (_materialdesignfont==anywheresoftware.b4a.keywords.Common.True) { 
_tf.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()));
 }else {
_tf.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()));
 };
_font = _xui.CreateFont((android.graphics.Typeface)(_tf.getObject()),_fontsize);
_r = _c.MeasureText(_text,_font);
_y = (int) (_c.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop());
_c.DrawText(processBA,_text,_c.getTargetRect().getCenterX(),(float) (_y),_font,_fontcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_b = _c.CreateBitmap();
// The bitmap is created before the canvas is released.
_c.Release();
return _b;
}
/**
 * Builds a two-span label: the given number in the digital font at size 25 in cyan, followed by a
 * fixed suffix in the bold font at size 13 in white. PopAll closes every open style.
 */
public static CSBuilder  _travetextsodep(String _text_text) throws Exception{
CSBuilder _numbertext = null;
_numbertext = new CSBuilder();
_numbertext.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digital-7.ttf")).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))).Size((int) (25)).Color(anywheresoftware.b4a.keywords.Common.Colors.Cyan).Append(BA.ObjectToCharSequence(_text_text)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("mainfontboldhere.ttf")).Size((int) (13)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(" Lightroom Presets  ")).PopAll();
return _numbertext;
}
/**
 * Positive button opens the developer's app list through _dlg_viewingapp_onclick; the negative
 * button is given empty text.
 */
public static String  _viewmyappshere() throws Exception{
AlertDialogBuilder _dlg = null;
_dlg = new AlertDialogBuilder();
_dlg.Initialize(mostCurrent.activityBA,"dlg_viewingapp");
_dlg.setCancelable(anywheresoftware.b4a.keywords.Common.False).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("")).setPositiveButton(BA.ObjectToCharSequence("View Apps")).setIcon2((mystackoverflow._ansitobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf009))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (119),(int) (210))).getObject())).setTitle(BA.ObjectToCharSequence("View More Apps")).setMessage(BA.ObjectToCharSequence("Programming is my passion, if you like the my apps, you can see more my apps on Google Play!")).show();
return "";
}
/**
 * Asks before opening the policy page; confirming is handled by _dlg_viewpolicy_onclick.
 */
public static String  _viewwebpolicy() throws Exception{
AlertDialogBuilder _dlg = null;
_dlg = new AlertDialogBuilder();
_dlg.Initialize(mostCurrent.activityBA,"dlg_viewpolicy");
_dlg.setCancelable(anywheresoftware.b4a.keywords.Common.False).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("")).setPositiveButton(BA.ObjectToCharSequence("OK")).setIcon2((mystackoverflow._ansitobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf007))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (119),(int) (210))).getObject())).setTitle(BA.ObjectToCharSequence("Privacy Policy")).setMessage(BA.ObjectToCharSequence("Do you want to read privacy policy?")).show();
return "";
}
	/**
	 * Posted by onResume to raise activity_resume on a later message-loop turn. It holds the
	 * activity weakly and does nothing if that activity is no longer current when it runs.
	 */
	private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again because mostCurrent can change between the first check and here.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins the layout params to
	 * the measured pixel size and runs afterFirstLayout. The flag is set before the call, so any
	 * pending poll that fires afterwards returns at once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A pause between polls clears mostCurrent, which ends the polling.
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
