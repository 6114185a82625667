// Stand-in for the B4A runtime's PanelWrapper: a BALayout panel that holds views and loads layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		init(ba, eventName, new BALayout(context(ba)));
	}

	public void AddView(View v, int left, int top, int width, int height) {
		getObject().addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public ConcreteViewWrapper GetView(int index) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		// This stub inflates an Android XML layout resource, unlike B4A, which loads a designer
		// .bal file.
		loadLayout(getObject(), layout, ba);
	}

	/**
	 * Inflates res/layout/<name>.xml (a merge) into parent and binds every new view whose tag is a designer name:
	 * the module's field _<tag> gets a new wrapper of its type around the view (custom-view classes are created
	 * with _initialize(ba, module, tag) and _designercreateview(view, label, props)), and the view's events are
	 * raised through ba with the tag as event name.
	 */
	static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
		Context c = parent.getContext();
		int first = parent.getChildCount();
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", BA.applicationContext.getPackageName()), parent, true);
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		Class<?> cls = Class.forName(ba.className);
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, module, cls);
	}

	@SuppressWarnings("rawtypes")
	private static void bind(View v, BA ba, Object module, Class<?> cls) throws Exception {
		if (v.getTag() instanceof String) {
			String tag = ((String) v.getTag()).toLowerCase(BA.cul);
			Field f = null;
			try {
				f = cls.getField("_" + tag);
			} catch (NoSuchFieldException e) {
				// a designer view without a field only raises events
			}
			if (f != null && !AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
				Object cv = f.getType().getDeclaredConstructor().newInstance();
				cv.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, module, tag);
				LabelWrapper lbl = new LabelWrapper();
				lbl.setObject(new TextView(v.getContext()));
				// Props stays empty in this stub, unlike B4A, which fills it with the view's
				// designer properties.
				Map props = new Map();
				props.Initialize();
				cv.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(cv, v, lbl, props);
				f.set(module, cv);
				return;
			}
			ViewWrapper.wire(ba, v, tag);
			if (f != null)
				f.set(module, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance(), v));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, module, cls);
	}
}
