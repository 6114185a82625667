/*
 * Robolectric tests of the download service, the recent-history class and the mystackoverflow
 * helper module. Rec is a module whose underscore methods become subs through BA.loadHtSubs, so
 * downloadservice can report to it under the event name dl, and each report is logged with its
 * uptime. A loopback server started before each test answers /smule with a 403. It answers any
 * other path with 2000 bytes sent in two halves, each half held until the test releases a gate
 * permit. The test therefore decides when a slow download progresses and when it finishes.
 */
package zalrolin.free.mobile.lightroompresets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import server.PresetsServer;
import start.Start;

public class ServicesTest extends AppTest {
  public static class Rec {
    public static BA processBA;
    static final List<String> ev = new ArrayList<>();
    static final List<Long> at = new ArrayList<>();

    /**
     * ev and at are appended together, so the same index gives an event and its uptime, which lets
     * a test measure the gap between two reports.
     */
    static void add(String e) {
      ev.add(e);
      at.add(SystemClock.uptimeMillis());
    }

    public static void _dl_progress(long c, long t) {
      add("p" + c + "/" + t);
    }

    public static void _dl_complete(httpjob_download j) {
      add("c " + j._jobname + " " + j._success + " " + j._errormessage);
    }

    public static void _dl_completeredirect(httpjob_download j) {
      add("r " + j._jobname + " " + j._success);
    }
  }

  /**
   * serve takes one permit before sending headers and the first 1000 bytes, and another before the
   * last 1000.
   */
  final Semaphore gate = new Semaphore(0);
  /**
   * Counts accepted connections, so a test can show that a repeated URL opened no second request.
   */
  final AtomicInteger conns = new AtomicInteger();
  ServerSocket slow;

