// Stand-in for the B4A core runtime: a module's context, its subs and the events that reach them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Pending WaitFor calls: {event, module's process BA, ResumableSub, filter}. */
	static final ArrayList<Object[]> waitFors = new ArrayList<Object[]>();
	public final Context context;
	public final Activity activity;
	public final ViewGroup vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public final String className;
	public Service service;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Exception lastException;
		boolean isActivityPaused = true;
	}

	public BA(Context context, ViewGroup vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		if (processBA == null) {
			applicationContext = context.getApplicationContext();
			sharedProcessBA = new SharedProcessBA();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (eventsTarget == null && processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		// As in B4A, a paused activity's (or a stopped service's) module ignores events not allowed during pause.
		if (!allowDuringPause && sharedProcessBA.isActivityPaused) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		event = event.toLowerCase(cul);
		BA module = module();
		for (Object[] w : waitFors) {
			if (w[0].equals(event) && w[1] == module && (w[3] == null || w[3] == sender)) {
				waitFors.remove(w);
				Object prev = senderHolder.get();
				senderHolder.set(sender);
				try {
					((ResumableSub) w[2]).resume(module, params);
				} catch (Exception e) {
					throw toRuntime(e);
				} finally {
					senderHolder.set(prev);
				}
				return null;
			}
		}
		Object prev = senderHolder.get();
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			return m.invoke(eventsTarget, convertArgs(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			throw toRuntime(e.getCause());
		} catch (Exception e) {
			throw toRuntime(e);
		} finally {
			senderHolder.set(prev);
		}
	}

	/** The BA whose subs and waits an event reaches: a class's own, else its module's process BA. */
	BA module() {
		return eventsTarget != null || processBA == null ? this : processBA;
	}

	public static void addWaitFor(String event, BA ba, ResumableSub rs, Object filter) {
		waitFors.add(new Object[] {event, ba.module(), rs, filter});
	}

	/** Resumes what waits for the completion of rs (the "complete" event of ReturnFromResumableSub). */
	public static void raiseComplete(ResumableSub rs, Object value) {
		for (Object[] w : waitFors) {
			if (w[0].equals("complete") && w[3] == rs) {
				((BA) w[1]).raiseEvent2(rs, true, "complete", false, value);
				return;
			}
		}
	}

	static RuntimeException toRuntime(Throwable e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	static Object[] convertArgs(Class<?>[] types, Object[] params) {
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length && params != null && i < params.length; i++) {
			Object p = params[i];
			Class<?> t = types[i];
			if (p instanceof Number || (p instanceof String && t.isPrimitive() && t != boolean.class)) {
				double d = ObjectToNumber(p);
				if (t == int.class || t == Integer.class) p = (int) d;
				else if (t == long.class || t == Long.class) p = (long) d;
				else if (t == float.class || t == Float.class) p = (float) d;
				else if (t == double.class || t == Double.class) p = d;
				else if (t == String.class) p = NumberToString(d);
			} else if (t == String.class && p != null && !(p instanceof String)) {
				p = ObjectToString(p);
			} else if (t == boolean.class && !(p instanceof Boolean)) {
				p = ObjectToBoolean(p);
			}
			if (p != null && AbsObjectWrapper.class.isAssignableFrom(t) && !t.isInstance(p)) {
				try {
					p = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) t.getDeclaredConstructor().newInstance(), p);
				} catch (Exception e) {
					throw toRuntime(e);
				}
			}
			args[i] = p;
		}
		return args;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public boolean subExists(String event) {
		return htSubs != null && htSubs.containsKey(event.toLowerCase(cul));
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/** This BA when it belongs to an activity, else its module's current activity BA (null when there is none). */
	public BA activityBA() {
		if (activity != null)
			return this;
		return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
	}

	public Activity getActivity() {
		BA a = activityBA();
		return a == null ? null : a.activity;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
		// a service gets its delayed calls after Service_Start (StarterHelper.onStartCommand)
		if (!paused && service == null)
			anywheresoftware.b4a.keywords.Common.deliverDelayed();
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	/**
	 * Results are dropped in this stub, whereas the B4A runtime passes an activity result on to
	 * the object that started that activity for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Always false in this stub, whereas the B4A runtime returns true when the app runs in its
	 * rapid-debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/**
	 * Prints to standard output in this stub, whereas the B4A runtime writes the message to the
	 * Android log at info level under the tag B4A.
	 */
	public static void LogInfo(String s) {
		System.out.println(s);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String s) {
		return Enum.valueOf(cls, s);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String method, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}
}
