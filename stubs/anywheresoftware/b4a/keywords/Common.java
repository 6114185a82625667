// Stand-in for the B4A core runtime: the language's keywords.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;
import java.util.Random;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final B4AApplication Application = new B4AApplication();
	static final Random random = new Random();
	/** CallSubDelayed calls waiting for their module: {target class, sub, args, sender}. */
	static final ArrayList<Object[]> delayed = new ArrayList<Object[]>();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	static DisplayMetrics metrics() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		Density = dm.density;
		return dm;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * metrics().density);
	}

	static android.view.ViewGroup layout(BA ba) {
		BA a = ba.activityBA();
		return a == null || a.vg == null || a.vg.getWidth() == 0 ? null : a.vg;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		android.view.ViewGroup vg = layout(ba);
		return (int) ((vg == null ? metrics().widthPixels : vg.getWidth()) * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		android.view.ViewGroup vg = layout(ba);
		return (int) ((vg == null ? metrics().heightPixels : vg.getHeight()) * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = metrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/**
	 * The id and color arguments are ignored in this stub and only the message goes to BA.LogInfo,
	 * while in B4A the color argument of LogColor sets the colour of the line in the IDE log.
	 */
	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(ba, message, title, "OK", "", "", null);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.show(ba, message, title, positive, cancel, negative, icon);
	}

	public static void DoEvents() {
		Msgbox.runPending();
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	public static void StartActivity(BA ba, Object activity) {
		Activity current = ba.getActivity();
		Context c = current != null ? current : BA.applicationContext;
		// Only an Intent or an activity Class is taken here, so a module name given as a String
		// fails the cast, while B4A's StartActivity also accepts the name as a string.
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		if (current == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Sqrt(double d) {
		return Math.sqrt(d);
	}

	public static double Logarithm(double number, double base) {
		return Math.log(number) / Math.log(base);
	}

	/** Rounds to at most maximumFractions decimals and shows at least minimumFractions of them, without grouping. */
	public static String NumberFormat(double number, int minimumFractions, int maximumFractions) {
		// In B4A the second argument of NumberFormat is the minimum number of integer digits and
		// thousands are grouped, so 12345.6789 with 0 and 2 gives 12,345.68, while this stub reads
		// that argument as minimum fraction digits and gives 12345.68.
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setGroupingUsed(false);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setMaximumFractionDigits(maximumFractions);
		return nf.format(number);
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object filter) {
		if (filter instanceof AbsObjectWrapper)
			filter = ((AbsObjectWrapper<?>) filter).getObject();
		BA.addWaitFor(event.toLowerCase(BA.cul), ba, rs, filter);
	}

	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA.raiseComplete(rs, value);
			}
		});
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		callSubDelayed(ba, component, sub, new Object[] {argument});
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		callSubDelayed(ba, component, sub, new Object[] {argument1, argument2});
	}

	/** Calls the sub now; a paused activity's sub is not called. */
	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		BA target = targetBA(component);
		return target == null ? null : target.raiseEvent2(ba.eventsTarget, false, sub, false, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		BA target = targetBA(component);
		return target == null ? null : target.raiseEvent2(ba.eventsTarget, false, sub, false, argument1, argument2);
	}

	static void callSubDelayed(BA ba, final Object component, final String sub, final Object[] args) {
		final Object sender = ba.eventsTarget;
		BA.handler.post(new Runnable() {
			public void run() {
				// An activity that is paused or not running is only queued here, until
				// deliverDelayed runs it, while B4A's CallSubDelayed first starts the target
				// activity; only services are started in this stub.
				if (component instanceof Class && !isReady((Class<?>) component)) {
					delayed.add(new Object[] {component, sub, args, sender});
					if (Service.class.isAssignableFrom((Class<?>) component))
						BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) component));
					return;
				}
				BA target = targetBA(component);
				if (target != null)
					target.raiseEvent2(sender, true, sub, false, args);
			}
		});
	}

	/** A service is ready while it runs, an activity while it is in the foreground. */
	static boolean isReady(Class<?> c) {
		BA target = targetBA(c);
		if (target == null)
			return false;
		if (Service.class.isAssignableFrom(c))
			return target.service != null;
		return !Activity.class.isAssignableFrom(c) || !target.isActivityPaused();
	}

	static BA targetBA(Object component) {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		try {
			return (BA) ((Class<?>) component).getField("processBA").get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/** Delivers the CallSubDelayed calls whose module has become ready. */
	public static void deliverDelayed() {
		for (Object[] d : new ArrayList<Object[]>(delayed)) {
			if (isReady((Class<?>) d[0])) {
				delayed.remove(d);
				targetBA(d[0]).raiseEvent2(d[3], true, (String) d[1], false, (Object[]) d[2]);
			}
		}
	}
}
