// Stand-in for the RSPopupMenu library: wraps android.widget.PopupMenu.
package com.rootsoft.rspopupmenu;

import android.widget.PopupMenu;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class RSPopupMenu extends AbsObjectWrapper<PopupMenu> {
	public void Initialize(BA ba, String eventName, ConcreteViewWrapper anchor) {
		String ev = eventName.toLowerCase(BA.cul);
		PopupMenu m = new PopupMenu(ba.getActivity(), anchor.getObject());
		m.setOnMenuItemClickListener(item -> Boolean.TRUE.equals(ba.raiseEvent(m, ev + "_menuitemclick", item.getItemId())));
		setObject(m);
	}

	public void Show() { getObject().show(); }
}
