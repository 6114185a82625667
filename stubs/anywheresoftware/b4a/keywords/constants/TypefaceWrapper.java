// Stand-in for the B4A runtime's TypefaceWrapper (the Typeface keyword): fonts from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

	public static Typeface LoadFromAssets(String fileName) {
		Typeface t = cache.get(fileName);
		if (t == null) {
			t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
			cache.put(fileName, t);
		}
		return t;
	}

	/**
	 * When the font file is missing from the assets, this stub returns Typeface.DEFAULT instead of
	 * throwing, while B4A ships both icon fonts with its runtime.
	 */
	private static Typeface assetOrDefault(String fileName) {
		try {
			return LoadFromAssets(fileName);
		} catch (RuntimeException e) {
			return Typeface.DEFAULT;
		}
	}

	public static Typeface getFONTAWESOME() {
		return assetOrDefault("fontawesome.ttf");
	}

	public static Typeface getMATERIALICONS() {
		return assetOrDefault("materialicons.ttf");
	}
}
