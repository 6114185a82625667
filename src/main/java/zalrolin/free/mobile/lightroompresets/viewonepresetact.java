/*
 * Shows one preset collection: a scrolling header with the title, the preset count and an HTML
 * how-to guide, a list of preset items filled lazily, with before and after preview images, and an
 * apply flow that can put a rewarded ad in front of a DNG download and then hands the file to an
 * external editor app through an explicit send intent. The Android lifecycle callbacks forward
 * into the B4A runtime through processBA and activityBA, which raise the lowercase subs below
 * (activity_create, activity_resume and so on). Activity_create runs only after the first layout
 * pass and after _globals has built the wrapper objects. It loads layouts, ads and the list, then
 * the guide HTML, whose pagefinished event sizes the scroll panel. The apply path runs
 * _cmd_apply_lr_click, the reward prompt, _openafterviewadsandwork, _senddngfile, the download
 * service, _ddownload_complete and finally _adddngfiletolr, and static fields carry the chosen
 * collection and index between these steps and across instances.
 */
package zalrolin.free.mobile.lightroompresets;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import de.donmanfred.AlertDialogBuilder;
import de.donmanfred.SweetAlertDialogWrapper;
import de.donmanfred.UniversalImageLoader;
import de.donmanfred.uilOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import smm.smmpromptdialogwrapper.promptdialogwrapper;

import tastytoastwrapper.tastytoastWrapper;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

/**
 * One instance is meant to be live at a time: mostCurrent points at the created or resumed one,
 * and previousOne lets a newer instance finish an older one that was paused without finishing.
 */
@SuppressWarnings("deprecation")
public class viewonepresetact extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause only when the activity is not finishing, and cleared in onDestroy; a later
     * onCreate finishes the instance it still references.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Set in onCreate and onResume and cleared in onPause; the static subs below reach every view
     * and wrapper through it, so they act on whichever instance is current.
     */
    public static viewonepresetact mostCurrent;
    /**
     * Process-wide runtime object, created by the first onCreate and reused by every later
     * instance; it raises the event subs and holds the hooks.
     */
    public static BA processBA;
    BALayout layout;
    /**
     * Moves text up or down by a fixed pixel amount; _joinmaterialtrext builds it by reflection
     * from its class name with a shift of -6dip, so renaming the class or its package breaks that
     * lookup.
     */
    public static class VerticalAlignedSpan  extends MetricAffectingSpan {
        int shift;
        public VerticalAlignedSpan(int shift) {
            super();
            this.shift = shift;
        }
        @Override
        public void updateDrawState(TextPaint paint) {
            // Added on top of any shift already set by earlier spans, such as the subscript
            // applied in _joinmaterialtrext.
            paint.baselineShift+=shift;
        }
        @Override
        public void updateMeasureState(TextPaint paint) {
            // The same shift is applied when measuring, so the line height that is laid out
            // matches where the glyph is drawn.
            paint.baselineShift += shift;
        }
    }
    /**
     * Per-instance runtime object; null until afterFirstLayout runs, which is why onResume checks
     * it before posting a resume message.
     */
    BA activityBA;
    /**
     * Filled through addMenuItem during activity_create and turned into real menu entries in
     * onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * True only for the first activity_create in the process; afterFirstLayout passes it to the
     * event and then clears it.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Claimed before any other setup, so the static subs and the layout wait already see this
        // instance.
        mostCurrent = this;
        // The first instance in the process builds processBA, loads the event sub table and
        // records the screen density used for dip conversions.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "zalrolin.free.mobile.lightroompresets", "zalrolin.free.mobile.lightroompresets.viewonepresetact");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (viewonepresetact).");
                p.finish();
            }
        }
        // The runtime stays paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old instance's runtime object; afterFirstLayout publishes the new one through
        // a weak reference.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset for each instance, so WaitForLayout runs its first-layout step again for the new
        // layout.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait starts here after 5 ms; when it
        // returns false, wl has been handed to the helper and is not posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * State machine for activity_create. Its parent is null when it is built in _activity_create, but
 * parent.mostCurrent compiles to the static field and so never dereferences it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
    public ResumableSub_Activity_Create(viewonepresetact parent, boolean firsttime) {
        this.parent = parent;
        this._firsttime = firsttime;
    }
    viewonepresetact parent;
    boolean _firsttime;
    /**
     * Holds the value sent back by the resumable sub _read_about_presets; it is read only to take
     * result[0].
     */
    private String _ok="";


    @Override
    public void resume(BA ba, Object[] result) throws Exception{
        while (true){
            switch (state){
                case -1:
                    return;
                case 0:
                    state = -1;
                    // The wrappers initialised here were created by _globals, which
                    // afterFirstLayout raises before activity_create; without that order these
                    // calls would hit null fields.
                    parent.mostCurrent._picasso1.Initialize(processBA);
                    parent.mostCurrent._current_post.Initialize();
                    parent.mostCurrent._current_recenthistory._initialize(processBA);
                    parent.mostCurrent._iloptions.Initialize(processBA);
                    // Images are decoded as RGB 565 and cached in memory and on disk, with no
                    // delay before loading, for the list's thumbnails and previews.
                    parent.mostCurrent._iloptions.bitmapConfig565().cacheInMemory(Common.True).cacheOnDisc(Common.True).delayBeforeLoading((int) (0));
                    parent.mostCurrent._il.Initialize(processBA,"uil",parent.mostCurrent._iloptions.build());
                    // Loading the main layout binds the layout's views to the matching fields of
                    // mostCurrent, so _scrollcontent, _webview1 and the list exist only after this
                    // call.
                    parent.mostCurrent._activity.LoadLayout("frm_viewdetailonename",mostCurrent.activityBA);
                    parent.mostCurrent._ad.Initialize(mostCurrent.activityBA,"ad");
                    // The detail layout goes into the scroll view's inner panel, which binds
                    // _lblhowtouse, _webview1 and the other header views used below.
                    parent.mostCurrent._scrollcontent.getPanel().LoadLayout("detail_preset_info",mostCurrent.activityBA);
                    parent.mostCurrent._activity.setColor(Colors.Black);
                    // A provisional height of 1000dip; WebView1_pagefinished replaces it once the
                    // guide HTML has been measured.
                    parent.mostCurrent._scrollcontent.getPanel().setHeight(Common.DipToCurrent((int) (1000)));
                    parent.mostCurrent._scrollcontent.setColor(Colors.Black);
                    parent.mostCurrent._webview1.setColor(Colors.Black);
                    parent.mostCurrent._webview1.setVisible(Common.True);
                    // The extras object wraps the same web view so its content height and scale
                    // can be read after the page loads.
                    parent.mostCurrent._wveinfo.Initialize(parent.mostCurrent._webview1.getObject());
                    parent.mostCurrent._lblhowtouse.setText(BA.ObjectToCharSequence(""));
                    // The title comes from the static _titlepreset, so it shows whatever the
                    // process globals held when this instance was created.
                    parent.mostCurrent._lbl_title_preset._settext(_titlepreset);
                    parent.mostCurrent._btoastyobj.Initialize(processBA);
                    _displayadsadmobbanner();
                    _displayadsadmobinter();
                    // wait until the preset list has been filled
                    Common.WaitFor("complete", processBA, this, _read_about_presets());
                    this.state = 1;
                    return;

                case 1:
                    this.state = -1;
                    // _read_about_presets returns "OK" through ReturnFromResumableSub; that value
                    // arrives here as the first result.
                    _ok = (String) result[0];
                    // The guide HTML is loaded only after the list panels exist; its page-finished
                    // event then resizes the scroll content.
                    _displaycodeweb();
                    break;
            }
        }
    }
}
/**
 * State machine for the download service's completion event; on success it saves the body to the
 * shared folder, closes the progress dialog, yields once and hands the file on.
 */
public static class ResumableSub_ddownload_Complete extends BA.ResumableSub {
    public ResumableSub_ddownload_Complete(viewonepresetact parent, httpjob_download _job) {
        this.parent = parent;
        this._job = _job;
    }
    viewonepresetact parent;
    httpjob_download _job;
    private downloadservice._jobtag _tag = null;
    private String _filenametosave = "";
    private File.OutputStreamWrapper _o = null;


