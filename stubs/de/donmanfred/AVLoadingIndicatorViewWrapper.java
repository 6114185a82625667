// Stand-in for DonManfred's AVLoadingIndicatorView wrapper: an indeterminate android.widget.ProgressBar.
package de.donmanfred;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AVLoadingIndicatorViewWrapper extends AbsObjectWrapper<ProgressBar> {
	public void Initialize(BA ba, int indicatorId) {
		setObject(new ProgressBar(ba.getActivity())); // the default style is an indeterminate spinner
	}

	public void setIndicatorColor(int c) { getObject().setIndeterminateTintList(ColorStateList.valueOf(c)); }

	/** The ProgressBar has a single spinner look; the indicator id selects nothing. */
	public void setIndicatorId(int id) {}
}
