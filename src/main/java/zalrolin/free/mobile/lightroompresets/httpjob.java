/*
 * Holds one request and its outcome. Initialize records the job name and the module that should
 * receive JobDone, and Download stores the URL and queues SubmitJob on httputils2service. That
 * service later fills success and errormessage and calls Complete with the task id. The task id
 * names the temp file the body was written to, so GetString and GetInputStream read that file and
 * Release deletes it; all three depend on Complete having run.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** A GET request run by httputils2service; JobDone(job) reaches the target module when it ends. */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalrolin.free.mobile.lightroompresets.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zalrolin.free.mobile.lightroompresets.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
/**
 * Zero until Complete stores the id the service assigned; the result file is named by this number.
 */
public int _taskid = 0;
/**
 * Free for the caller's use; this class only sets it to a placeholder object.
 */
public Object _tag = null;
public String _link = "";
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_taskid = 0;
_tag = new Object();
_link = "";
return "";
}
/** Called by the service on the main thread when the request has ended. */
public String  _complete(int _id) throws Exception{
_taskid = _id;
// Delayed so JobDone runs as its own message on the target module after this call returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
// CallSubDelayed2 queues the call and starts httputils2service if it is not running, so the job
// can be submitted before the service exists.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
// Reads the file written for this task id; with a failed job no such file is written, so opening
// it fails.
return __c.File.OpenInput(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
public String  _getstring() throws Exception{
// Reads the whole body into memory and decodes it as UTF-8 whatever charset the server sent.
return new String(java.nio.file.Files.readAllBytes(new java.io.File(httputils2service._tempfolder,BA.NumberToString(_taskid)).toPath()),java.nio.charset.StandardCharsets.UTF_8);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _release() throws Exception{
// Deletes this job's body file; read the result before calling this.
new java.io.File(httputils2service._tempfolder,BA.NumberToString(_taskid)).delete();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender so Sender() can return it, and reports that no sub is handled by this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
