// Stand-in for the B4A core runtime: services, foreground state and the starter service that runs before everything else.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ServiceHelper {
	final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(true);
	}

	public static class StarterHelper {
		static boolean starterStarted, starterDone;
		static final ArrayList<Runnable> waitForLayout = new ArrayList<Runnable>();

		static boolean isStarter(BA processBA) {
			return processBA.className.endsWith(".starter");
		}

		static void startStarter(Context context) {
			if (starterStarted)
				return;
			starterStarted = true;
			try {
				context.startService(new Intent(context, Class.forName(context.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		/** True when the starter has run; else the starter is started and the activity's layout waits for it. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayoutRunnable, boolean isMain) {
			if (starterDone)
				return true;
			addWaitForLayout(waitForLayoutRunnable);
			startStarter(activity);
			return false;
		}

		/** True when Service_Create may run now: for the starter itself, or once the starter has run. */
		public static boolean startFromServiceCreate(BA processBA, boolean isMain) {
			if (isStarter(processBA) || starterDone)
				return true;
			startStarter(processBA.context);
			return false;
		}

		/** Runs the start when the starter has run (the starter's own start ends the wait of the others). */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!isStarter(processBA) && !starterDone)
				return false;
			handleStart.run();
			if (isStarter(processBA) && !starterDone) {
				starterDone = true;
				for (Runnable r : waitForLayout)
					BA.handler.post(r);
				waitForLayout.clear();
			}
			Common.deliverDelayed();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout.add(r);
		}

		/** The waiting list is cleared when the starter ends it; nothing is left to remove. */
		public static void removeWaitForLayout() {
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper w = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			w.setObject(intent);
			return w;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
