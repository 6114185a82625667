// Stand-in for the B4A runtime's BALayout: the absolute layout behind activities and panels.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public static float scale = 1;

	public BALayout(Context c) {
		super(c);
	}

	public BALayout(Context c, AttributeSet a) {
		super(c, a);
	}

	public static void setDeviceScale(float s) {
		scale = s;
	}

	/** A panel is as large as its layout params say, also inside a ScrollView (which measures unbounded). */
	@Override
	protected void onMeasure(int w, int h) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null && lp.width >= 0)
			w = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
		if (lp != null && lp.height >= 0)
			h = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
		super.onMeasure(w, h);
	}
}