    @Override
    public void resume(BA ba, Object[] result) throws Exception{
        while (true){
            try {
                switch (state){
                    case -1:
                        return;
                    case 0:
                        // Set before the failure check, but the early return leaves no wait
                        // registered, so a failed job ends the sub for good.
                        state = 1;
                        // A failed download keeps no file: the dialog closes, the error shows and
                        // Lightroom is not opened.
                        if (_job._success == Common.False) {
                        _job._release();
                        parent.mostCurrent._dialogloadi.dismissWithAnimation();
                        parent.mostCurrent._btoastyobj.showErrorToast("Can not connect to server....Please check your Internet!");
                        return;
                        }
                        _tag = new downloadservice._jobtag();
                        _tag = (downloadservice._jobtag) (_job._tag);
                        _filenametosave = "";
                        // The file name was set by _senddngfile as title_index.dng; with the title
                        // "Summer" and preset 4 it is "Summer_4.dng".
                        _filenametosave = _tag.Data.filenametosave;
                        _o = new File.OutputStreamWrapper();
                        // Written into the file provider's shared folder, the same folder
                        // _senddngfile checks, so a later apply on the same preset skips the
                        // download.
                        _o = Common.File.OpenOutput(parent.mostCurrent._starter._provider._sharedfolder,_filenametosave,Common.False);
                        // If Copy2 throws, the stream is closed, the partial file deleted and the
                        // job released; the exception then leaves resume, because catchState is
                        // still 0 at that point.
                        try {
                        Common.File.Copy2(_job._getinputstream().getObject(),_o.getObject());
                        } catch (Exception e) {
                        _o.Close();
                        Common.File.Delete(parent.mostCurrent._starter._provider._sharedfolder,_filenametosave);
                        throw e;
                        } finally {
                        _job._release();
                        }
                        // Runs only after a copy that did not throw; the catch path closes the
                        // stream itself.
                        _o.Close();
                        break;

                    case 1:
                        //try
                        this.state = 6;
                        // Dismissing the dialog may throw; catchState 5 sends that exception to
                        // the empty catch step, so the flow still reaches state 6.
                        this.catchState = 5;
                        this.state = 3;
                        break;

                    case 3:
                        this.state = 6;
                        this.catchState = 5;
                        parent.mostCurrent._dialogloadi.dismissWithAnimation();
                        break;

                    case 5:
                        //catch
                        this.state = 6;
                        this.catchState = 0;
                        break;

                    case 6:
                        this.state = -1;
                        this.catchState = 0;
                        // A zero sleep yields to the message loop once, so the dismiss animation
                        // and pending UI events run before the send intent is started.
                        Common.Sleep(mostCurrent.activityBA,this,(int) (0));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = -1;
                        // _filenametosave is a field of this sub, so it keeps its value across the
                        // sleep above.
                        _adddngfiletolr(_filenametosave);
                        break;
                }
            }
            catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
    }
}
/**
 * Prompts the user to install the required editor app and, on the positive button, opens its store
 * page; it is reached from _adddngfiletolr when no matching package is installed.
 */
public static class ResumableSub_InstallLRApp extends BA.ResumableSub {
    public ResumableSub_InstallLRApp(viewonepresetact parent) {
        this.parent = parent;
    }
    viewonepresetact parent;
    private AlertDialogBuilder _dialoginstallapp = null;
    private int _button = 0;
    private int _index = 0;
    private IntentWrapper _market = null;
    private String _uri = "";


    @Override
    public void resume(BA ba, Object[] result) throws Exception{
        while (true){
            switch (state){
                case -1:
                    return;
                case 0:
                    state = 1;
                    // The toast is shown at once, before the dialog, as a long message.
                    Common.ToastMessageShow(BA.ObjectToCharSequence("You need install official LightRoom to use this preset"),Common.True);
                    _dialoginstallapp = new AlertDialogBuilder();
                    _dialoginstallapp.Initialize(mostCurrent.activityBA,"dialoginstallapp");
                    // setCancelable(False) means the user must pick a button, so the wait below
                    // always gets an onclick event; the negative button has an empty caption.
                    _dialoginstallapp.setCancelable(Common.False).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("")).setPositiveButton(BA.ObjectToCharSequence("Install Lightroom")).setIcon2(_createiconlrforapp().getObject()).setTitle(BA.ObjectToCharSequence("Install LR app to use preset")).setMessage(BA.ObjectToCharSequence("App found that you dont install LightRoom for Android app yet! Do you want to install?")).show();
                    // Waits for the dialog's onclick event; its two arguments come back as
                    // result[0] and result[1].
                    Common.WaitFor("dialoginstallapp_onclick", processBA, this, null);
                    this.state = 5;
                    return;
                case 5:
                    this.state = 1;
                    _button = (Integer) result[0];
                    // The second value is compared with the DialogResponse constants; the first is
                    // kept but not used.
                    _index = (Integer) result[1];
                    break;

                case 1:
                    this.state = 4;
                    // Only the positive button opens the store; the neutral Cancel and the blank
                    // negative button both end the sub with nothing else done.
                    if (_index==DialogResponse.POSITIVE) {
                        this.state = 3;
                    }
                    break;

                case 3:
                    this.state = 4;
                    _market = new IntentWrapper();
                    _uri = "";
                    // A store URI that opens the details page of the same package _adddngfiletolr
                    // looks for.
                    _uri = "market://details?id=com.adobe.lrmobile";
                    _market.Initialize(_market.ACTION_VIEW,_uri);
                    Common.StartActivity(processBA,_market.getObject());
                    break;

                case 4:
                    this.state = -1;
                    break;
            }
        }
    }
}
/**
 * Fills the header fields and adds one empty list panel per preset; it contains no waits, so the
 * whole loop runs inside the first resume call.
 */
public static class ResumableSub_Read_About_presets extends BA.ResumableSub {
    public ResumableSub_Read_About_presets(viewonepresetact parent) {
        this.parent = parent;
    }
    viewonepresetact parent;
    int limit5;
    int step5;
    private int _i = 0;
    private B4XViewWrapper _p = null;


    @Override
    public void resume(BA ba, Object[] result) throws Exception{
        while (true){
            switch (state){
                case -1:
                    // Reached only when the state is already -1 on entry; the normal end is state
                    // 4, which returns "OK".
                    Common.ReturnFromResumableSub(this,null);
                    return;
                case 0:
                    state = 1;
                    // With _numpresets 12 the label reads "12 Presets".
                    parent.mostCurrent._lbl_count_presets.setText(BA.ObjectToCharSequence(BA.NumberToString(_numpresets)+" Presets"));
                    // _current_post takes a copy of the static id, title and count;
                    // _openafterviewadsandwork later reads its title to name the downloaded file.
                    parent.mostCurrent._current_post.id = _id_current_post;
                    parent.mostCurrent._current_post.title = _titlepreset;
                    parent.mostCurrent._current_post.num = _numpresets;
                    break;

                case 1:
                    //for
                    this.state = 4;
                    step5 = 1;
                    // Indexes run from 0 to _numpresets - 1; with 0 presets the limit is -1, state
                    // 5 fails at once and the sub returns "OK" with an empty list.
                    limit5 = (int) (_numpresets-1);
                    _i = (int) (0) ;
                    this.state = 5;
                    break;

                case 3:
                    // one empty panel per preset; its layout is loaded when it becomes visible
                    this.state = 6;
                    _p = new B4XViewWrapper();
                    _p = parent.mostCurrent._xui.CreatePanel(processBA,"");
                    // Each panel is 70dip narrower than the list and as tall as the whole list
                    // view, so roughly one item fills the visible height.
                    _p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent.mostCurrent._clv_listpresets._asview().getWidth()-Common.DipToCurrent((int) (70))),parent.mostCurrent._clv_listpresets._asview().getHeight());
                    // The item value is its zero-based index; the click and range handlers use
                    // this index to build the 1-based image and file numbers.
                    parent.mostCurrent._clv_listpresets._add(_p,_i);
                    break;
                case 5:
                    this.state = 4;
                    // Loop test of the for statement; step5 is always 1, so only the first clause
                    // can hold.
                    if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
                    break;
                case 6:
                    this.state = 5;
                    _i = _i + 0 + step5 ;
                    break;

                case 4:
                    this.state = -1;
                    // The "OK" here is what the waiting Activity_Create state machine receives as
                    // result[0].
                    Common.ReturnFromResumableSub(this,"OK");
                    return;
            }
        }
    }
}
/**
 * Makes sure the DNG file for one preset is in the shared folder: an existing file is handed on at
 * once, otherwise a progress dialog is shown and the download service is asked to fetch it.
 */
