// Stand-in for the B4A runtime's Notification wrapper (built on the "b4a_default" channel).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private static final String CHANNEL = "b4a_default";
	private int icon, defaults;

	public void Initialize() { defaults = Notification.DEFAULT_ALL; }

	public void setIcon(String name) {
		Context c = BA.applicationContext;
		icon = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
	}

	public void setVibrate(boolean b) { flag(Notification.DEFAULT_VIBRATE, b); }
	public void setSound(boolean b) { flag(Notification.DEFAULT_SOUND, b); }
	public void setLight(boolean b) { flag(Notification.DEFAULT_LIGHTS, b); }

	private void flag(int f, boolean on) { defaults = on ? defaults | f : defaults & ~f; }

	/** activity: the activity to open on a tap, as a Class, a module instance or a module name. */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
		Context c = BA.applicationContext;
		NotificationManager nm = c.getSystemService(NotificationManager.class);
		if (nm.getNotificationChannel(CHANNEL) == null)
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		Class<?> cls = activity instanceof Class ? (Class<?>) activity : activity instanceof String
				? Class.forName(c.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)) : activity.getClass();
		PendingIntent pi = PendingIntent.getActivity(c, 0, new Intent(c, cls),
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		setObject(new Notification.Builder(c, CHANNEL).setSmallIcon(icon).setDefaults(defaults)
				.setContentTitle(title).setContentText(body).setContentIntent(pi).build());
	}
}
