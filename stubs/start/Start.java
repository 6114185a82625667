// The start: runs the app (main activity) in Robolectric against the presets server stand-in, acting as the system for started services.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import server.PresetsServer;
import zalrolin.free.mobile.lightroompresets.main;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  @SuppressWarnings("unchecked")
  public void start() throws Exception {
    ShadowLog.stream = System.out;
    PresetsServer server = PresetsServer.start();
    Application app = RuntimeEnvironment.getApplication();
    Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    Activity activity = Robolectric.buildActivity(main.class).setup().get();
    for (int i = 0; i < 60; i++) {
      for (Intent it; (it = shadowOf(app).getNextStartedService()) != null; ) {
        String name = it.getComponent().getClassName();
        ServiceController<? extends Service> sc = services.get(name);
        if (sc == null) {
          services.put(name, sc = Robolectric.buildService((Class<? extends Service>) Class.forName(name), it).create());
        }
        sc.withIntent(it).startCommand(0, i + 1);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Server requests: " + server.hits);
    System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
    print(root, "");
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File png = new File("target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
    server.stop();
  }

  private static void print(View v, String indent) {
    int[] xy = new int[2];
    v.getLocationInWindow(xy);
    System.out.println(indent + v.getClass().getSimpleName() + (v.getTag() != null ? " tag=" + v.getTag() : "")
        + (v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "")
        + " [" + xy[0] + "," + xy[1] + " " + v.getWidth() + "x" + v.getHeight() + "]"
        + (v.getVisibility() != View.VISIBLE ? " hidden" : ""));
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
  }
}
