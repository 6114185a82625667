// Stand-in for DonManfred's AlertDialogBuilder: android.app.AlertDialog.Builder raising <event>_OnClick(which, which).
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;

public class AlertDialogBuilder {
	private AlertDialog.Builder b;
	private DialogInterface.OnClickListener click;

	public void Initialize(BA ba, String eventName) {
		String ev = eventName.toLowerCase(BA.cul);
		b = new AlertDialog.Builder(ba.getActivity());
		// AlertDialog's BUTTON_POSITIVE/NEGATIVE/NEUTRAL (-1/-2/-3) equal DialogResponse POSITIVE/NEGATIVE/CANCEL.
		click = (d, which) -> ba.raiseEvent(d, ev + "_onclick", which, which);
	}

	public AlertDialogBuilder setCancelable(boolean c) { b.setCancelable(c); return this; }

	public AlertDialogBuilder setPositiveButton(CharSequence t) { if (t.length() > 0) b.setPositiveButton(t, click); return this; }

	public AlertDialogBuilder setNegativeButton(CharSequence t) { if (t.length() > 0) b.setNegativeButton(t, click); return this; }

	public AlertDialogBuilder setNeutralButton(CharSequence t) { if (t.length() > 0) b.setNeutralButton(t, click); return this; }

	/** icon: a Bitmap or a Drawable. */
	public AlertDialogBuilder setIcon2(Object icon) {
		b.setIcon(icon instanceof Bitmap ? new BitmapDrawable(b.getContext().getResources(), (Bitmap) icon) : (Drawable) icon);
		return this;
	}

	public AlertDialogBuilder setTitle(CharSequence t) { b.setTitle(t); return this; }

	public AlertDialogBuilder setMessage(CharSequence t) { b.setMessage(t); return this; }

	public void show() { b.show(); }
}
