// Stand-in for the B4A runtime's B4XCanvas: draws into a bitmap the size of a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XCanvas {
	private Bitmap bitmap;
	private Canvas canvas;
	private final B4XRect target = new B4XRect();

	public void Initialize(B4XViewWrapper view) {
		// This bitmap is never attached to the view, so anything drawn can be seen only through
		// CreateBitmap, while B4A's B4XCanvas draws on the view itself.
		bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public B4XRect getTargetRect() {
		return target;
	}

	private static Paint paint(B4XViewWrapper.B4XFont font) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(font.typeface);
		p.setTextSize(font.size * BA.applicationContext.getResources().getDisplayMetrics().density);
		return p;
	}

	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Rect r = new Rect();
		paint(font).getTextBounds(text, 0, text.length(), r);
		B4XRect b = new B4XRect();
		b.Initialize(r.left, r.top, r.right, r.bottom);
		return b;
	}

	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
		Paint p = paint(font);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}

	public void Release() {
		canvas = null;
		bitmap = null;
	}

	public static class B4XRect {
		private float left, top, right, bottom;

		public void Initialize(float left, float top, float right, float bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		public float getTop() {
			return top;
		}

		public float getHeight() {
			return bottom - top;
		}

		public float getCenterX() {
			return (left + right) / 2;
		}

		public float getCenterY() {
			return (top + bottom) / 2;
		}
	}
}
