// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers (position, colours, events).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** The context new views are made with: the (current) activity when there is one. */
	static Context context(BA ba) {
		Context c = ba.getActivity();
		return c != null ? c : ba.context;
	}

	protected void init(BA ba, String eventName, T view) {
		setObject(view);
		wire(ba, view, eventName.toLowerCase(BA.cul));
	}

	/** Raises the view's events (<ev>_click, _longclick; buttons _down/_up; web views _pagefinished/_overrideurl) through ba. */
	static void wire(final BA ba, final View v, final String ev) {
		// A scroll view gets no events at all in this stub, while the B4A ScrollView raises
		// ScrollChanged as it scrolls.
		if (ev.length() == 0 || v instanceof ScrollView)
			return;
		if (v instanceof WebView) {
			((WebView) v).setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					ba.raiseEvent(v, ev + "_pagefinished", url);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return Boolean.TRUE.equals(ba.raiseEvent(v, ev + "_overrideurl", url));
				}
			});
			return;
		}
		v.setOnClickListener(x -> ba.raiseEvent(v, ev + "_click"));
		v.setOnLongClickListener(x -> {
			ba.raiseEvent(v, ev + "_longclick");
			return true;
		});
		if (v instanceof Button)
			v.setOnTouchListener((x, e) -> {
				int a = e.getAction();
				if (a == MotionEvent.ACTION_DOWN)
					ba.raiseEvent(v, ev + "_down");
				else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL)
					ba.raiseEvent(v, ev + "_up");
				return false;
			});
	}

	private ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null ? p : new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) p).x : getObject().getLeft();
	}

	public void setLeft(int x) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) p).x = x;
		getObject().setLayoutParams(p);
	}

	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) p).y : getObject().getTop();
	}

	public void setTop(int y) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) p).y = y;
		getObject().setLayoutParams(p);
	}

	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.width >= 0 ? p.width : getObject().getWidth();
	}

	public void setWidth(int w) {
		ViewGroup.LayoutParams p = lp();
		p.width = w;
		getObject().setLayoutParams(p);
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.height >= 0 ? p.height : getObject().getHeight();
	}

	public void setHeight(int h) {
		ViewGroup.LayoutParams p = lp();
		p.height = h;
		getObject().setLayoutParams(p);
	}

	/** Moves and sizes the view at once (no animation). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean v) {
		getObject().setVisibility(v ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setElevation(float e) {
		getObject().setElevation(e);
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	/** The text members of labels, buttons and edit texts. */
	public static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
		public String getText() {
			return getObject().getText().toString();
		}

		public void setText(CharSequence text) {
			getObject().setText(text);
		}

		public void setTextColor(int color) {
			getObject().setTextColor(color);
		}

		public void setTextSize(float size) {
			getObject().setTextSize(size);
		}

		public void setTypeface(Typeface tf) {
			getObject().setTypeface(tf);
		}

		public void setGravity(int g) {
			getObject().setGravity(g);
		}
	}
}
