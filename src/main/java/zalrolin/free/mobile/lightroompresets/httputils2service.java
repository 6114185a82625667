/*
 * An Android service that runs the requests submitted by HttpJob. The lifecycle methods create one
 * process-wide BA on first creation and raise service_create, service_start and service_destroy
 * into this class's subs, waiting for the starter service when it is not ready. SubmitJob gives
 * each job an increasing task id, records it in taskidtojob and starts a thread running execute.
 * execute writes the body to tempfolder under that id and posts CompleteJob to the main-thread
 * handler, which removes the job from the map and passes it the result.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.BA;

/** Runs the HttpJobs: each GET runs on its own thread into a temp file named by its task id, then JobDone reaches the job's target. */
public class httputils2service extends android.app.Service {

	static httputils2service mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so the process globals and sub table are set up only for the first
        // instance created in the process.
        if (processBA == null) {
			processBA = new BA(this, null, null, "zalrolin.free.mobile.lightroompresets", "zalrolin.free.mobile.lightroompresets.httputils2service");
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
			processBA.raiseEvent2(null, true, "CREATE", true, "zalrolin.free.mobile.lightroompresets.httputils2service", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter service allows it; otherwise it is
        // raised later from the wait-for-layout runnable in onStartCommand.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (httputils2service) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

    @Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the starter is not ready, the create and start events are queued together so
		// service_create still runs before service_start.
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (httputils2service) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not restart the service after killing it; jobs
		// already running are not resumed.
		return android.app.Service.START_NOT_STICKY;
    }
	private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (httputils2service) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
	    if (startEvent != null) {
	    	// The start intent is passed only when service_start declares a parameter for it.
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
		BA.LogInfo("** Service (httputils2service) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Maps each task id to its job from SubmitJob until CompleteJob removes it; it is touched only on
 * the main thread, since completion is posted back there.
 */
public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
public static String _tempfolder = "";
/**
 * Increments before use, so the first job submitted in the process gets id 1.
 */
public static int _taskcounter = 0;
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public static String  _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
zalrolin.free.mobile.lightroompresets.httpjob _job = null;
// The job is removed before it is told the result, so each id is completed once.
_job = (zalrolin.free.mobile.lightroompresets.httpjob)(_taskidtojob.Get((Object)(_taskid)));
_taskidtojob.Remove((Object)(_taskid));
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete(_taskid);
return "";
}
public static String  _process_globals() throws Exception{
_taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
_tempfolder = "";
_taskcounter = 0;
return "";
}
public static String  _service_create() throws Exception{
// Temp files go to the internal cache folder, which Android may clear when storage runs low.
_tempfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
// The map must be initialized here before any SubmitJob call puts into it.
_taskidtojob.Initialize();
return "";
}
public static int  _submitjob(zalrolin.free.mobile.lightroompresets.httpjob _job) throws Exception{
_taskcounter = (int) (_taskcounter+1);
// The job is recorded before the thread starts, so CompleteJob can always find it however fast the
// request ends.
_taskidtojob.Put((Object)(_taskcounter),(Object)(_job));
final int taskId = _taskcounter;
final String link = _job._link;
new Thread(() -> execute(link, taskId)).start();
return _taskcounter;
}
/** The GET, off the main thread; a non-2xx status fails with its status line. */
static void execute(String link, int taskId) {
	boolean success = false;
	String error = "";
	try {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
		// Integer division accepts every status from 200 to 299; a 404 instead leaves error as
		// "404 Not Found" and writes no file.
		if (c.getResponseCode() / 100 == 2) {
			try (java.io.InputStream in = c.getInputStream(); java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(_tempfolder, String.valueOf(taskId)))) {
				// transferTo copies the whole body into the task's file, and the try block closes
				// both streams even if the copy fails.
				in.transferTo(out);
			}
			success = true;
		} else
			error = c.getResponseCode() + " " + c.getResponseMessage();
		c.disconnect();
	} catch (Exception e) {
		// Connection and I/O failures end up here as the exception's text, with success still
		// false.
		error = e.toString();
	}
	final boolean s = success;
	final String m = error;
	// CompleteJob runs on the main thread through the handler, so the job and the map are never
	// touched from this worker thread.
	BA.handler.post(() -> {
		try {
			_completejob(taskId, s, m);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	});
}
}
