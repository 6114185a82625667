/*
 * Runs downloads in an Android service, keyed by URL in the static _jobs map. _startdownload wraps
 * the caller's _downloaddata in a _jobtag, attaches it to a new httpjob_download and starts it.
 * The first active job also puts the service in the foreground, enables the one-second timer1 and
 * takes a partial wake lock. While jobs are open, timer1_tick sends progress to EventName_Progress
 * on each Target. _jobdone removes the job, undoes the foreground state once the map is empty and
 * raises the completion event.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.BA;

public class downloadservice extends android.app.Service {

	/**
	 * Set in onCreate and cleared in onDestroy. _starttimer and _endtimer reach the ServiceHelper
	 * through it, so they need the service to be running.
	 */
	static downloadservice mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return downloadservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup happens once per process. It loads the main module's
        // process globals by reflection, turning any failure into a RuntimeException, then caches
        // the sub table.
        if (processBA == null) {
			processBA = new BA(this, null, null, "zalrolin.free.mobile.lightroompresets", "zalrolin.free.mobile.lightroompresets.downloadservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
	        anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "zalrolin.free.mobile.lightroompresets.downloadservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here but later from
        // onStartCommand, together with the start event.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

    @Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older callback is forwarded with zero flags and id, so both paths share the same
		// start handling.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			// Service_Create was skipped in onCreate, so create and start run together later
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (downloadservice) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed unless a
		// new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
	private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (downloadservice) Start **");
        // The start event gets an IntentWrapper only when the service_start sub declares a
        // parameter. With no such sub, nothing is raised.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
	    if (startEvent != null) {
	    	if (startEvent.getParameterTypes().length > 0) {
	            anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
	            processBA.raiseEvent(null, "service_start", iw);
	    	}
	    	else
	            processBA.raiseEvent(null, "service_start");
	    }
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (downloadservice) Destroy **");
		// service_destroy runs before processBA.service and mostCurrent are cleared, so the
		// handler can still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}



	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {

		// Returning null makes the service start-only; clients cannot bind to it.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _jobs = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
/**
 * An unknown id is ignored. If the job's counting stream is initialized it is closed; otherwise
 * the stored url is blanked instead.
 */
public static String  _canceldownload(String _id) throws Exception{
zalrolin.free.mobile.lightroompresets.httpjob_download _job = null;
zalrolin.free.mobile.lightroompresets.downloadservice._jobtag _tag = null;
if (_jobs.ContainsKey((Object)(_id))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_job = (zalrolin.free.mobile.lightroompresets.httpjob_download)(_jobs.Get((Object)(_id)));
_tag = (zalrolin.free.mobile.lightroompresets.downloadservice._jobtag)(_job._tag);
if (_tag.CountingStream.IsInitialized()) { 
_tag.CountingStream.Close();
 }else {
_tag.Data.url = "";
 };
return "";
}
public static String  _endtimer() throws Exception{
// Id 1 matches the notification id passed to StartForeground in _starttimer.
mostCurrent._service.StopForeground((int) (1));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pw.ReleasePartialLock();
return "";
}
public static String  _jobdone(zalrolin.free.mobile.lightroompresets.httpjob_download _job) throws Exception{
zalrolin.free.mobile.lightroompresets.downloadservice._jobtag _tag = null;
// Removing the job first means the size check sees only the other jobs. So the last job to finish
// ends the foreground state, timer and wake lock before its events are queued.
_jobs.Remove((Object)(_job._jobname));
_tag = (zalrolin.free.mobile.lightroompresets.downloadservice._jobtag)(_job._tag);
if (_jobs.getSize()==0) { 
_endtimer();};
if (_job._success) { 
// A final progress event is queued before the completion event, both through CallSubDelayed rather
// than a direct call.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_tag.Data.Target,_tag.Data.EventName+"_Progress",(Object)(_tag.CountingStream.getCount()),(Object)(_tag.Total));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_tag.Data.Target,_tag.Data.EventName+"_Complete",(Object)(_job));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("817170444",_job._errormessage,0);
// A failed job whose lowercased error message starts with http and contains smule.com goes to
// EventName_CompleteRedirect. Every other failure, like a success, goes to EventName_Complete,
// where the job's _success tells them apart.
if (_job._errormessage.toLowerCase().contains("smule.com") && _job._errormessage.toLowerCase().startsWith("http")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_tag.Data.Target,_tag.Data.EventName+"_CompleteRedirect",(Object)(_job));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_tag.Data.Target,_tag.Data.EventName+"_Complete",(Object)(_job));
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_jobs = new anywheresoftware.b4a.objects.collections.Map();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Relies on _process_globals having created the map and timer. The timer ticks every 1000 ms once
 * enabled.
 */
public static String  _service_create() throws Exception{
_jobs.Initialize();
_timer1.Initialize(processBA,"timer1",(long) (1000));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _startdownload(zalrolin.free.mobile.lightroompresets.downloadservice._downloaddata _data) throws Exception{
zalrolin.free.mobile.lightroompresets.httpjob_download _job = null;
zalrolin.free.mobile.lightroompresets.downloadservice._jobtag _tag = null;
// A URL already in _jobs is ignored, so repeated requests for the same file while it downloads
// start nothing.
if (_jobs.ContainsKey((Object)(_data.url))==anywheresoftware.b4a.keywords.Common.False) { 
_job = new zalrolin.free.mobile.lightroompresets.httpjob_download();
_job._initialize(processBA,_data.url,downloadservice.getObject());
_tag = new zalrolin.free.mobile.lightroompresets.downloadservice._jobtag();
_tag.Initialize();
_tag.Data = _data;
_job._tag = (Object)(_tag);
_jobs.Put((Object)(_data.url),(Object)(_job));
_job._download(_data.url);
// The timer's enabled flag doubles as the marker that the foreground notification and wake lock
// are held, so they are taken once per batch of jobs.
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_starttimer(_data.Target);};
 };
return "";
}
public static String  _starttimer(Object _target) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notification1 = null;
_notification1 = new anywheresoftware.b4a.objects.NotificationWrapper();
_notification1.Initialize();
_notification1.setIcon("icon");
_notification1.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification1.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification1.setLight(anywheresoftware.b4a.keywords.Common.False);
// The Target of the download that starts the batch is passed to SetInfoNew as the notification's
// target.
_notification1.SetInfoNew(processBA,BA.ObjectToCharSequence("Downloading file..."),BA.ObjectToCharSequence(""),_target);
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_notification1.getObject()));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pw.PartialLock(processBA);
return "";
}
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
zalrolin.free.mobile.lightroompresets.downloadservice._jobtag _tag = null;
group2 = _jobs.Values();
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_tag = (zalrolin.free.mobile.lightroompresets.downloadservice._jobtag)(((zalrolin.free.mobile.lightroompresets.httpjob_download)(group2.Get(index2)))._tag);
// Jobs whose counting stream is not initialized are skipped. Unlike in _jobdone, progress goes out
// through CallSubNew3 during the tick, not through a delayed call.
if (_tag.CountingStream.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,_tag.Data.Target,_tag.Data.EventName+"_Progress",(Object)(_tag.CountingStream.getCount()),(Object)(_tag.Total));};
index2++;
 }
