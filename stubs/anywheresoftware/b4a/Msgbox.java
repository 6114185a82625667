// Stand-in for the B4A core runtime: modal message boxes, which keep the main thread's messages running until answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	static AlertDialog visible;

	public static void dismiss(boolean onlyDialogs) {
		if (visible != null)
			visible.dismiss();
	}

	public static int show(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setMessage(message).setTitle(title).setCancelable(false);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		AlertDialog d = b.create();
		visible = d;
		d.show();
		// The dialog is modal: the main thread's messages, the answer among them, run here until it closes.
		for (int i = 0; d.isShowing() && i < 6000; i++) {
			if (!runPending())
				SystemClock.sleep(10);
		}
		// After 6000 rounds (a minute at least), an unanswered box is closed and gives CANCEL;
		// B4A's Msgbox waits until it is answered.
		d.dismiss();
		visible = null;
		return result[0];
	}

	/** Runs the main thread's messages that are due now; tells whether there were any. */
	public static boolean runPending() {
		MessageQueue q = Looper.myQueue();
		boolean ran = false;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!q.isIdle()) {
				Message m = (Message) next.invoke(q);
				m.getTarget().dispatchMessage(m);
				ran = true;
			}
		} catch (Exception e) {
			throw BA.toRuntime(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
		}
		return ran;
	}
}
