// Stand-in for the B4A runtime's ButtonWrapper (raises Click, LongClick, Down and Up).
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper.TextViewWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		init(ba, eventName, new Button(context(ba)));
	}
}
