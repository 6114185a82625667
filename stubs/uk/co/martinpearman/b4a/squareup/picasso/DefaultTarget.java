// Stand-in for Martin Pearman's Picasso DefaultTarget: a com.squareup.picasso.Target raising <event>_Success(bitmap, tag) / <event>_Error(tag).
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import com.squareup.picasso.Target;
import java.util.HashSet;

public class DefaultTarget extends AbsObjectWrapper<Target> {
	/** Picasso holds targets weakly; pending ones are kept here until they finish. */
	private static final HashSet<Target> pending = new HashSet<Target>();

	public void Initialize(BA ba, String eventName, Object tag) {
		String ev = eventName.toLowerCase(BA.cul);
		Target t = new Target() {
			public void onBitmapLoaded(Bitmap b, com.squareup.picasso.Picasso.LoadedFrom from) {
				pending.remove(this);
				ba.raiseEvent(this, ev + "_success", b, tag);
			}

			public void onBitmapFailed(Drawable d) {
				pending.remove(this);
				ba.raiseEvent(this, ev + "_error", tag);
			}

			public void onPrepareLoad(Drawable d) {}
		};
		pending.add(t);
		setObject(t);
	}
}
