/*
 * Android service that is started first and sets up the process-wide BA that the app's other
 * components run on. Its process globals create the app's fileprovider object, and its
 * service_create initializes that object with processBA. The object must exist before
 * service_create runs. onCreate, onStartCommand and handleStart route the lifecycle through
 * StarterHelper, which decides whether service_create and service_start run at once or wait for a
 * layout.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.BA;

/** The service that starts first: Service_Create prepares the FileProvider before any activity is created. */
public class starter extends android.app.Service {

	static starter mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The first creation in a process builds processBA, runs main's process globals and loads
        // the subs; later creations reuse them.
        if (processBA == null) {
			processBA = new BA(this, null, null, "zalrolin.free.mobile.lightroompresets", "zalrolin.free.mobile.lightroompresets.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Reflection call to main's initializeProcessGlobals; a failure becomes a
                // RuntimeException and stops the creation.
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
			processBA.raiseEvent2(null, true, "CREATE", true, "zalrolin.free.mobile.lightroompresets.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When StarterHelper says no, service_create is deferred to the runnable queued in
        // onStartCommand.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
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
		// A false result queues the start: the runnable unpauses processBA, raises service_create,
		// handles the start, and then leaves the wait list.
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (starter) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not restart this service on its own after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
	private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (starter) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
	    if (startEvent != null) {
	    	// service_start receives the start intent wrapped only if its sub takes an argument.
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
		BA.LogInfo("** Service (starter) Destroy **");
		// service_destroy is raised while processBA.service and mostCurrent still point at this
		// instance; they are cleared only afterwards.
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
 * Static, so one provider is shared for the whole process.
 */
public static zalrolin.free.mobile.lightroompresets.fileprovider _provider = null;
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
_provider = new zalrolin.free.mobile.lightroompresets.fileprovider();
return "";
}
public static String  _service_create() throws Exception{
// Initializes the provider with processBA.
_provider._initialize(processBA);
return "";
}
}
