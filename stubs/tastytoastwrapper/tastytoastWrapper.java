// Stand-in for the TastyToast wrapper: plain android.widget.Toast messages.
package tastytoastwrapper;

import android.widget.Toast;
import anywheresoftware.b4a.BA;

public class tastytoastWrapper {
	/** Toasts use the application context, so they work with or without this call. */
	public void Initialize(BA ba) {}

	public void showDefaultToast(String s) { show(s); }

	public void showSuccessToast(String s) { show(s); }

	public void showErrorToast(String s) { show(s); }

	public void showWarningToast(String s) { show(s); }

	private static void show(String s) { Toast.makeText(BA.applicationContext, s, Toast.LENGTH_LONG).show(); }
}
