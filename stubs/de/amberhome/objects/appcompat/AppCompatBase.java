// Stand-in for AmberHome's AppCompat library (AppCompatBase): resolves a theme attribute of the current activity.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.util.TypedValue;
import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/** name: an attribute of the app (AppCompat's colorPrimary etc. are merged into it) or of android. */
	public int GetThemeAttribute(BA ba, String name) {
		Context c = ba.getActivity();
		int id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
		if (id == 0) id = c.getResources().getIdentifier(name, "attr", "android");
		TypedValue v = new TypedValue();
		c.getTheme().resolveAttribute(id, v, true);
		return v.data;
	}
}
