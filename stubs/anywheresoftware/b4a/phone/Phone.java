// Stand-in for the B4A runtime's Phone library: SDK version, browser intent, wake lock, e-mail intent.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public int getSdkVersion() { return Build.VERSION.SDK_INT; }

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
	}

	public static class PhoneWakeState {
		private PowerManager.WakeLock partial;

		public void PartialLock(BA ba) {
			if (partial != null && partial.isHeld())
				return;
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			partial = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
			partial.acquire();
		}

		public void ReleasePartialLock() {
			if (partial != null && partial.isHeld())
				partial.release();
			partial = null;
		}
	}

	/**
	 * This stub keeps only To, Subject and Body, while the B4A Email type also has CC, BCC and
	 * Attachments lists and a GetHtmlIntent method.
	 */
	public static class Email {
		public List To = new List();
		public String Subject = "", Body = "";

		public Email() { To.Initialize(); }

		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			String[] to = new String[To.getSize()];
			for (int k = 0; k < to.length; k++)
				to[k] = String.valueOf(To.Get(k));
			i.putExtra(Intent.EXTRA_EMAIL, to);
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}
}
