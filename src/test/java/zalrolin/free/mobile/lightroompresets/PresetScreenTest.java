/*
 * Robolectric tests of the single-preset screen (viewonepresetact) that the main list's GET button
 * opens. Each test starts the app through open(). It then drives list items by child index and
 * checks labels, thumbnails, dialogs and toasts. It also checks the requests logged by the test
 * server and the intents recorded in Start.intents. The static helpers read the screen through
 * viewonepresetact.mostCurrent, so they need get() to have waited for that screen first. installLr
 * registers the LR package with Robolectric's package manager, which lets each test choose whether
 * that app counts as installed.
 */
package zalrolin.free.mobile.lightroompresets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import server.PresetsServer;
import start.Start;

public class PresetScreenTest extends AppTest {
  /**
   * Package name of the app the screen hands presets to, and the store URI the tests expect
   * whenever that package is missing.
   */
  static final String LR = "com.adobe.lrmobile", MARKET = "market://details?id=com.adobe.lrmobile";

  viewonepresetact open() throws Exception {
    startApp();
    return get();
  }

  /**
   * Clicks the first button labelled GET in the main screen's newest list, then waits for the
   * preset screen. The wait ends once the screen's list has items and the first item has a
   * drawable in its image child (index 2), so every test starts with at least one thumbnail set.
   */
  viewonepresetact get() throws Exception {
    for (View v : views(main.mostCurrent._clv_newest.getObject()))
      if (v instanceof Button && ((Button) v).getText().toString().equals("GET")) {
        v.performClick();
        break;
      }
    until(() -> p() != null && p()._clv_listpresets != null && p()._clv_listpresets._getsize() > 0
        && item(0).getChildCount() > 0 && ((ImageView) item(0).getChildAt(2)).getDrawable() != null);
    return p();
  }

  static viewonepresetact p() {
    return viewonepresetact.mostCurrent;
  }

  /**
   * Panel of list item i. Its children are used by index: 0 is the title label, 1 the add button,
   * 2 the photo and 3 the view taking clicks and long clicks. An item outside the loaded window
   * has no children, so label(i) and photo(i) then throw.
   */
  static ViewGroup item(int i) {
    return (ViewGroup) p()._clv_listpresets._getpanel(i).getObject();
  }

  static String label(int i) {
    return ((TextView) item(i).getChildAt(0)).getText().toString();
  }

  static Bitmap photo(int i) {
    // Assumes the image holds a BitmapDrawable; a null drawable throws here.
    return ((BitmapDrawable) ((ImageView) item(i).getChildAt(2)).getDrawable()).getBitmap();
  }

  /**
   * Counts requests whose URL-decoded path equals "/media/" + path, so a name with spaces such as
   * "Aqua Fresh/B/1.jpg" matches its percent-encoded request. The list is read under its own lock.
   */
  long hits(String path) {
    synchronized (server.hits) {
      return server.hits.stream().filter(h -> URLDecoder.decode(h, StandardCharsets.UTF_8).equals("/media/" + path)).count();
    }
  }