  @Before
  public void target() throws Exception {
    Rec.ev.clear();
    Rec.at.clear();
    // Built with no parent BA, so Rec gets its own SharedProcessBA, which starts paused.
    // BA.raiseEvent2 drops events while paused, hence the setActivityPaused(false) that follows.
    Rec.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "x", Rec.class.getName());
    Rec.processBA.loadHtSubs(Rec.class);
    Rec.processBA.setActivityPaused(false);
    // Port 0 picks a free port. The socket is bound to loopback with a backlog of 50.
    slow = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    // The accept loop runs until stopSlow closes the socket. accept then throws, and the empty
    // catch ends the thread.
    new Thread(() -> {
      try {
        while (true) {
          Socket c = slow.accept();
          conns.incrementAndGet();
          new Thread(() -> serve(c)).start();
        }
      } catch (Exception e) {
      }
    }).start();
  }

  @After
  public void stopSlow() throws Exception {
    // Frees handlers still blocked on the gate, so they can end before the socket closes.
    gate.release(9);
    slow.close();
  }

  void serve(Socket c) {
    try (c) {
      BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream()));
      String req = r.readLine();
      // Skips the request headers up to the blank line. If the client disconnects first, readLine
      // returns null, and the exception that follows ends the handler in the catch.
      while (!r.readLine().isEmpty()) {}
      OutputStream o = c.getOutputStream();
      if (req.contains("/smule")) {
        // Answers without taking a permit, so this path never blocks.
        o.write("HTTP/1.1 403 No\r\nContent-Length: 22\r\n\r\nhttps://www.smule.com/".getBytes());
        return;
      }
      // The headers announce 2000 bytes but only 1000 follow until the next permit. That holds the
      // download at 1000/2000.
      gate.acquire();
      o.write("HTTP/1.1 200 OK\r\nContent-Length: 2000\r\n\r\n".getBytes());
      o.write(new byte[1000]);
      o.flush();
      gate.acquire();
      o.write(new byte[1000]);
    } catch (Exception e) {
    }
  }

  String url(String path) {
    return "http://127.0.0.1:" + slow.getLocalPort() + path;
  }

  /**
   * Queues a delayed call of the named sub on downloadservice, made from main's process BA.
   */
  static void call(String sub, Object arg) {
    Common.CallSubDelayed2(main.processBA, downloadservice.getObject(), sub, arg);
  }

  /**
   * Requests url with Rec as target and event prefix dl, so reports reach Rec._dl_progress,
   * _dl_complete and _dl_completeredirect.
   */
  static void download(String url) {
    downloadservice._downloaddata d = new downloadservice._downloaddata();
    d.url = url;
    d.Target = Rec.class;
    d.EventName = "dl";
    call("StartDownload", d);
  }

  static boolean has(String prefix) {
    return Rec.ev.stream().anyMatch(e -> e.startsWith(prefix));
  }

  // One job per URL, progress each second and a last one before Complete; timer, wake lock and notification end with the last job
  @Test
  public void downloadServiceReportsProgressAndEndsWithLastJob() throws Exception {
    startApp();
    String s = url("/s.dng"), dng = PresetsServer.MEDIA + "/Golden Hour/D/1.dng";
    NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    // One permit: the slow URL sends its headers and first half, then stalls at 1000/2000.
    gate.release();
    // The same slow URL is requested twice. Later conns must be 1, so both requests share one job.
    download(s);
    download(s);
    download(dng);
    // The media DNG ends first. The event just before its Complete is progress n/n, where n is the
    // DNG's size on disk.
    until(() -> has("c " + dng + " true"));
    long n = new File("stubs/server/data/media/Golden Hour/D/1.dng").length();
    assertEquals("p" + n + "/" + n, Rec.ev.get(Rec.ev.size() - 2));
    // The slow job is still open, so the timer, the wake lock and the notification are still
    // active.
    assertTrue(downloadservice._timer1.getEnabled() && ShadowPowerManager.getLatestWakeLock().isHeld());
    assertEquals("Downloading file...", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
    Rec.ev.clear();
    Rec.at.clear();
    // After clearing the log, two progress reports of the stalled job arrive exactly 1000 ms of
    // uptime apart, the second still at 1000/2000.
    until(() -> Rec.ev.size() == 2);
    assertEquals("p1000/2000", Rec.ev.get(1));
    assertEquals(1000, Rec.at.get(1) - Rec.at.get(0));
    // The second permit sends the other 1000 bytes. The log must then end with p2000/2000 and a
    // successful Complete, whose text ends in a space because its error message is empty.
    gate.release();
    until(() -> has("c " + s));
    assertEquals(List.of("p2000/2000", "c " + s + " true "), Rec.ev.subList(Rec.ev.size() - 2, Rec.ev.size()));
    assertEquals(1, conns.get());
    // With the last job gone, the timer and wake lock are released and no notification is left.
    assertFalse(downloadservice._timer1.getEnabled() || ShadowPowerManager.getLatestWakeLock().isHeld());
    assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
  }

  // Failed jobs go to Complete, smule.com links to CompleteRedirect; CancelDownload before and during the stream
  @Test
  public void downloadServiceFailuresAndCancel() throws Exception {
    startApp();
    // A missing media file fails into Complete. The 403 from /smule fails into CompleteRedirect
    // instead.
    String none = PresetsServer.MEDIA + "/none.dng", a = url("/a"), b = url("/b");
    download(none);
    download(url("/smule"));
    until(() -> Rec.ev.size() == 2);
    assertTrue(has("c " + none + " false") && has("r " + url("/smule") + " false"));
    download(a);
    // Waits until a's job is registered and the server has accepted its connection, the second
    // after /smule. The cancel therefore reaches a job whose request is open.
    until(() -> downloadservice._jobs.ContainsKey(a) && conns.get() == 2);
    call("CancelDownload", a);
    pump(1);
    // The server is then allowed to send everything, yet the job must end as a failure with the
    // message Cancelled.
    gate.release(2);
    until(() -> has("c " + a));
    assertTrue(has("c " + a + " false Cancelled"));
    // b is cancelled mid-stream, after its first progress report. The next permit finishes the
    // body, but the job still ends with success false.
    download(b);
    gate.release();
    until(() -> has("p1000/2000"));
    call("CancelDownload", b);
    pump(1);
    gate.release();
    until(() -> has("c " + b));
    assertTrue(has("c " + b + " false"));
  }

  static List<String> recent() throws Exception {
    return Files.readAllLines(new File(Common.File.getDirInternal(), "recent.txt").toPath());
  }

  static void recent(List<String> l) throws Exception {
    Files.write(new File(Common.File.getDirInternal(), "recent.txt").toPath(), l);
  }

  /**
   * Lines {"id":i} for i from from up to, but not including, to; for example, nums(0, 50) gives 50
   * lines.
   */
  static List<String> nums(int from, int to) {
    List<String> l = new ArrayList<>();
    for (int i = from; i < to; i++) l.add("{\"id\":" + i + "}");
    return l;
  }

  // Recent history: initialize, add (no duplicates, oldest dropped at 50), check, remove
  @Test
  public void recentHistoryAddsChecksAndRemoves() throws Exception {
    startApp();
    File f = new File(Common.File.getDirInternal(), "recent.txt");
    f.delete();
    class_historyview h = new class_historyview();
    // Initializing with recent.txt deleted leaves an empty file. Adding x twice keeps a single
    // line.
    h._initialize(main.processBA);
    assertEquals(List.of(), recent());
    h._them_vao_recent("x");
    pump(1);
    h._them_vao_recent("x");
    pump(1);
    assertEquals(List.of("x"), recent());
    // From exactly 50 lines, adding x drops the oldest line (id 0) and appends x, leaving ids 1 to
    // 49 then x.
    recent(nums(0, 50));
    h._them_vao_recent("x");
    pump(1);
    List<String> l = nums(1, 50);
    l.add("x");
    assertEquals(l, recent());
    assertTrue(h._check_da_tontai("x") && !h._check_da_tontai(nums(0, 1).get(0)));
    // From 51 lines, adding x gives 52, so no line is dropped in that case.
    recent(nums(0, 51));
    h._them_vao_recent("x");
    pump(1);
    assertEquals(52, recent().size());
    // Removing a deletes only its first occurrence: a, b, a becomes b, a.
    recent(List.of("a", "b", "a"));
    h._xoakhoi_recent("a");
    assertEquals(List.of("b", "a"), recent());
    // Removing a value that is absent must leave the file unwritten, shown by its modification
    // time staying at 1000.
    f.setLastModified(1000);
    h._xoakhoi_recent("z");
    assertEquals(1000, f.lastModified());
  }

  // File-name, path, size and random-string helpers; device scale and size; theme colour; icon bitmap
  @Test
  @Config(qualifiers = "w480dp-h640dp-xhdpi")
  public void codeModuleHelpers() throws Exception {
    BA ba = startApp().activityBA;
    assertEquals("a.tar.gz", mystackoverflow._getfilenamevalue(ba, "/x/a.tar.gz"));
    assertEquals("a.tar", mystackoverflow._getbasename(ba, "/x/a.tar.gz"));
    // The parent path drops the last segment. A top-level entry and root both give /, and a
    // trailing slash is dropped as the last segment.
    for (String[] p : new String[][] {{"/a/b", "/a"}, {"/a", "/"}, {"/", "/"}, {"/a/b/", "/a/b"}})
      assertEquals(p[1], mystackoverflow._getpathfilefolder(ba, p[0]));
    // 0 gives N/A; 1536 = 1.5 × 1024 gives 1.50 KB.
    assertEquals("N/A", mystackoverflow._getvalformatsize(ba, 0));
    assertEquals("1.50 KB", mystackoverflow._getvalformatsize(ba, 1536));
    assertTrue(mystackoverflow._genrndstring(ba, 300).matches("[0-9A-Za-p]{300}"));
    assertEquals(0.3 * (1120 / 750.0 - 1) + 1, mystackoverflow._devicescalesub(ba), 1e-9);
    // 480dp × 640dp at xhdpi (320 dpi) is 960 × 1280 px, which is 3 × 4 inches, so the diagonal is
    // 5.
    assertEquals(5.0, mystackoverflow._getdevicephysicalsize(ba), 1e-6);
    assertEquals(0xFF80CBC4, mystackoverflow._getvaluecolorfrommanifest(ba, "colorAccent"));
    assertEquals(0xFF303030, mystackoverflow._getvaluecolorfrommanifest(ba, "colorBackground"));
    // The glyph drawn at size 30 comes back as a 64 × 64 bitmap. More than 50 pixels exactly equal
    // to red show it was drawn in the given colour.
    Bitmap bmp = mystackoverflow._ansitobitmap(ba, "\uf087", 30, Color.RED).getObject().getBitmap();
    assertEquals("64x64", bmp.getWidth() + "x" + bmp.getHeight());
    int red = 0;
    for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) if (bmp.getPixel(x, y) == Color.RED) red++;
    assertTrue(red > 50);
  }

  // Share, rate, install, more-apps and e-mail intents; rich-text menu items
  @Test
  public void codeModuleIntentsAndMenuItems() throws Exception {
    main m = startApp();
    BA ba = m.activityBA;
    mystackoverflow._sharetextcontent(ba, "hi");
    mystackoverflow._ratethisapp(ba);
    mystackoverflow._installapp(ba, "com.adobe.lrmobile");
    mystackoverflow._moremyapps(ba);
    mystackoverflow._feedbackemail(ba, "T", "B");
    pump(1);
    // The five calls are expected to record one intent each, in call order: 0 the share chooser, 1
    // to 3 store views, 4 the e-mail.
    Intent share = Start.intents.get(0), mail = Start.intents.get(4);
    assertEquals("Share Via", share.getStringExtra(Intent.EXTRA_TITLE));
    Intent in = share.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("android.intent.action.SEND text/plain hi", in.getAction() + " " + in.getType() + " " + in.getStringExtra(Intent.EXTRA_TEXT));
    List<String> views = new ArrayList<>();
    for (Intent i : Start.intents.subList(1, 4)) views.add(i.getAction() + " " + i.getDataString());
    assertEquals(List.of(Intent.ACTION_VIEW + " market://details?id=zalrolin.free.mobile.lightroompresets",
        Intent.ACTION_VIEW + " market://details?id=com.adobe.lrmobile",
        Intent.ACTION_VIEW + " market://search?q=pub:Example Apps Studio"), views);
    assertEquals("developer@example.com T B", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] + " "
        + mail.getStringExtra(Intent.EXTRA_SUBJECT) + " " + mail.getStringExtra(Intent.EXTRA_TEXT));
    // With checkActivities(true), Robolectric's startActivity throws when no activity resolves the
    // intent, which drives installapp into its error toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    mystackoverflow._installapp(ba, "com.adobe.lrmobile");
    assertEquals("Has error when install app!", toast());
    // Clicking the main menu button builds its popup. Item 3's title is a Spanned with black
    // colour and size 1.1, and its typeface span runs to the end of the text.
    m._cmd_main_menu.getObject().performClick();
    Spanned t = (Spanned) m._mnupopupmain.getObject().getMenu().findItem(3).getTitle();
    assertEquals("\uf1e0  Share app", t.toString());
    assertEquals(Color.BLACK, t.getSpans(0, t.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    assertEquals(1.1f, t.getSpans(0, t.length(), RelativeSizeSpan.class)[0].getSizeChange(), 0);
    assertEquals(t.length(), t.getSpanEnd(t.getSpans(0, t.length(), TypefaceSpan.class)[0]));
  }
}
