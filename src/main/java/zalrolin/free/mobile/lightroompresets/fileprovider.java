/*
 * Creates a "shared" subfolder of the app's internal files folder and turns the names of files in
 * it into content URIs through the AndroidX FileProvider, using the package name plus ".provider"
 * as the authority.
 */
package zalrolin.free.mobile.lightroompresets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/** Shares files of the app's "shared" folder through the FileProvider that the manifest declares. */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalrolin.free.mobile.lightroompresets.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zalrolin.free.mobile.lightroompresets.fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set by Initialize; GetFileUri resolves file names against it, so Initialize must run first.
 */
public String _sharedfolder = "";
public zalrolin.free.mobile.lightroompresets.main _main = null;
public zalrolin.free.mobile.lightroompresets.viewonepresetact _viewonepresetact = null;
public zalrolin.free.mobile.lightroompresets.mystackoverflow _mystackoverflow = null;
public zalrolin.free.mobile.lightroompresets.starter _starter = null;
public zalrolin.free.mobile.lightroompresets.downloadservice _downloadservice = null;
public zalrolin.free.mobile.lightroompresets.httputils2service_download _httputils2service_download = null;
public zalrolin.free.mobile.lightroompresets.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
/** The content URI of a file in the shared folder (authority: the package name + ".provider"). */
public Object  _getfileuri(String _filename) throws Exception{
// The authority must match the provider declared for this package, and the file must lie under a
// root the provider exposes; otherwise getUriForFile throws IllegalArgumentException. The file
// does not have to exist yet.
return androidx.core.content.FileProvider.getUriForFile(ba.context,__c.Application.getPackageName()+".provider",new java.io.File(_sharedfolder,_filename));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// res/xml/provider_paths.xml serves files-path "shared/"
_sharedfolder = new java.io.File(__c.File.getDirInternal(),"shared").toString();
// mkdirs returns false without error when the folder already exists, so repeated Initialize calls
// are harmless.
new java.io.File(_sharedfolder).mkdirs();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender so Sender() can return it, and reports that no sub is handled by this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