  /**
   * With launcher false, only the package exists. With launcher true, the MAIN/LAUNCHER intent for
   * that package also resolves to activity LR.Main, which is the LR/.Main component
   * runLightroomOpensItOrItsStorePage expects.
   */
  static void installLr(boolean launcher) {
    PackageInfo pi = new PackageInfo();
    pi.packageName = LR;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    if (!launcher) return;
    ResolveInfo ri = new ResolveInfo();
    ri.activityInfo = new ActivityInfo();
    ri.activityInfo.packageName = LR;
    ri.activityInfo.name = LR + ".Main";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(LR), ri);
  }

  /**
   * Throws IndexOutOfBoundsException when nothing was recorded, so callers first wait for a
   * non-empty list.
   */
  static Intent lastIntent() {
    return Start.intents.get(Start.intents.size() - 1);
  }

  static AlertDialog dialog() {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /**
   * Gives an empty string when no alert dialog was ever shown, so title() can be polled before one
   * exists. Otherwise it reads the latest dialog's title, even after that dialog has closed.
   */
  static String title() {
    return dialog() == null ? "" : String.valueOf(shadowOf(dialog()).getTitle());
  }

  /**
   * Throws if no dialog was shown. The pump(1) after the click lets the button's handler run
   * before the caller checks its effects.
   */
  static void press(int button) throws Exception {
    dialog().getButton(button).performClick();
    pump(1);
  }

  /**
   * Bytes of the file as served, for comparing with what the app saved.
   */
  byte[] media(String path) throws Exception {
    return Files.readAllBytes(new File(server.dataDir, "media/" + path).toPath());
  }

  @Test
  public void showsPresetTitleCountItemsAndGuide() throws Exception {
    viewonepresetact a = open();
    assertEquals("Aqua Fresh", a._lbl_title_preset._lbltext.getText());
    assertEquals("3 Presets", a._lbl_count_presets.getText());
    assertEquals(3, a._clv_listpresets._getsize());
    assertTrue(a._lblhowtouse.getText().endsWith("How to use this preset for LightRoom"));
    WebView wv = a._webview1.getObject();
    assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("Text Guide"));
    // The guide page finish is fired by hand. The wait below expects the scroll panel to grow to
    // the guide label's bottom plus 2 dip plus the web view's height.
    shadowOf(wv).getWebViewClient().onPageFinished(wv, "file:///android_asset/");
    int want = a._lblhowtouse.getTop() + a._lblhowtouse.getHeight() + Common.DipToCurrent(2);
    until(() -> a._scrollcontent.getPanel().getHeight() == want + a._webview1.getHeight());
  }

  // 30 photos: items 20 or more away from the visible one are empty
  @Test
  public void itemsNearTheVisibleRangeGetTheirLayoutAndThumbnail() throws Exception {
    // Builds a data folder holding one preset with 30 photos. It copies settings.json and links
    // media to the served media folder, then restarts the server on that folder so this is the
    // only preset listed.
    File d = Files.createTempDirectory("data").toFile();
    Files.writeString(new File(d, "presets.json").toPath(), "[{\"id\":1,\"title\":\"Moody Film\",\"num\":30,\"preview\":1}]");
    Files.copy(new File(server.dataDir, "settings.json").toPath(), new File(d, "settings.json").toPath());
    Files.createSymbolicLink(new File(d, "media").toPath(), new File(server.dataDir, "media").getAbsoluteFile().toPath());
    server.stop();
    server = PresetsServer.start(d);
    viewonepresetact a = open();
    assertEquals("Preset 1", label(0));
    // With the first item visible, items 0 to 19 are filled. 20.jpg is fetched but 21.jpg is not,
    // 2.jpg is fetched exactly once, and item 20 stays empty.
    until(() -> hits("Moody Film/A/20.jpg") > 0);
    assertEquals(1, hits("Moody Film/A/2.jpg"));
    assertEquals(0, hits("Moody Film/A/21.jpg"));
    assertEquals("Preset 20", label(19));
    assertEquals(0, item(20).getChildCount());
    // Scrolls each ScrollView inside the list far past its end. Afterwards item 29 is filled, item
    // 9 is emptied and item 10 keeps its label, so the filled window is now items 10 to 29, 20
    // items.
    for (View v : views(a._clv_listpresets._asview().getObject()))
      if (v instanceof ScrollView) v.scrollBy(0, 1000000);
    until(() -> item(29).getChildCount() > 0 && item(9).getChildCount() == 0);
    assertEquals("Preset 30", label(29));
    assertEquals("Preset 11", label(10));
  }

  // By_pass off: every thumbnail is the placeholder and nothing is fetched
  @Test
  public void withoutByPassThumbnailsAreThePlaceholder() throws Exception {
    // Set before open(), so the app reads By_pass as false from its first settings request. Each
    // of the 3 photos must then equal the bundled placeholder, with no /media/ request at all.
    server.settings.put("By_pass", false);
    open();
    Bitmap placeholder = BitmapFactory.decodeStream(current().getAssets().open("placeholdericonapp.png"));
    for (int i = 0; i < 3; i++) assertTrue(photo(i).sameAs(placeholder));
    assertTrue(server.hits.stream().noneMatch(h -> h.startsWith("/media/")));
  }

  @Test
  public void holdingAnImageShowsTheBPhotoAndReleasingTheAPhoto() throws Exception {
    open();
    Bitmap a = photo(0);
    // Child 3 takes the hold. A long click fetches B/1.jpg once and swaps the photo. An ACTION_UP
    // event restores the first photo. A plain click only shows the hint toast.
    View b = item(0).getChildAt(3);
    assertTrue(b.performLongClick());
    until(() -> hits("Aqua Fresh/B/1.jpg") == 1 && !photo(0).sameAs(a));
    b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    until(() -> photo(0).sameAs(a));
    b.performClick();
    assertEquals("Long click to show orginal photo!", toast());
  }

  @Test
  public void addToLrKeepsThePresetDownloadsItsDngAndHandsItToLightroom() throws Exception {
    // The package is present but has no launcher entry, which the add path does not need.
    installLr(false);
    open();
    // Add button of the second item, hence the 2 in D/2.dng and in Aqua Fresh_2.dng.
    item(1).getChildAt(1).performClick();
    assertEquals("Downloading...", title());
    until(() -> !Start.intents.isEmpty());
    // The download ran in downloadservice as a foreground service with notification id 1. That
    // service has already left the foreground by the time the intent is sent, and the progress
    // dialog shows 100% and is closed.
    Service s = Start.services.get(downloadservice.class.getName()).get();
    assertEquals(1, shadowOf(s).getLastForegroundNotificationId());
    assertTrue(shadowOf(s).isForegroundStopped());
    assertEquals("Downloading 100%...", String.valueOf(shadowOf(dialog()).getMessage()));
    assertFalse(dialog().isShowing());
    Intent it = lastIntent();
    assertEquals(Intent.ACTION_SEND, it.getAction());
    assertEquals(LR + "/.lrimport.openewithlrimport.AddToLrActivity", it.getComponent().flattenToShortString());
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, it.getFlags());
    Uri uri = it.getParcelableExtra(Intent.EXTRA_STREAM);
    // The DNG is shared through the app's content provider under shared/, with the space encoded
    // as %20. The file in the provider's folder must match the served bytes exactly.
    assertEquals("content://zalrolin.free.mobile.lightroompresets.provider/shared/Aqua%20Fresh_2.dng", uri.toString());
    assertArrayEquals(media("Aqua Fresh/D/2.dng"), Files.readAllBytes(new File(starter._provider._sharedfolder, "Aqua Fresh_2.dng").toPath()));
    // A successful add stores the preset once in recent.txt as its JSON line.
    List<String> recent = Files.readAllLines(new File(current().getFilesDir(), "recent.txt").toPath());
    assertEquals(List.of("{\"id\":3,\"title\":\"Aqua Fresh\",\"num\":3,\"preview\":1}"), recent);
    // A second add of the same photo reuses the file already saved. It yields the same URI, still
    // one DNG request, and an unchanged recent.txt.
    item(1).getChildAt(1).performClick();
    until(() -> Start.intents.size() == 2);
    assertEquals(uri, lastIntent().getParcelableExtra(Intent.EXTRA_STREAM));
    assertEquals(1, hits("Aqua Fresh/D/2.dng"));
    assertEquals(recent, Files.readAllLines(new File(current().getFilesDir(), "recent.txt").toPath()));
  }

  // Offline, the failed download shows the error, keeps no file and opens no Lightroom
  @Test
  public void addToLrOfflineShowsTheErrorAndKeepsNoFile() throws Exception {
    installLr(false);
    open();
    // The server stops only after the screen has loaded, so only the DNG request fails.
    server.stop();
    item(1).getChildAt(1).performClick();
    until(() -> !dialog().isShowing());
    assertEquals("Can not connect to server....Please check your Internet!", toast());
    assertTrue(Start.intents.isEmpty());
    assertFalse(new File(starter._provider._sharedfolder, "Aqua Fresh_2.dng").exists());
  }

  // RewardAdsUse: nothing goes on before the reward; with no ad ready the prompt asks to wait
  @Test
  public void rewardedAdPromptGoesOnOnlyAfterTheReward() throws Exception {
    server.settings.put("RewardAdsUse", true);
    installLr(false);
    open();
    // The unlock prompt comes first. Even after pumping, no DNG is requested until its positive
    // button is pressed.
    item(0).getChildAt(1).performClick();
    assertEquals("Unlock this preset....", title());
    pump(3);
    assertEquals(0, hits("Aqua Fresh/D/1.dng"));
    press(AlertDialog.BUTTON_POSITIVE);
    until(() -> Start.intents.size() == 1);
    // The second time, the first positive press finds no ad ready: it only toasts and starts
    // nothing, and the intent count stays at 1. A later press, after pumping, goes through to the
    // second hand-off.
    item(0).getChildAt(1).performClick();
    press(AlertDialog.BUTTON_POSITIVE);
    assertEquals("Please wait for ADS loading and click again!!!", toast());
    pump(3);
    assertEquals(1, Start.intents.size());
    press(AlertDialog.BUTTON_POSITIVE);
    until(() -> Start.intents.size() == 2);
  }

  @Test
  public void withoutLightroomTheInstallDialogOpensItsStorePage() throws Exception {
    open();
    // With LR not installed, the add button gives a toast and the install dialog. That dialog's
    // positive button opens the market URI, and its neutral button closes it without starting
    // anything.
    item(0).getChildAt(1).performClick();
    until(() -> title().equals("Install LR app to use preset"));
    assertEquals("You need install official LightRoom to use this preset", toast());
    press(AlertDialog.BUTTON_POSITIVE);
    until(() -> !Start.intents.isEmpty());
    assertEquals(MARKET, lastIntent().getDataString());
    item(0).getChildAt(1).performClick();
    press(AlertDialog.BUTTON_NEUTRAL);
    pump(3);
    assertEquals(1, Start.intents.size());
  }

  @Test
  public void runLightroomOpensItOrItsStorePage() throws Exception {
    viewonepresetact a = open();
    a._btn_runlr.getObject().performClick();
    until(() -> !Start.intents.isEmpty());
    assertEquals(MARKET, lastIntent().getDataString());
    assertEquals("You need install official LightRoom Mobile app to use app", toast());
    // The intents are cleared after installing, so the loop checks only the launches from this
    // click. With a launcher entry, each of them must target LR/.Main.
    installLr(true);
    Start.intents.clear();
    a._btn_runlr.getObject().performClick();
    until(() -> !Start.intents.isEmpty());
    for (Intent it : Start.intents) assertEquals(LR + "/.Main", it.getComponent().flattenToShortString());
  }

  @Test
  public void helpShowsTheGuideWindowWhoseLinksOpenStoreOrVideo() throws Exception {
    viewonepresetact a = open();
    a._cmd_helpuse.getObject().performClick();
    View win = a._popupwindowsmini._pnlwindow.getObject();
    // The help window is added straight to the activity's root view, and closing it detaches it
    // again (parent null).
    assertSame(a._activity.getObject(), win.getParent());
    assertEquals("How to use this preset?", a._popupwindowsmini._lbltitle.getText());
    WebView wv = a._wv_helpguideme.getObject();
    assertTrue(views(win).contains(wv));
    assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("href=\"intent://installapp\""));
    String video = "https://www.youtube.com/watch?v=BsSfmgY1dsE";
    // The page's client claims each of the three URLs, returning true. Only two intents follow:
    // the installapp link opens the market URI, the video link is viewed as itself, and the other
    // page starts nothing.
    for (String url : new String[] {"intent://installapp", video, "https://example.com/page.html"})
      assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url));
    pump(2);
    assertEquals(List.of(MARKET, video), Start.intents.stream().map(Intent::getDataString).toList());
    assertEquals(Intent.ACTION_VIEW, lastIntent().getAction());
    a._popupwindowsmini._btnclose.getObject().performClick();
    assertNull(win.getParent());
  }

  @Test
  public void backClosesTheScreenAndTheRatingShowsOnceAfterAHandOff() throws Exception {
    // Back returns to main. get() then reopens the screen, and any Exit button in it is clicked,
    // which must also land on main.
    open()._cmdbackapp.getObject().performClick();
    until(() -> current() instanceof main);
    for (View v : views(get()._activity.getObject()))
      if (v instanceof Button && ((Button) v).getText().toString().equals("Exit")) v.performClick();
    until(() -> current() instanceof main);
    installLr(false);
    get();
    // A file already in the shared folder under the expected name makes the add skip the download
    // (0 DNG requests) and hand off at once.
    Files.write(new File(starter._provider._sharedfolder, "Aqua Fresh_1.dng").toPath(), new byte[] {1});
    item(0).getChildAt(1).performClick();
    until(() -> !Start.intents.isEmpty());
    assertEquals(0, hits("Aqua Fresh/D/1.dng"));
    // Pausing and resuming the last activity Start recorded stands for coming back after the
    // hand-off. The first return shows the rating dialog. After its positive button, a second
    // return must show no new dialog, so the latest dialog stays the same object.
    ActivityController<? extends Activity> c = Start.activities.get(Start.activities.size() - 1);
    c.pause().resume();
    until(() -> title().equals("Rate app"));
    AlertDialog rate = dialog();
    press(AlertDialog.BUTTON_POSITIVE);
    assertEquals("Thank you!", toast());
    c.pause().resume();
    pump(3);
    assertSame(rate, dialog());
  }
}
