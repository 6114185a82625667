// Stand-in for the xCustomListView class (b4a.example3.customlistview): item panels stacked in a ScrollView.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;

public class customlistview {
	private BA ba;
	private String ev;
	private ViewGroup base;
	private ScrollView sv;
	private BALayout inner;
	private final ArrayList<View> panels = new ArrayList<View>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private int first = -1, last = -1;
	private boolean posted;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		ev = eventName.toLowerCase(BA.cul);
		return "";
	}

	/**
	 * Both lbl and props are ignored, so there are no dividers or designer colors here, unlike
	 * xCustomListView, which reads its divider and color settings from props.
	 */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = (ViewGroup) base;
		sv = new ScrollView(this.base.getContext());
		inner = new BALayout(this.base.getContext());
		sv.addView(inner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.base.addView(sv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		sv.setOnScrollChangeListener((v, x, y, ox, oy) -> update());
		return "";
	}

	/**
	 * No click handling is attached to the panel, so no ItemClick event is raised here, unlike
	 * xCustomListView, which raises it with the item's index and value.
	 */
	public void _add(B4XViewWrapper panel, Object value) {
		int top = 0;
		for (View p : panels)
			top += p.getLayoutParams().height;
		View v = (View) panel.getObject();
		inner.addView(v, new AbsoluteLayout.LayoutParams(panel.getWidth(), panel.getHeight(), 0, top));
		panels.add(v);
		values.add(value);
		if (!posted) {
			posted = true;
			BA.handler.post(() -> { posted = false; first = -1; update(); });
		}
	}

	/** Raises VisibleRangeChanged when the items in the viewport changed. */
	private void update() {
		int y = sv.getScrollY(), h = sv.getHeight() > 0 ? sv.getHeight() : base.getLayoutParams().height;
		int f = -1, l = -1;
		for (int i = 0; i < panels.size(); i++) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) panels.get(i).getLayoutParams();
			if (lp.y + lp.height > y && lp.y < y + h) {
				if (f < 0) f = i;
				l = i;
			}
		}
		if (f == first && l == last)
			return;
		first = f;
		last = l;
		ba.raiseEvent(this, ev + "_visiblerangechanged", f, l);
	}

	public B4XViewWrapper _asview() { return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base); }

	public int _getsize() { return panels.size(); }

	public B4XViewWrapper _getpanel(int i) { return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panels.get(i)); }

	public Object _getvalue(int i) { return values.get(i); }

	public int _getitemfromview(B4XViewWrapper view) {
		View v = (View) view.getObject();
		while (v.getParent() != inner)
			v = (View) v.getParent();
		return panels.indexOf(v);
	}
}
