// Stand-in for the B4A runtime's Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;

/**
 * This stub has only two action constants and a few setters, while the B4A Intent object also
 * reads back its action, data and extras.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public final String ACTION_VIEW = Intent.ACTION_VIEW, ACTION_SEND = Intent.ACTION_SEND;

	public void Initialize(String action, String uri) {
		setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof String)
			getObject().putExtra(name, (String) value);
		else if (value instanceof Parcelable)
			getObject().putExtra(name, (Parcelable) value);
		else
			getObject().putExtra(name, (Serializable) value);
	}

	public void SetType(String type) { getObject().setType(type); }
	public void SetComponent(String component) { getObject().setComponent(ComponentName.unflattenFromString(component)); }
	public void setFlags(int flags) { getObject().setFlags(flags); }
	public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }
}
