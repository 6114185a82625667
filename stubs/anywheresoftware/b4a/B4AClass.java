// Stand-in for the B4A core runtime: the base of the app's class modules.
package anywheresoftware.b4a;

import java.lang.ref.WeakReference;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}

		public BA getActivityBA() {
			WeakReference<BA> a = ba.sharedProcessBA.activityBA;
			return a == null ? null : a.get();
		}
	}
}
