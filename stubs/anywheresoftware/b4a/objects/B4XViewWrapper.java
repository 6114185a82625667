// Stand-in for the B4A runtime's B4XViewWrapper (cross-platform view) with XUI, B4XFont and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
	private ViewGroup group() {
		return (ViewGroup) getObject();
	}

	public B4XViewWrapper GetView(int index) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group().getChildAt(index));
	}

	public int getNumberOfViews() {
		return group().getChildCount();
	}

	public void RemoveAllViews() {
		group().removeAllViews();
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		PanelWrapper.loadLayout(group(), layout, ba);
	}

	public static class XUI {
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}

		public int Color_ARGB(int a, int r, int g, int b) {
			return Color.argb(a, r, g, b);
		}

		public B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.Initialize(dir, fileName);
			return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b.getObject());
		}

		public B4XFont CreateFont(Typeface typeface, float size) {
			B4XFont f = new B4XFont();
			f.typeface = typeface;
			f.size = size;
			return f;
		}
	}

	public static class B4XFont {
		Typeface typeface;
		float size;

		public float getSize() {
			return size;
		}

		public TypefaceWrapper ToNativeFont() {
			return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), typeface);
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
