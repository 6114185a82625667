// Stand-in for DonManfred's SweetAlertDialog wrapper: a plain android.app.AlertDialog (with a spinner for the progress type).
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SweetAlertDialogWrapper extends AbsObjectWrapper<AlertDialog> {
	private static final int PROGRESS_TYPE = 5;
	private int type;
	private boolean showContent;
	private CharSequence content;

	public void Initialize(BA ba, String eventName) { setObject(new AlertDialog.Builder(ba.getActivity()).create()); }

	public int getTypeProgress() { return PROGRESS_TYPE; }

	/**
	 * Only the progress type changes the look here; SweetAlertDialog also draws an icon for its
	 * error, success and warning types.
	 */
	public SweetAlertDialogWrapper setAlertType(int t) { type = t; return this; }

	public SweetAlertDialogWrapper showCancelButton(boolean b) {
		if (b) getObject().setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (d, w) -> {});
		return this;
	}

	public SweetAlertDialogWrapper showContentText(boolean b) { showContent = b; return this; }

	public SweetAlertDialogWrapper withContentText(String t) { content = t; return this; }

	public SweetAlertDialogWrapper withTitleText(String t) { getObject().setTitle(t); return this; }

	public void show() {
		if (showContent) getObject().setMessage(content);
		if (type == PROGRESS_TYPE) getObject().setView(new ProgressBar(getObject().getContext()));
		getObject().show();
	}

	/**
	 * Dismisses at once, without the closing animation that SweetAlertDialog plays.
	 */
	public void dismissWithAnimation() { getObject().dismiss(); }
}
