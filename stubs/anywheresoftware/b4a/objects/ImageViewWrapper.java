// Stand-in for the B4A runtime's ImageViewWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		init(ba, eventName, new ImageView(context(ba)));
	}

	public void setBitmap(Bitmap b) {
		getObject().setImageBitmap(b);
	}

	/** Gravity.FILL stretches the bitmap over the view, anything else centres it. */
	public void setGravity(int g) {
		getObject().setScaleType(g == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}
}
