// Stand-in for FreeRV's Amir_RVAdapter: a RecyclerView.Adapter whose count, holders and binding come from the module's subs.
package com.aghajari.freerv;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
	public static final int LOOP_NEVER = 0;

	/** The list asks at any time, also while its activity is paused. loopMode: only LOOP_NEVER (a plain, non-repeating list) is used. */
	public void Initialize(BA ba, String eventName, int loopMode) {
		String ev = eventName.toLowerCase(BA.cul);
		setObject(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			public int getItemCount() {
				return ((Number) ba.raiseEvent2(this, true, ev + "_getitemcount", false)).intValue();
			}

			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				BALayout panel = new BALayout(parent.getContext());
				panel.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
				ba.raiseEvent2(this, true, ev + "_oncreateviewholder", false, panel, viewType);
				return new RecyclerView.ViewHolder(panel) {};
			}

			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				ba.raiseEvent2(this, true, ev + "_onbindviewholder", false, holder.itemView, position);
			}
		});
	}

	public void NotifyDataSetChanged() { getObject().notifyDataSetChanged(); }
}