public static class ResumableSub_SendDNGFile extends BA.ResumableSub {
    public ResumableSub_SendDNGFile(viewonepresetact parent,String _media_url,String _indexpreset,String _titlepresetcurrent) {
        this.parent = parent;
        this._media_url = _media_url;
        this._indexpreset = _indexpreset;
        this._titlepresetcurrent = _titlepresetcurrent;
    }
    viewonepresetact parent;
    String _media_url;
    String _indexpreset;
    String _titlepresetcurrent;
    private String _tenfiledngoffline = "";
    private downloadservice._downloaddata _dd = null;


    @Override
    public void resume(BA ba, Object[] result) throws Exception{
        while (true){
            try {
                switch (state){
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _tenfiledngoffline = "";
                        // The title and 1-based index form the local name: title "Summer" and
                        // index "4" give "Summer_4.dng".
                        _tenfiledngoffline = _titlepresetcurrent+"_"+_indexpreset+".dng";
                        break;

                    case 1:
                        //if
                        this.state = 16;
                        // A file already saved by an earlier download goes straight to state 15,
                        // with no dialog and no network request.
                        if (Common.File.Exists(parent.mostCurrent._starter._provider._sharedfolder,_tenfiledngoffline)==Common.False) {
                            this.state = 3;
                        }
                        else {
                            this.state = 15;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        // A fresh dialog is initialised for every download, with "Alert" as its
                        // event prefix.
                        parent.mostCurrent._dialogloadi.Initialize(mostCurrent.activityBA,"Alert");
                        parent.mostCurrent._dialogloadi.setAlertType(parent.mostCurrent._dialogloadi.getTypeProgress());
                        break;

                    case 4:
                        this.state = 13;
                        // When the dialog failed to initialise, the dialog steps are skipped and
                        // the download still starts in state 13.
                        if (parent.mostCurrent._dialogloadi.IsInitialized()) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        break;

                    case 7:
                        //try
                        this.state = 12;
                        this.catchState = 11;
                        this.state = 9;
                        break;

                    case 9:
                        this.state = 12;
                        this.catchState = 11;
                        // Dismissing a dialog that is not showing may throw; catchState 11
                        // swallows that, and state 12 then shows it again.
                        parent.mostCurrent._dialogloadi.dismissWithAnimation();
                        break;

                    case 11:
                        //catch
                        this.state = 12;
                        this.catchState = 0;
                        break;

                    case 12:
                        this.state = 13;
                        this.catchState = 0;
                        parent.mostCurrent._dialogloadi.showCancelButton(Common.False).showContentText(Common.True).withContentText("Starting download preset...").withTitleText("Downloading...").show();
                        // A 100 ms pause lets the dialog appear before the download request is
                        // queued.
                        Common.Sleep(mostCurrent.activityBA,this,(int) (100));
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 13;
                        break;
                    case 13:
                        this.state = 16;
                        // The event name "ddownload" matches the _ddownload_complete and
                        // _ddownload_progress subs of this class, and Target names this activity
                        // class as the one whose subs are called.
                        _dd = new downloadservice._downloaddata();
                        _dd.url = _media_url;
                        _dd.filenametosave = _tenfiledngoffline;
                        _dd.EventName = "ddownload";
                        _dd.Target = viewonepresetact.getObject();
                        // Called delayed, so the download service can be started first if it is
                        // not running; this sub ends here, and the rest continues in
                        // _ddownload_complete.
                        Common.CallSubDelayed2(processBA,downloadservice.getObject(),"StartDownload",_dd);
                        break;

                    case 15:
                        this.state = 16;
                        // The cached file uses the same hand-off as a fresh download.
                        _adddngfiletolr(_tenfiledngoffline);
                        break;

                    case 16:
                        this.state = -1;
                        break;
                }
            }
            catch (Exception e) {
                if (this.catchState == 0)
                    throw e;
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
    }
}
/**
 * Resizes the guide web view to its rendered content once the page has finished loading, and grows
 * the scroll panel to fit it.
 */
public static class ResumableSub_WebView1_pagefinished extends BA.ResumableSub {
    public ResumableSub_WebView1_pagefinished(viewonepresetact parent,String _url) {
        this.parent = parent;
        this._url = _url;
    }
    viewonepresetact parent;
    String _url;


    @Override
    public void resume(BA ba, Object[] result) throws Exception{
        while (true){
            switch (state){
                case -1:
                    return;
                case 0:
                    state = -1;
                    // The 100 ms pause gives the web view time to report a content height that is
                    // not zero.
                    Common.Sleep(mostCurrent.activityBA,this,(int) (100));
                    this.state = 1;
                    return;
                case 1:
                    this.state = -1;
                    // fit the web view to its content and grow the scroll panel accordingly
                    parent.mostCurrent._webview1.setHeight((int) (parent.mostCurrent._wveinfo.GetContentHeight()*parent.mostCurrent._wveinfo.GetScale()));
                    parent.mostCurrent._webview1.setVisible(Common.True);
                    // The panel height is the label's bottom edge plus a 2dip gap plus the web
                    // view's height; with a label at 400 px that is 80 px tall, 2dip of 5 px and a
                    // 2100 px view, it is 2585 px.
                    parent.mostCurrent._scrollcontent.getPanel().setHeight((int) (parent.mostCurrent._lblhowtouse.getTop()+parent.mostCurrent._lblhowtouse.getHeight()+Common.DipToCurrent((int) (2))+parent.mostCurrent._webview1.getHeight()));
                    break;
            }
        }
    }
}
    /**
     * Static, and reset in each onCreate, so the first-layout step runs once per instance, even
     * when WaitForLayout is posted more than once.
     */
    static boolean afterFirstLayout;
    /**
     * Polls the root layout every 5 ms until it has been measured, then runs afterFirstLayout once
     * for the current instance.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // Nothing is done if the activity was paused, and mostCurrent cleared, before the
            // layout was measured.
            if (mostCurrent == null)
                return;
            
            // A width of 0 means no layout pass has happened yet, so the check is posted again.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            }
            else {
                // Pins the root layout's params to the size it was first measured at.
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }
    private void afterFirstLayout() {
        // A stale callback for an instance that was replaced in the meantime does nothing.
        if (this != mostCurrent)
			return;
		
        activityBA = new BA(this, layout, processBA, "zalrolin.free.mobile.lightroompresets", "zalrolin.free.mobile.lightroompresets.viewonepresetact");
        // Held weakly, so the process-level object does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create event is also raised to the shell with the objects it needs,
        // and the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "zalrolin.free.mobile.lightroompresets.viewonepresetact", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then this activity's globals (the "globals" event runs
        // _globals), so that activity_create finds every wrapper already built.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (viewonepresetact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to this instance being replaced; resume is then not raised
		// for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewonepresetact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt by reflection, so items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; a reflection failure is printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged for the bar are set to show there when space allows;
                    // setShowAsAction takes the constant 1.
                    if (bi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each click raises the item's lowercase event name plus "_click", with the item's
			// title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is turned into the activity_actionbarhomeclick event, and other items fall
    // through to the platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
     @Override
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the event name of one menu item; every click is raised on the UI thread and reported
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity's class, which other code uses as an event target, as _senddngfile
     * does.
     */
    public static Class<?> getObject() {
		return viewonepresetact.class;
	}
    /**
     * Each caches, on first key press, whether the matching key sub exists, so the sub table is
     * looked up only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the event is raised from a
			// posted runnable, outside the key dispatch.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the event inline; a true result consumes the key, and a false one
				// lets the platform handle it.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; a false result for the
		 * back key finishes the activity, and for any other key the key goes to the platform.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
			// As with key down, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later reads of getIntent see it, not the one that first
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout ran has no runtime state to save, so only the platform's
        // onPause runs.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed, so they are not left tied to a paused window.
		Msgbox.dismiss(true);
        // UserClosed is true when the activity is finishing, for example after Back or Finish.
        BA.LogInfo("** Activity (viewonepresetact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared, so static subs and posted runnables can see that no instance is active.
        mostCurrent = null;
        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Claimed again on resume, so the static subs act on the visible instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On first creation the resume event is raised from afterFirstLayout instead, so here it
        // is posted only for a later resume.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns, but only when the instance it was built for
     * is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            viewonepresetact mc = mostCurrent;
            // A newer instance or an intervening pause makes this message stale, and nothing is
            // raised.
            if (mc == null || mc != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (viewonepresetact) Resume **");
		    if (mc != mostCurrent)
		    	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result is passed to the runtime first, then to any hook; the hook receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs _globals, which creates this instance's wrapper objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event is raised per permission, with true when its grant
    // result is 0, the platform's granted value.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Runs the process globals of the app's main module, looked up by reflection from the package
 * name; any failure is rethrown unchecked, which stops activity creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public Common __c = null;
public static String _hasviewadsfinish = "";
/**
 * Static, so this and the fields up to _recent_addtolr keep their values across instances of this
 * screen; _process_globals resets them.
 */
public static int _id_current_post = 0;
public static String _titlepreset = "";
public static int _numpresets = 0;
public static int _preview = 0;
/**
 * Zero-based index of the list item whose apply button was tapped last; the download URL and file
 * name use this plus 1.
 */
public static int _current_indexlr = 0;
/**
 * Set after an apply has started; the next activity_resume shows the rating dialog, which clears
 * it.
 */
public static boolean _recent_addtolr = false;
/**
 * The fields from here down belong to the current instance and are rebuilt by _globals on each
 * creation.
 */
public class_historyview _current_recenthistory = null;
public Picasso _picasso1 = null;
public AdViewWrapper.RewardedVideoAdWrapper _ad = null;
public AdViewWrapper.InterstitialAdWrapper _interfullads = null;
public SweetAlertDialogWrapper _dialogloadi = null;
public clspopupwindow _popupwindowsmini = null;
public WebViewExtras _wveinfo = null;
public B4XViewWrapper.XUI _xui = null;
public AdViewWrapper _bannerviewads = null;
public tastytoastWrapper _btoastyobj = null;
public ButtonWrapper _cmdbackapp = null;
public ScrollViewWrapper _scrollcontent = null;
/**
 * Each item holds an empty panel until _clv_listpresets_visiblerangechanged loads the item layout
 * into it.
 */
public customlistview _clv_listpresets = null;
public Map _current_details_map = null;
public _details_post _current_post = null;
public ButtonWrapper _cmd_apply_lr = null;
public UniversalImageLoader _il = null;
public uilOptions _iloptions = null;
public LabelWrapper _lbl_count_presets = null;
/**
 * Shows the guide HTML; its height is set in WebView1_pagefinished.
 */
public WebViewWrapper _webview1 = null;
public LabelWrapper _lblhowtouse = null;
public WebViewWrapper _wv_helpguideme = null;
public ButtonWrapper _cmd_helpuse = null;
public LabelWrapper _lbl_name_preset = null;
/**
 * Set from _titlepreset when the activity is created.
 */
public scrollinglabel _lbl_title_preset = null;
public ButtonWrapper _btn_runlr = null;
/**
 * Rebound by every item layout load to the image view that was just loaded, so it points only at
 * the item most recently loaded.
 */
public ImageViewWrapper _img_thumb_preset = null;
public ButtonWrapper _button_batsukien = null;
public main _main = null;
public mystackoverflow _mystackoverflow = null;
public starter _starter = null;
public downloadservice _downloadservice = null;
public httputils2service_download _httputils2service_download = null;
public httputils2service _httputils2service = null;
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
// Runs the state machine synchronously until its first wait; the rest continues when
// _read_about_presets completes.
rsub.resume(processBA, null);
}
/**
 * Empty on purpose: the "complete" event is consumed by the WaitFor in Activity_Create.
 */
public static void  _complete(String _ok) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * A fresh rewarded ad is requested on every resume, so one is likely to be ready when the user
 * taps apply.
 */
public static String  _activity_resume() throws Exception{
try {
mostCurrent._ad.LoadAd(mostCurrent._main._ad_reward_code);
// Set by _openafterviewadsandwork; returning from the editor app after an apply brings up the
// rating dialog once.
if (_recent_addtolr==Common.True) { 
_ratingformyapphere();
 };
 } 
       catch (Exception e6) {
			// A failure to load the ad or to show the dialog is recorded as the last exception and
			// does not stop the resume.
			processBA.setLastException(e6);};
return "";
}
public static String  _ad_adclosed() throws Exception{
Common.LogImpl("86225921","Closed",0);
return "";
}
public static String  _ad_adopened() throws Exception{
Common.LogImpl("86291457","Opened",0);
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("86160385","Failed: "+_errorcode,0);
return "";
}
public static String  _ad_receivead() throws Exception{
Common.LogImpl("86029313","Ad received. Now wait for the right moment to show the ad.",0);
return "";
}
/**
 * Reached only when the ad reports a reward; the reward amount is ignored and the chosen preset is
 * downloaded.
 */
public static String  _ad_rewarded(Object _virtualcurrencyamount) throws Exception{
_openafterviewadsandwork();
return "";
}
public static String  _adddngfiletolr(String _tenfiledng) throws Exception{
IntentWrapper _lrintent = null;
List _lst = null;
PackageManagerWrapper _pm = null;
List _pkglist = null;
int _i = 0;
_lst = new List();
_lst.Initialize();
_pm = new PackageManagerWrapper();
_pkglist = new List();
_pkglist.Initialize();
// The list of installed package names is searched with a case-insensitive exact match for the
// editor app's package.
_pkglist = _pm.GetInstalledPackages();
{
final int step5 = 1;
final int limit5 = (int) (_pkglist.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5)) ) {
if ((BA.ObjectToString(_pkglist.Get(_i)).toLowerCase()).equals("com.adobe.lrmobile")) { 
_lst.Add(Common.createMap(new Object[] {(Object)("tenapp"),(Object)("Lightroom for Android"),(Object)("tengoi"),(Object)("com.adobe.lrmobile")}).getObject());
 };
 }
};
// No match means the editor app is not installed, so the install prompt is shown and no intent is
// sent.
if (_lst.getSize()==0) { 
_installlrapp();
 }else {
// hand the DNG file to Lightroom's import activity
_lrintent = new IntentWrapper();
// ACTION_SEND with an explicit component delivers the file straight to the editor app's import
// activity, with no chooser.
_lrintent.Initialize(_lrintent.ACTION_SEND,"");
_lrintent.SetType("*/*");
_lrintent.SetComponent("com.adobe.lrmobile/com.adobe.lrmobile.lrimport.openewithlrimport.AddToLrActivity");
// The stream extra is a content URI from the app's file provider for the file in its shared
// folder.
_lrintent.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._provider._getfileuri(_tenfiledng));
// The read grant lets the receiving app open that URI without storage permission.
_lrintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,_lrintent.getObject());
 };
