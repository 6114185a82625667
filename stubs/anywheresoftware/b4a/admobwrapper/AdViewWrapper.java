// Stand-in for the AdMob wrappers (banner, interstitial, rewarded): no ad service, ads load at once and show as events only.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public static final Object SIZE_BANNER = "BANNER";
	private final Ad ad = new Ad();

	public void Initialize2(BA ba, String eventName, String unitId, Object size) {
		TextView v = new TextView(ba.getActivity());
		v.setText("Ad");
		v.setGravity(Gravity.CENTER);
		v.setBackgroundColor(Color.LTGRAY);
		setObject(v);
		ad.init(ba, eventName, v, false);
	}

	public void LoadAd() { ad.LoadAd(); }

	/** Load state and events shared by the three kinds. */
	public static class Ad {
		private BA ba;
		private String ev;
		private Object sender;
		private boolean ready, rewarded;

		void init(BA ba, String eventName, Object sender, boolean rewarded) {
			this.ba = ba;
			ev = eventName.toLowerCase(BA.cul);
			this.sender = sender;
			this.rewarded = rewarded;
		}

		/** Loads an ad not loaded yet and raises ReceiveAd (posted) once; a loaded ad stays as it is. */
		public void LoadAd() {
			if (ready) return;
			ready = true;
			BA.handler.post(() -> ba.raiseEvent(sender, ev + "_receivead"));
		}

		public boolean getReady() { return ready; }

		/**
		 * Opened, rewarded and closed are all raised at once inside Show; AdMob raises them later,
		 * as the ad runs.
		 */
		public void Show() {
			ready = false;
			ba.raiseEvent(sender, ev + "_adopened");
			if (rewarded) ba.raiseEvent(sender, ev + "_rewarded", 1);
			ba.raiseEvent(sender, ev + "_adclosed");
		}
	}

	public static class InterstitialAdWrapper extends Ad {
		public void Initialize(BA ba, String eventName, String unitId) { init(ba, eventName, this, false); }
	}

	public static class RewardedVideoAdWrapper extends Ad {
		public void Initialize(BA ba, String eventName) { init(ba, eventName, this, true); }

		public void LoadAd(String unitId) { LoadAd(); }
	}
}