;
return "";
}
/**
 * Caller-supplied request: url is the job key, and Target with EventName names the subs that
 * receive _Progress, _Complete and _CompleteRedirect. datavao and filenametosave are not read in
 * this service.
 */
public static class _downloaddata{
public boolean IsInitialized;
public String url;
public Object Target;
public String EventName;
public anywheresoftware.b4a.objects.collections.Map datavao;
public String filenametosave;
public void Initialize() {
IsInitialized = true;
url = "";
Target = new Object();
EventName = "";
datavao = new anywheresoftware.b4a.objects.collections.Map();
filenametosave = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Per-job state stored in the job's tag: the caller's request, the counting stream whose count
 * becomes the first progress argument, and Total as the second.
 */
public static class _jobtag{
public boolean IsInitialized;
public zalrolin.free.mobile.lightroompresets.downloadservice._downloaddata Data;
public anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput CountingStream;
public long Total;
public void Initialize() {
IsInitialized = true;
Data = new zalrolin.free.mobile.lightroompresets.downloadservice._downloaddata();
CountingStream = new anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput();
Total = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class downloadservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (downloadservice) OnReceive **");
			// The received intent travels as the b4a_internal_intent extra of a new intent that
			// starts this service.
			android.content.Intent in = new android.content.Intent(context, downloadservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}
	}
}
