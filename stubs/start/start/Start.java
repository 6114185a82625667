// The start: runs the app (main activity) in Robolectric against the presets server stand-in, acting as the system:
// it creates the services and activities that the app starts and runs the main looper; the tests use it the same way.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import server.PresetsServer;
import zalrolin.free.mobile.lightroompresets.main;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  /** Intents the app sent to other apps (store, browser, e-mail, Lightroom), oldest first. */
  public static final List<Intent> intents = new ArrayList<>();
  public static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  /** The app's activities, the one in front last. */
  public static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

  @Test
  public void start() throws Exception {
    ShadowLog.stream = System.out;
    PresetsServer server = PresetsServer.start();
    launch();
    pump(() -> false, 60);
    System.out.println("Server requests: " + server.hits);
    System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
    Activity activity = current();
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

  /** Opens the main activity, as the launcher does. */
  public static void launch() {
    intents.clear();
    services.clear();
    activities.clear();
    activities.add(Robolectric.buildActivity(main.class).setup());
  }

  public static Activity current() {
    return activities.get(activities.size() - 1).get();
  }

  /** Runs the app in steps of 100 ms (at most maxSteps) until done says so, doing the system's part between steps. */
  @SuppressWarnings("unchecked")
  public static void pump(BooleanSupplier done, int maxSteps) throws Exception {
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    for (int i = 0; i < maxSteps && !done.getAsBoolean(); i++) {
      for (Intent it; (it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
        String name = it.getComponent().getClassName();
        ServiceController<? extends Service> sc = services.get(name);
        if (sc == null) {
          services.put(name, sc = Robolectric.buildService((Class<? extends Service>) Class.forName(name), it).create());
        }
        sc.withIntent(it).startCommand(0, i + 1);
      }
      List<Intent> started = new ArrayList<>();
      // Robolectric hands out the latest started activity first
      for (Intent it; (it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(0, it);
      for (Intent it : started) {
        if (it.getComponent() != null && it.getComponent().getPackageName().equals(pkg)) {
          // The covered activity is only paused; Android would also stop it once a full-screen
          // activity covers it.
          activities.get(activities.size() - 1).pause();
          activities.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(it.getComponent().getClassName()), it).setup());
        } else {
          intents.add(it);
        }
      }
      ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
      // Only a finishing top activity with another one below it is destroyed here; Android also
      // destroys a finishing last activity and any finishing activity lower in the stack.
      if (top.get().isFinishing() && activities.size() > 1) {
        top.pause().stop().destroy();
        activities.remove(top);
        activities.get(activities.size() - 1).resume();
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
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
