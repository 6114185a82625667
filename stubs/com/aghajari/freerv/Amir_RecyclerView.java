// Stand-in for FreeRV's Amir_RecyclerView: a real androidx RecyclerView with a grid layout manager.
package com.aghajari.freerv;

import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Amir_RecyclerView extends AbsObjectWrapper<RecyclerView> {
	public Builder Initializer(BA ba, String eventName) {
		setObject(new RecyclerView(ba.getActivity()));
		return new Builder();
	}

	public class Builder {
		int span = 1;
		public Builder GridView(int n) { span = n; return this; }
		public void Build() { getObject().setLayoutManager(new GridLayoutManager(getObject().getContext(), span)); }
	}

	public void setVisible(boolean v) { getObject().setVisibility(v ? View.VISIBLE : View.GONE); }

	public void setAdapter(RecyclerView.Adapter a) { getObject().setAdapter(a); }

	public Amir_RVAdapter getAdapter2() {
		return (Amir_RVAdapter) AbsObjectWrapper.ConvertToWrapper(new Amir_RVAdapter(), getObject().getAdapter());
	}

	public int GetVisibleItemCount() { return getObject().getLayoutManager().getChildCount(); }
}