return "";
}
public static String  _beforeclosewindowpopup(clspopupwindow _popupobject) throws Exception{
// Named as the popup's close callback in _makepopupwindowsonapp; it closes the window only if it
// was initialised.
if (mostCurrent._popupwindowsmini.IsInitialized()) { 
mostCurrent._popupwindowsmini._close();
 };
return "";
}
public static String  _btn_runlr_click() throws Exception{
IntentWrapper _intent1 = null;
IntentWrapper _market = null;
String _uri = "";
try {
_intent1 = new IntentWrapper();
// The package manager returns the editor app's launch intent; if the app is missing, the start
// fails and the catch below runs instead.
_intent1 = new PackageManagerWrapper().GetApplicationIntent("com.adobe.lrmobile");
Common.StartActivity(processBA,_intent1.getObject());
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
// When the launch fails, a toast is shown and the store page for the package is opened.
Common.ToastMessageShow(BA.ObjectToCharSequence("You need install official LightRoom Mobile app to use app"),Common.True);
_market = new IntentWrapper();
_uri = "market://details?id=com.adobe.lrmobile";
_market.Initialize(_market.ACTION_VIEW,_uri);
Common.StartActivity(processBA,_market.getObject());
return BA.ObjectToString(Common.True);
};
return "";
}
public static String  _button_batsukien_click() throws Exception{
mostCurrent._btoastyobj.showDefaultToast("Long click to show orginal photo!");
return "";
}
public static String  _button_batsukien_longclick() throws Exception{
int _i = 0;
B4XViewWrapper _p = null;
// The sender is the button inside an item layout, so getitemfromview returns that item's
// zero-based index.
_i = mostCurrent._clv_listpresets._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
Common.LogImpl("86619139",BA.ObjectToString(mostCurrent._clv_listpresets._getvalue(_i)),0);
_p = new B4XViewWrapper();
_p = mostCurrent._clv_listpresets._getpanel(_i);
// While the button is held, the third view of the item panel shows the "B" image; item index 0
// loads "<server>/<title>/B/1.jpg".
mostCurrent._il.loadimg(""+mostCurrent._main._servermedia+"/"+_titlepreset+"/B/"+BA.NumberToString((_i+1))+".jpg",(ImageView)(_p.GetView((int) (2)).getObject()));
// Lets the image request and redraw run before the event returns.
Common.DoEvents();
return "";
}
public static String  _button_batsukien_up() throws Exception{
int _i = 0;
B4XViewWrapper _p = null;
_i = mostCurrent._clv_listpresets._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
Common.LogImpl("86684675",BA.ObjectToString(mostCurrent._clv_listpresets._getvalue(_i)),0);
_p = new B4XViewWrapper();
_p = mostCurrent._clv_listpresets._getpanel(_i);
// When the press ends, the "A" image, the thumbnail the list shows normally, is put back.
mostCurrent._il.loadimg(""+mostCurrent._main._servermedia+"/"+_titlepreset+"/A/"+BA.NumberToString((_i+1))+".jpg",(ImageView)(_p.GetView((int) (2)).getObject()));
Common.DoEvents();
return "";
}
public static String  _clv_listpresets_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
B4XViewWrapper _p = null;
int _i = 0;
{
final int step3 = 1;
// Every item is visited on each range change, not only the visible ones.
final int limit3 = (int) (mostCurrent._clv_listpresets._getsize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);_i = ((int)(0 + _i + step3)) ) {
_p = new B4XViewWrapper();
_p = mostCurrent._clv_listpresets._getpanel(_i);
// keep item layouts loaded only near the visible range
if (_i>_firstindex-20 && _i<_lastindex+20) { 
if (_p.getNumberOfViews()==0) { 
// Loading the item layout rebinds _img_thumb_preset and _lbl_name_preset to the new item's views,
// so the next lines style this item only.
_p.LoadLayout("itempreset_clv",mostCurrent.activityBA);
mostCurrent._img_thumb_preset.setColor(Colors.Black);
mostCurrent._img_thumb_preset.setGravity(Gravity.FILL);
// Labels are 1-based: item index 0 reads "Preset 1".
mostCurrent._lbl_name_preset.setText(BA.ObjectToCharSequence("Preset "+BA.NumberToString((_i+1))));
// Only when main's _by_pass flag is true is the remote thumbnail loaded; otherwise every item
// shows the bundled placeholder image.
if (mostCurrent._main._by_pass==Common.True) { 
mostCurrent._il.loadimg(""+mostCurrent._main._servermedia+"/"+_titlepreset+"/A/"+BA.NumberToString((_i+1))+".jpg",mostCurrent._img_thumb_preset.getObject());
 }else {
mostCurrent._img_thumb_preset.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"placeholdericonapp.png").getObject());
 };
 };
 }else {
if (_p.getNumberOfViews()>0) { 
// Dropping the views of far-away items frees their images; an emptied panel gets its layout loaded
// again when it comes back near the visible range.
_p.RemoveAllViews();
 };
 };
 }
};
return "";
}
public static String  _cmd_apply_lr_click() throws Exception{
// The tapped item is stored in a static field, because the flow may continue later in the reward
// callback.
_current_indexlr = mostCurrent._clv_listpresets._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
// When rewarded ads are in use, the prompt dialog comes first and the download waits for a reward;
// otherwise it starts at once.
if (mostCurrent._main._rewardadsuse==Common.True) { 
_displaybeforedownloading();
 }else {
_openafterviewadsandwork();
 };
return "";
}
public static String  _cmd_exit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _cmd_helpuse_click() throws Exception{
// The popup is attached to the activity's root view, 5dip from the left and 70dip from the top,
// 10dip narrower and 125dip shorter than the screen.
_makepopupwindowsonapp((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))),"How to use this preset?","frm_helpguideme",Common.False,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (70)),(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (125))));
// Loading frm_helpguideme into the popup bound _wv_helpguideme, so the HTML below goes into the
// popup's web view.
mostCurrent._wv_helpguideme.setColor(Colors.RGB((int) (0),(int) (0),(int) (0)));
// Link taps in this page go to _wv_helpguideme_overrideurl, which handles the install link and
// video links itself.
mostCurrent._wv_helpguideme.LoadHtml("<html>\n"+
"<head>\n"+
"<link href=\"https://fonts.googleapis.com/css2?family=Roboto:wght@300&display=swap\" rel=\"stylesheet\">\n"+
"\n"+
"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"+
"<style>\n"+
"body {\n"+
"  background-color: black;\n"+
"}\n"+
"a{\n"+
"  font-family: 'Roboto', sans-serif;margin-bottom: 15px;margin-top: 15px;color: rgb(49,205,223)\n"+
"}\n"+
" p{\n"+
"  font-family: 'Roboto', sans-serif;margin-bottom: 15px;margin-top: 15px;color: rgb(49,205,223)\n"+
"  }\n"+
"  li{\n"+
"  font-family: 'Roboto', sans-serif;margin-bottom: 15px;margin-top: 15px;color: rgb(49,205,223)\n"+
"  }\n"+
".imgcenter {\n"+
"  display: block;\n"+
"  margin-left: auto;\n"+
"  margin-right: auto;\n"+
"}\n"+
"</style>\n"+
"</head>\n"+
"<body>\n"+
"<p><b>Video Guide:</b></p>\n"+
"<a href=\"https://www.youtube.com/watch?v=BsSfmgY1dsE\">https://www.youtube.com/watch?v=BsSfmgY1dsE</a>\n"+
"<p><b>Text Guide:</b></p>\n"+
"<ol>\n"+
"<li>Install official Adobe Lightroom app from Google Play, you can click <a title=\"HERE \" href=\"intent://installapp\">HERE</a> to install it</li>\n"+
"<li>Explore in our app and find a suitable preset for you, tap the \"Add to LR\" button to add it to Adobe Lightroom.</li>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/q3LpUeF.png\" style=\"width:60%;\">\n"+
"<li>\n"+
"Because our app is 100% free , many other apps you need to buy premium presets, we dont want users need buy anything, so little ADS will help us for update new presets and for our server\n"+
"So you click \"I Understood\" then view 30 seconds ADS and close it to start downloading presets and add to Lightroom automatic\n"+
"</li>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/9EmNqS3.png\" style=\"width:60%;\">\n"+
"\n"+
"<li>Wait for downloading complete and you will see \"Adding photo to the All Photos album\". It means, your preset is already added to Lightroom!</li>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/XJkSlfS.png\" style=\"width:60%;\">\n"+
"\n"+
"\n"+
"</ol>\n"+
"<ol start=\"5\">\n"+
"<li>Run Lightroom and open the \"Recently Added\" folder. If it doesn't work please repeat step 2 again. Search and open your added preset.</li>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/D5m8cUJ.png\" style=\"width:60%;\">\n"+
"\n"+
"<p>In the upper right corner tap <img src=\"https://i.imgur.com/KQITXHe.png\" width=\"50\" height=\"60\"> button and choose \"Copy Settings\" .</p>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/7p4Fb9r.png\" style=\"width:60%;\">\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/szXSSaO.png\" style=\"width:60%;\">\n"+
"\n"+
"<p>Click <img src=\"https://i.imgur.com/00G9MaW.png\" width=\"35\" height=\"30\"> to accept copy settings (now your preset settings were saved).</p>\n"+
"</ol>\n"+
"<ol start=\"6\">\n"+
"<li>In the upper left corner tap the \"Back\" button. <img src=\"https://i.imgur.com/6Z5Vz4o.png\" width=\"35\" height=\"35\"> Next, in the lower tight corner tap the button Click <img src=\"https://i.imgur.com/EV70ySP.png\" width=\"50\" height=\"35\"> and add a photo to which you want to apply preset settings.</li>\n"+
"</ol>\n"+
"<ol start=\"7\">\n"+
"<li>After adding a photo, tap the button <img src=\"https://i.imgur.com/KQITXHe.png\" width=\"50\" height=\"60\"> in the upper right corner and choose \"Paste Settings\".\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/gltyhy5.png\" style=\"width:60%;\">\n"+
"\n"+
"<p>Congratulations, your preset has been applied!</p>\n"+
"<p>Not all preset settings can suit to defined photos. Chang preset settings to get photo you like the most.</p>\n"+
"</li>\n"+
"</ol>\n"+
"<ol start=\"8\">\n"+
"<li>In the upper right corner tap \"Share\" button <img src=\"https://i.imgur.com/9YCHP1a.png\" width=\"30\" height=\"30\"> and save photo with applied preset settings to \"Camera Roll\" or choose other avaiable options.</li>\n"+
"</ol>\n"+
"</body>\n"+
"</html>\n"+
"\n"+
"\n"+
"");
return "";
}
public static String  _cmdbackapp_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static BitmapDrawable  _createiconlrforapp() throws Exception{
CanvasWrapper.BitmapWrapper _bit = null;
BitmapDrawable _draw = null;
_bit = new CanvasWrapper.BitmapWrapper();
// The dialog icon is read from the app's assets on every call.
_bit.Initialize(Common.File.getDirAssets(),"iconlrapptoinstall.png");
_draw = new BitmapDrawable();
_draw.Initialize(_bit.getObject());
return _draw;
}
public static void  _ddownload_complete(httpjob_download _job) throws Exception{
// Parent is null here as well; the state machine reaches the activity only through the static
// mostCurrent.
ResumableSub_ddownload_Complete rsub = new ResumableSub_ddownload_Complete(null,_job);
rsub.resume(processBA, null);
}
public static String  _ddownload_progress(long _current,long _total) throws Exception{
String _percent = "";
// The percentage has 0 to 2 decimals: 512000 of 2048000 bytes gives "25".
_percent = Common.NumberFormat((double) (_current)/(double)_total*100,(int) (0),(int) (2));
// Each progress event dismisses the current dialog and shows a new one with the updated text; if
// no dialog was initialised, no progress is shown.
if (mostCurrent._dialogloadi.IsInitialized()) { 
try {
mostCurrent._dialogloadi.dismissWithAnimation();
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);};
mostCurrent._dialogloadi.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._dialogloadi.setAlertType(mostCurrent._dialogloadi.getTypeProgress());
mostCurrent._dialogloadi.showCancelButton(Common.False).showContentText(Common.True).withContentText("Downloading "+_percent+"%...").withTitleText("Downloading...").show();
 };
