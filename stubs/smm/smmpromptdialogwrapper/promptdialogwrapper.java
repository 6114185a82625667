// Stand-in for the SMM PromptDialog wrapper: an android.app.AlertDialog whose button raises <event>_PromptClick.
package smm.smmpromptdialogwrapper;

import android.app.AlertDialog;
import anywheresoftware.b4a.BA;

public class promptdialogwrapper {
	private static final int DIALOG_TYPE_INFO = 0;
	private BA ba;
	private String ev;
	private AlertDialog.Builder b;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		ev = eventName.toLowerCase(BA.cul);
		b = new AlertDialog.Builder(ba.getActivity());
	}

	public int getDIALOG_TYPE_INFO() { return DIALOG_TYPE_INFO; }

	public void setDialogType(int t) { b.setIcon(t == DIALOG_TYPE_INFO ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert); }

	public void setTitle(String t) { b.setTitle(t); }

	/** The plain dialog uses the platform's window animation either way. */
	public void setAnimationEnable(boolean on) {}

	public void setContentText(String t) { b.setMessage(t); }

	/** The library's second argument (the button's style) has no counterpart here. */
	public void Show(String buttonText, String unused) {
		b.setPositiveButton(buttonText, (d, w) -> ba.raiseEvent(d, ev + "_promptclick")).show();
	}
}
