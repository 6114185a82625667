/*
 * Robolectric base class that makes each test begin like a fresh process. Before each test it
 * resets the static fields of the app's activity and service classes, clears the runtime's starter
 * flags, its wait and delayed lists, the ImageLoader singleton and FileProvider's cache, and then
 * starts a new PresetsServer, which it stops after the test. Its helpers drive the main looper
 * through Start.pump, wait for the main screen, walk view trees and answer message boxes.
 */
package zalrolin.free.mobile.lightroompresets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.FileProvider;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.PresetsServer;
import start.Start;

/** Starts each test as a new process would: app and runtime statics reset, a new presets server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
  protected PresetsServer server;

  @Before
  public void newProcess() throws Exception {
    // Only non-final static fields with the listed names are reset; every other static keeps its
    // value.
    for (Class<?> c : new Class<?>[] {main.class, viewonepresetact.class, downloadservice.class, starter.class, httputils2service.class, httputils2service_download.class}) {
      for (Field f : c.getDeclaredFields()) {
        if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
        f.setAccessible(true);
        String n = f.getName();
        // isFirst goes back to true, the two flags to false, and the instance references to null.
        if (n.equals("isFirst")) f.set(null, true);
        else if (n.equals("processGlobalsRun") || n.equals("afterFirstLayout")) f.set(null, false);
        else if (n.equals("processBA") || n.equals("mostCurrent") || n.equals("previousOne")) f.set(null, null);
      }
    }
    // Clearing both StarterHelper flags lets the starter service run again in the next test.
    for (String n : new String[] {"starterStarted", "starterDone"}) set(ServiceHelper.StarterHelper.class, n, false);
    ((List<?>) get(BA.class, "waitFors")).clear();
    ((List<?>) get(Common.class, "delayed")).clear();
    // The ImageLoader singleton is destroyed so that the app initializes it again.
    if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    ((java.util.Map<?, ?>) get(FileProvider.class, "sCache")).clear();
    server = PresetsServer.start();
  }

  @After
  public void stopServer() throws Exception {
    server.stop();
  }

  static void set(Class<?> c, String name, Object value) throws Exception {
    Field f = c.getDeclaredField(name);
    f.setAccessible(true);
    f.set(null, value);
  }

  static Object get(Class<?> c, String name) throws Exception {
    Field f = c.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(null);
  }

  /** Starts the app and waits for its main screen. */
  protected main startApp() throws Exception {
    Start.launch();
    // Waits until the bottom tab menu's base panel exists, then runs five more steps.
    until(() -> main.mostCurrent != null && main.mostCurrent._mainbottomtabmenu != null && main.mostCurrent._mainbottomtabmenu._mbase != null);
    pump(5);
    return main.mostCurrent;
  }

  protected static void until(BooleanSupplier done) throws Exception {
    // Runs up to 100 steps, stopping early once done is true; if done is still false afterwards,
    // the test fails with "timed out".
    Start.pump(done, 100);
    if (!done.getAsBoolean()) throw new AssertionError("timed out");
  }

  protected static void pump(int steps) throws Exception {
    // The condition is never true, so the pump runs to the given limit.
    Start.pump(() -> false, steps);
  }

  protected static Activity current() {
    return Start.current();
  }

  protected static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** The views under v, depth first. */
  protected static List<View> views(View v) {
    List<View> all = new ArrayList<>();
    all.add(v);
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(views(((ViewGroup) v).getChildAt(i)));
    return all;
  }

  /** Answers each modal message box (Msgbox, Msgbox2) that shows from now on with the button; returns their messages. */
  protected static List<String> answerMsgbox(int button) {
    List<String> asked = new ArrayList<>();
    // The runnable posts itself again every 50 ms for the rest of the test. Each time, it clicks
    // the given button on the latest dialog if that dialog is showing. Messages are added in the
    // order they appeared.
    BA.handler.post(new Runnable() {
      public void run() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d != null && d.isShowing()) {
          asked.add(shadowOf(d).getMessage().toString());
          d.getButton(button).performClick();
        }
        BA.handler.postDelayed(this, 50);
      }
    });
    return asked;
  }
}