return "";
}
public static String  _displaycodeweb() throws Exception{
// Starts with a private-use glyph, which _joinmaterialtrext draws in the icon font at relative
// size 1 and leaves without underline.
mostCurrent._lblhowtouse.setText(BA.ObjectToCharSequence(_joinmaterialtrext(Common.Chr((int) (0xe0c6))+" How to use this preset for LightRoom",(float) (1)).getObject()));
// Page-finished and link events for this view go to _webview1_pagefinished and
// _webview1_overrideurl.
mostCurrent._webview1.LoadHtml("<html>\n"+
"<head>\n"+
"<link href=\"https://fonts.googleapis.com/css2?family=Roboto:wght@300&display=swap\" rel=\"stylesheet\">\n"+
"\n"+
"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"+
"<style>\n"+
"body {\n"+
"  background-color: black;\n"+
"}\n"+
"a{\n"+
"  font-family: 'Roboto', sans-serif;margin-bottom: 15px;margin-top: 15px;color: rgb(49,205,223)\n"+
"}\n"+
" p{\n"+
"  font-family: 'Roboto', sans-serif;margin-bottom: 15px;margin-top: 15px;color: rgb(49,205,223)\n"+
"  }\n"+
"  li{\n"+
"  font-family: 'Roboto', sans-serif;margin-bottom: 15px;margin-top: 15px;color: rgb(49,205,223)\n"+
"  }\n"+
".imgcenter {\n"+
"  display: block;\n"+
"  margin-left: auto;\n"+
"  margin-right: auto;\n"+
"}\n"+
"</style>\n"+
"</head>\n"+
"<body>\n"+
"<p><b>Video Guide:</b></p>\n"+
"<a href=\"https://www.youtube.com/watch?v=BsSfmgY1dsE\">https://www.youtube.com/watch?v=BsSfmgY1dsE</a>\n"+
"<p><b>Text Guide:</b></p>\n"+
"<ol>\n"+
"<li>Install official Adobe Lightroom app from Google Play, you can click <a title=\"HERE \" href=\"intent://installapp\">HERE</a> to install it</li>\n"+
"<li>Explore in our app and find a suitable preset for you, tap the \"Add to LR\" button to add it to Adobe Lightroom.</li>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/q3LpUeF.png\" style=\"width:60%;\">\n"+
"<li>\n"+
"Because our app is 100% free , many other apps you need to buy premium presets, we dont want users need buy anything, so little ADS will help us for update new presets and for our server\n"+
"So you click \"I Understood\" then view 30 seconds ADS and close it to start downloading presets and add to Lightroom automatic\n"+
"</li>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/9EmNqS3.png\" style=\"width:60%;\">\n"+
"\n"+
"<li>Wait for downloading complete and you will see \"Adding photo to the All Photos album\". It means, your preset is already added to Lightroom!</li>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/XJkSlfS.png\" style=\"width:60%;\">\n"+
"\n"+
"\n"+
"</ol>\n"+
"<ol start=\"5\">\n"+
"<li>Run Lightroom and open the \"Recently Added\" folder. If it doesn't work please repeat step 2 again. Search and open your added preset.</li>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/D5m8cUJ.png\" style=\"width:60%;\">\n"+
"\n"+
"<p>In the upper right corner tap <img src=\"https://i.imgur.com/KQITXHe.png\" width=\"50\" height=\"60\"> button and choose \"Copy Settings\" .</p>\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/7p4Fb9r.png\" style=\"width:60%;\">\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/szXSSaO.png\" style=\"width:60%;\">\n"+
"\n"+
"<p>Click <img src=\"https://i.imgur.com/00G9MaW.png\" width=\"35\" height=\"30\"> to accept copy settings (now your preset settings were saved).</p>\n"+
"</ol>\n"+
"<ol start=\"6\">\n"+
"<li>In the upper left corner tap the \"Back\" button. <img src=\"https://i.imgur.com/6Z5Vz4o.png\" width=\"35\" height=\"35\"> Next, in the lower tight corner tap the button Click <img src=\"https://i.imgur.com/EV70ySP.png\" width=\"50\" height=\"35\"> and add a photo to which you want to apply preset settings.</li>\n"+
"</ol>\n"+
"<ol start=\"7\">\n"+
"<li>After adding a photo, tap the button <img src=\"https://i.imgur.com/KQITXHe.png\" width=\"50\" height=\"60\"> in the upper right corner and choose \"Paste Settings\".\n"+
"<img class=\"imgcenter\" src=\"https://i.imgur.com/gltyhy5.png\" style=\"width:60%;\">\n"+
"\n"+
"<p>Congratulations, your preset has been applied!</p>\n"+
"<p>Not all preset settings can suit to defined photos. Chang preset settings to get photo you like the most.</p>\n"+
"</li>\n"+
"</ol>\n"+
"<ol start=\"8\">\n"+
"<li>In the upper right corner tap \"Share\" button <img src=\"https://i.imgur.com/9YCHP1a.png\" width=\"30\" height=\"30\"> and save photo with applied preset settings to \"Camera Roll\" or choose other avaiable options.</li>\n"+
"</ol>\n"+
"</body>\n"+
"</html>\n"+
"\n"+
"\n"+
"");
return "";
}
public static String  _displayadsadmobbanner() throws Exception{
mostCurrent._bannerviewads.Initialize2(mostCurrent.activityBA,"BannerViewAds",mostCurrent._main._ad_banner_code,AdViewWrapper.SIZE_BANNER);
// The banner spans the full width and sits in the bottom 50dip of the screen, added on top of the
// loaded layout.
mostCurrent._activity.AddView(mostCurrent._bannerviewads.getObject(),Common.DipToCurrent((int) (0)),(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._bannerviewads.LoadAd();
return "";
}
public static String  _displayadsadmobinter() throws Exception{
// Events are raised with the InterFullAds prefix; the first ad is requested as soon as the view is
// created.
mostCurrent._interfullads.Initialize(mostCurrent.activityBA,"InterFullAds",mostCurrent._main._ad_inter_code);
mostCurrent._interfullads.LoadAd();
return "";
}
public static String  _displaybeforedownloading() throws Exception{
promptdialogwrapper _smmdialog = null;
_smmdialog = new promptdialogwrapper();
// The dialog's event prefix is "promptrewardads", so its button tap runs
// _promptrewardads_promptclick.
_smmdialog.Initialize(mostCurrent.activityBA,"promptrewardads");
_smmdialog.setDialogType(_smmdialog.getDIALOG_TYPE_INFO());
_smmdialog.setTitle("Unlock this preset....");
_smmdialog.setAnimationEnable(Common.True);
_smmdialog.setContentText("Sorry about this ADS because other apps you need pay money to use their presets.\n"+
"But we are 100% FREE so this ADS will help us can update new presets and pay for server!\n"+
"So you need view this 30's video ADS before can use this preset!\n"+
"In near future, we will allow users to remove ADS!");
// Shown with a single "I Understood" button; the second caption is empty.
_smmdialog.Show("I Understood","");
return "";
}
public static String  _dlg_ratingapp_onclick(int _button,int _index) throws Exception{
// The buttons map as follows: positive "5 Stars" to rating, negative "1-4 Stars" to the feedback
// e-mail, neutral "Cancel" (DialogResponse.CANCEL) to an interstitial ad.
if (_index==DialogResponse.POSITIVE) { 
mostCurrent._mystackoverflow._ratethisapp(mostCurrent.activityBA);
 };
if (_index==DialogResponse.NEGATIVE) { 
mostCurrent._mystackoverflow._feedbackemail(mostCurrent.activityBA,"Send suggest for app "+B4AApplication.getLabelName(),"Need make this some improvement:");
 };
if (_index==DialogResponse.CANCEL) { 
Common.LogImpl("83997704","Show inter ads here",0);
_showinterfulladswall();
 };
// The thank-you toast appears whichever button was chosen.
mostCurrent._btoastyobj.showSuccessToast("Thank you!");
return "";
}
public static String  _globals() throws Exception{
// Every wrapper is created new for each instance and only initialised later, in Activity_Create or
// when a layout load binds it.
mostCurrent._current_recenthistory = new class_historyview();
mostCurrent._picasso1 = new Picasso();
mostCurrent._ad = new AdViewWrapper.RewardedVideoAdWrapper();
mostCurrent._interfullads = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._dialogloadi = new SweetAlertDialogWrapper();
mostCurrent._popupwindowsmini = new clspopupwindow();
mostCurrent._wveinfo = new WebViewExtras();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._bannerviewads = new AdViewWrapper();
mostCurrent._btoastyobj = new tastytoastWrapper();
mostCurrent._cmdbackapp = new ButtonWrapper();
mostCurrent._scrollcontent = new ScrollViewWrapper();
mostCurrent._clv_listpresets = new customlistview();
mostCurrent._current_details_map = new Map();
mostCurrent._current_post = new _details_post();
mostCurrent._cmd_apply_lr = new ButtonWrapper();
mostCurrent._il = new UniversalImageLoader();
mostCurrent._iloptions = new uilOptions();
mostCurrent._lbl_count_presets = new LabelWrapper();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._lblhowtouse = new LabelWrapper();
mostCurrent._wv_helpguideme = new WebViewWrapper();
mostCurrent._cmd_helpuse = new ButtonWrapper();
mostCurrent._lbl_name_preset = new LabelWrapper();
mostCurrent._lbl_title_preset = new scrollinglabel();
mostCurrent._btn_runlr = new ButtonWrapper();
mostCurrent._img_thumb_preset = new ImageViewWrapper();
mostCurrent._button_batsukien = new ButtonWrapper();
return "";
}
public static void  _installlrapp() throws Exception{
// Runs until the dialog wait; the rest continues when dialoginstallapp_onclick fires.
ResumableSub_InstallLRApp rsub = new ResumableSub_InstallLRApp(null);
rsub.resume(processBA, null);
}
/**
 * Empty on purpose: the event's arguments are read by the WaitFor in ResumableSub_InstallLRApp.
 */
public static void  _dialoginstallapp_onclick(int _button,int _index) throws Exception{
}
public static String  _interfullads_adclosed() throws Exception{
try {
// Another interstitial is requested as soon as one is closed, so the next show has one ready.
mostCurrent._interfullads.LoadAd();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);};
return "";
}
public static String  _interfullads_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("84849665","not Received - Error Code: "+_errorcode,0);
return "";
}
public static String  _interfullads_ready(boolean _isready) throws Exception{
// Only a failed load is logged, together with the runtime's last exception.
if (_isready==Common.False) { 
Common.LogImpl("84718595","Failed to load Inter ad: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _interfullads_receivead() throws Exception{
mostCurrent._interfullads.LoadAd();
return "";
}
public static RichStringBuilder.RichString  _joinmaterialtrext(String _text,float _relativesize) throws Exception{
RichStringBuilder.RichString _rs = null;
int _i = 0;
JavaObject _jo = null;
JavaObject _span = null;
_rs = new RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_text));
// Underlining starts at index 1, which leaves the leading icon glyph out.
_rs.Underscore((int) (1),_text.length());
{
final int step4 = 1;
final int limit4 = (int) (_rs.getLength()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4);_i = ((int)(0 + _i + step4)) ) {
// characters in the private use area are Material icon glyphs
if (Common.Asc(_text.charAt(_i))>0xe000) { 
_rs.TypefaceCustom(TypefaceWrapper.getMATERIALICONS(),_i,(int) (_i+(1)));
_rs.RelativeSize(_relativesize,_i,(int) (_i+(1)));
_rs.Subscript(_i,(int) (_i+(1)));
_jo = new JavaObject();
_jo.setObject(_rs.getObject());
_span = new JavaObject();
// The span is built by class name, so it only works while VerticalAlignedSpan stays a public
// static nested class of this activity.
_span.InitializeNewInstance(B4AApplication.getPackageName()+".viewonepresetact$VerticalAlignedSpan",new Object[]{(Object)(-Common.DipToCurrent((int) (6)))});
// setSpan is called on the underlying spannable with flags 0, over the single character at i.
_jo.RunMethod("setSpan",new Object[]{_span.getObject(),(Object)(_i),(Object)((_i+1)),(Object)(0)});
 };
 }
};
return _rs;
}
public static String  _makepopupwindowsonapp(PanelWrapper _panellayout,String _titles,String _frm,boolean _enableclosebutton,int _lefts,int _topheight,int _widthview,int _heightview) throws Exception{
// The popup is sized from the given left, top, width and height, and this activity's class is
// passed to it as the target of its callbacks.
mostCurrent._popupwindowsmini._initialize(mostCurrent.activityBA,_panellayout,_lefts,_topheight,_widthview,_heightview,getObject());
mostCurrent._popupwindowsmini._settitletext(_titles);
// BeforeCloseWinDowPopup is the callback name; it resolves to _beforeclosewindowpopup.
mostCurrent._popupwindowsmini._enableclosebutton(Common.True,Common.Not(_enableclosebutton),"BeforeCloseWinDowPopup");
mostCurrent._popupwindowsmini._enableresizebutton(Common.True);
// Resizing is limited to between 210 × 140dip and the screen size less 10dip on each axis.
mostCurrent._popupwindowsmini._minimumheightafterresize = Common.DipToCurrent((int) (140));
mostCurrent._popupwindowsmini._minimumwidthafterresize = Common.DipToCurrent((int) (210));
mostCurrent._popupwindowsmini._maximumheightafterresize = (int)(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10)));
mostCurrent._popupwindowsmini._maximumwidthafterresize = (int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10)));
ColorDrawable _titlebackgroundcolor = new ColorDrawable();
_titlebackgroundcolor.Initialize(Colors.RGB((int) (33),(int) (33),(int) (33)),Common.DipToCurrent((int) (0)));
mostCurrent._popupwindowsmini._settitlebackground(_titlebackgroundcolor.getObject());
mostCurrent._popupwindowsmini._settitletextcolor(Colors.White);
mostCurrent._popupwindowsmini._settitletextsize(13);
// The named layout is loaded into the popup's panel, which binds that layout's views to this
// activity's fields.
mostCurrent._popupwindowsmini._aspanel().LoadLayout(_frm,mostCurrent.activityBA);
mostCurrent._popupwindowsmini._colorw(Colors.RGB((int) (0),(int) (0),(int) (0)));
mostCurrent._popupwindowsmini._setborder(Colors.Black,(int) (1));
return "";
}
public static String  _openafterviewadsandwork() throws Exception{
Map _tentranmap = null;
JSONParser.JSONGenerator _l = null;
Common.LogImpl("86488068","-----",0);
_tentranmap = new Map();
_tentranmap.Initialize();
// The entry records the collection's id, title, count and preview value as JSON; it is passed as a
// string to the recent-history class.
_tentranmap.Put((Object)("id"),(Object)(_id_current_post));
_tentranmap.Put((Object)("title"),(Object)(_titlepreset));
_tentranmap.Put((Object)("num"),(Object)(_numpresets));
_tentranmap.Put((Object)("preview"),(Object)(_preview));
_l = new JSONParser.JSONGenerator();
_l.Initialize(_tentranmap);
mostCurrent._current_recenthistory._them_vao_recent(_l.ToString());
// Marks that an apply was started, so the next activity_resume shows the rating dialog.
_recent_addtolr = Common.True;
// The remote file and the local name both use the 1-based index: with _current_indexlr 3, the URL
// ends in "/<title>/D/4.dng" and the local file is "<title>_4.dng".
_senddngfile((mostCurrent._main._servermedia+"/"+_titlepreset+"/D/"+BA.NumberToString((_current_indexlr+1))+".dng"),BA.NumberToString((_current_indexlr+1)),mostCurrent._current_post.title);
return "";
}
public static String  _process_globals() throws Exception{
_hasviewadsfinish = "";
_id_current_post = 0;
_titlepreset = "";
_numpresets = 0;
_preview = 0;
_current_indexlr = 0;
_recent_addtolr = false;
return "";
}
public static String  _promptrewardads_promptclick() throws Exception{
// An ad that is ready is shown, and its reward event continues the flow; if none is ready, a
// warning is shown and a new ad is requested, and the user must tap again.
if (mostCurrent._ad.getReady()==Common.True) { 
mostCurrent._ad.Show();
 }else {
mostCurrent._btoastyobj.showWarningToast("Please wait for ADS loading and click again!!!");
mostCurrent._ad.LoadAd(mostCurrent._main._ad_reward_code);
 };
return "";
}
public static String  _ratingformyapphere() throws Exception{
AlertDialogBuilder _dlgratingapp = null;
// Cleared first, so the dialog appears once per apply, even if building it fails.
_recent_addtolr = Common.False;
_dlgratingapp = new AlertDialogBuilder();
_dlgratingapp.Initialize(mostCurrent.activityBA,"dlg_ratingapp");
// Not cancelable, so one of the three buttons always raises dlg_ratingapp_onclick.
_dlgratingapp.setCancelable(Common.False).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("1-4 Stars")).setPositiveButton(BA.ObjectToCharSequence("5 Stars")).setIcon2(mostCurrent._mystackoverflow._ansitobitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (0xf087))),(float) (30),Colors.RGB((int) (9),(int) (119),(int) (210))).getObject()).setTitle(BA.ObjectToCharSequence("Rate app")).setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!")).show();
return "";
}
public static Common.ResumableSubWrapper  _read_about_presets() throws Exception{
ResumableSub_Read_About_presets rsub = new ResumableSub_Read_About_presets(null);
rsub.resume(processBA, null);
// Returns a wrapper around the state machine, which Activity_Create waits on for the "complete"
// event.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void  _senddngfile(String _media_url,String _indexpreset,String _titlepresetcurrent) throws Exception{
ResumableSub_SendDNGFile rsub = new ResumableSub_SendDNGFile(null,_media_url,_indexpreset,_titlepresetcurrent);
rsub.resume(processBA, null);
}
public static String  _showinterfulladswall() throws Exception{
try {
// When an interstitial is ready it is shown and the next one is requested at once; otherwise a new
// one is only requested.
if (mostCurrent._interfullads.getReady()==Common.True) { 
mostCurrent._interfullads.Show();
mostCurrent._interfullads.LoadAd();
 }else {
mostCurrent._interfullads.LoadAd();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);};
return "";
}
public static boolean  _webview1_overrideurl(String _url) throws Exception{
IntentWrapper _market = null;
Phone.PhoneIntents _phoneobj = null;
Common.LogImpl("85832705",_url,0);
// The guide's install link is not loaded as a page; it opens the store details page for the editor
// app.
if ((_url).equals("intent://installapp")) { 
_market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW","market://details?id=com.adobe.lrmobile");
Common.StartActivity(processBA,_market.getObject());
 };
// Any URL containing "watch?v=" is opened in an external browser.
if (_url.toLowerCase().contains("watch?v=")) { 
_phoneobj = new Phone.PhoneIntents();
Common.StartActivity(processBA,_phoneobj.OpenBrowser(_url));
 };
// Returning true means the web view never navigates by itself; every other link is ignored.
return Common.True;
}
public static void  _webview1_pagefinished(String _url) throws Exception{
ResumableSub_WebView1_pagefinished rsub = new ResumableSub_WebView1_pagefinished(null,_url);
rsub.resume(processBA, null);
}
public static boolean  _wv_helpguideme_overrideurl(String _url) throws Exception{
IntentWrapper _market = null;
Phone.PhoneIntents _phoneobj = null;
Common.LogImpl("85898241",_url,0);
// Same rules as _webview1_overrideurl, applied to the guide in the popup.
if ((_url).equals("intent://installapp")) { 
_market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW","market://details?id=com.adobe.lrmobile");
Common.StartActivity(processBA,_market.getObject());
 };
if (_url.toLowerCase().contains("watch?v=")) { 
_phoneobj = new Phone.PhoneIntents();
Common.StartActivity(processBA,_phoneobj.OpenBrowser(_url));
 };
return Common.True;
}

/**
 * Record of the collection being shown: id, preset count, preview value and title;
 * _read_about_presets fills it and _openafterviewadsandwork reads its title.
 */
public static class _details_post {
    public boolean IsInitialized;
    public int id;
    public int num;
    public int preview;
    public String title;

    /**
     * Must be called before use; it marks the record initialised and resets every field to zero or
     * an empty string.
     */
    public void Initialize() {
        IsInitialized = true;
        id = 0;
        title = "";
        num = 0;
        preview = 0;
    }

    @Override
    public String toString() {
        // Formats the fields through the runtime's generic type printer.
        return BA.TypeToString(this, false);
    }
}
}
