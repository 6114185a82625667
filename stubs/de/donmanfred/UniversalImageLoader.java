// Stand-in for DonManfred's UniversalImageLoader wrapper: com.nostra13 ImageLoader.
package de.donmanfred;

import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UniversalImageLoader {
	/** The app has no loader event subs, so eventName raises nothing. */
	public void Initialize(BA ba, String eventName, Object options) {
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(ba.context)
				.defaultDisplayImageOptions((DisplayImageOptions) options).build());
	}

	public void loadimg(String url, ImageView iv) { ImageLoader.getInstance().displayImage(url, iv); }
}
