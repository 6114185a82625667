// Stand-in for the B4A runtime's StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.util.StateSet;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	/** state: an android.R.attr state, negative for "not in that state". */
	public void AddState(int state, Drawable d) {
		getObject().addState(new int[] {state}, d);
	}

	public void AddCatchAllState(Drawable d) {
		getObject().addState(StateSet.WILD_CARD, d);
	}
}
