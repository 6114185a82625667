/*
 * Tests the main screen against a PresetsServer. They check the startup requests, list contents
 * and order, preview images, My Collection loaded from recent.txt, opening a preset, the popup
 * menu and each entry's action, the request form, server failure and exiting with Back. Helpers
 * click tabs, scroll to list rows and read their parts, choose menu entries by title and click
 * dialog buttons, returning any intent started.
 */
package zalrolin.free.mobile.lightroompresets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import server.PresetsServer;
import start.Start;

public class MainScreenTest extends AppTest {
  /**
   * The tests append a package name to this prefix.
   */
  static final String STORE = "market://details?id=";

  @Test
  public void startShowsSplashThenMainScreenWithTabs() throws Exception {
    main m = startApp();
    // Startup first reads the newest presets and then calls init with the app's package and
    // version.
    assertTrue(server.hits.get(0).equals("/read.php?sort=new"));
    assertTrue(server.hits.get(1).startsWith("/init.php?app=zalrolin.free.mobile.lightroompresets&version="));
    assertNotNull(m._imgloadinglogo.getObject().getDrawable());
    assertEquals("Lightroom Presets", m._lbltitleapp.getText());
    List<String> texts = new ArrayList<>();
    for (android.view.View v : views(m._mainbottomtabmenu._mbase.getObject()))
      if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
    assertEquals(List.of("New Presets", "All Presets", "My Collection"), texts);
  }

  static void tab(main m, int i) throws Exception {
    ((ViewGroup) m._mainbottomtabmenu._mbase.getObject().getChildAt(0)).getChildAt(i).performClick();
    pump(3);
  }

  static ViewGroup item(RecyclerView rv, int i) throws Exception {
    // Scrolls first so that the row's view holder exists; the row's first child holds the row's
    // parts.
    rv.scrollToPosition(i);
    until(() -> rv.findViewHolderForAdapterPosition(i) != null);
    return (ViewGroup) ((ViewGroup) rv.findViewHolderForAdapterPosition(i).itemView).getChildAt(0);
  }

  /**
   * Row parts by index: 0 preview image, 1 title, 2 preset count, 3 GET button.
   */
  static String text(ViewGroup item, int i) {
    return ((TextView) item.getChildAt(i)).getText().toString().trim();
  }

  static List<String> titles(RecyclerView rv) throws Exception {
    List<String> t = new ArrayList<>();
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) t.add(text(item(rv, i), 1));
    return t;
  }

  static Bitmap bitmap(ViewGroup item) throws Exception {
    // Waits until the preview has loaded as a BitmapDrawable.
    until(() -> ((ImageView) item.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    return ((BitmapDrawable) ((ImageView) item.getChildAt(0)).getDrawable()).getBitmap();
  }

  static Bitmap decode(File f) throws Exception {
    byte[] b = Files.readAllBytes(f.toPath());
    return BitmapFactory.decodeByteArray(b, 0, b.length);
  }

  static void menu(main m, String entry) throws Exception {
    m._cmd_main_menu.getObject().performClick();
    PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
    // Titles are matched by their ending because they carry a leading character (see the
    // substring(1) below); every matching entry is clicked.
    for (int i = 0; i < p.getMenu().size(); i++)
      if (p.getMenu().getItem(i).getTitle().toString().endsWith(entry))
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().getItem(i));
    pump(2);
  }

  static Intent dialog(int button) throws Exception {
    int n = Start.intents.size();
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    pump(2);
    // Returns the first intent started after the click, or null if none was started.
    return Start.intents.size() > n ? Start.intents.get(n) : null;
  }

  @Test
  public void listsShowNewInServerOrderAllByTitleWithPreviewAndGet() throws Exception {
    File data = Files.createTempDirectory("data").toFile();
    // The file lists ids 1, 2, 3; New shows them reversed (Golden Hour, Aqua Fresh, Moody Film)
    // and All sorts them by title.
    Files.writeString(new File(data, "presets.json").toPath(), "[{\"id\":1,\"title\":\"Moody Film\",\"num\":3,\"preview\":1},"
        + "{\"id\":2,\"title\":\"Aqua Fresh\",\"num\":2,\"preview\":2},{\"id\":3,\"title\":\"Golden Hour\",\"num\":3,\"preview\":1}]");
    Files.copy(new File(server.dataDir, "settings.json").toPath(), new File(data, "settings.json").toPath());
    // The link reuses the default server's media folder with the new presets file.
    Files.createSymbolicLink(new File(data, "media").toPath(), new File(server.dataDir, "media").getAbsoluteFile().toPath());
    server.stop();
    server = PresetsServer.start(data);
    main m = startApp();
    RecyclerView rv = m._clv_newest.getObject();
    assertEquals(List.of("Golden Hour", "Aqua Fresh", "Moody Film"), titles(rv));
    ViewGroup it = item(rv, 1);
    // The count line is num plus " Lightroom Presets": Aqua Fresh has num 2.
    assertEquals("2 Lightroom Presets", text(it, 2));
    assertEquals("GET", text(it, 3));
    // The preview path is media/<title>/A/<preview>.jpg, so Aqua Fresh with preview 2 gives
    // media/Aqua Fresh/A/2.jpg.
    assertTrue(bitmap(it).sameAs(decode(new File(data, "media/Aqua Fresh/A/2.jpg"))));
    assertTrue(server.hits.contains("/media/Aqua Fresh/A/2.jpg"));
    tab(m, 1);
    assertEquals(List.of("Aqua Fresh", "Golden Hour", "Moody Film"), titles(m._clv_allpresets.getObject()));
    // Switching to All Presets hides the New list.
    assertEquals(View.GONE, rv.getVisibility());
  }

  // By_pass off shows the placeholder, nothing is fetched
  @Test
  public void previewWithoutByPassIsPlaceholder() throws Exception {
    server.settings.put("By_pass", false);
    main m = startApp();
    Bitmap placeholder = decode(new File("src/main/assets/placeholdericonapp.png"));
    assertTrue(bitmap(item(m._clv_newest.getObject(), 0)).sameAs(placeholder));
    // No request of any kind went to /media/.
    assertFalse(String.join(",", server.hits).contains("/media/"));
  }

  @Test
  public void myCollectionShowsRecentNewestFirst() throws Exception {
    main m = startApp();
    RecyclerView rv = m._clv_recentpresets.getObject();
    tab(m, 2);
    // The collection starts empty.
    assertEquals(0, rv.getAdapter().getItemCount());
    // One JSON object per line; the last line appears first in the list.
    Files.write(new File(BA.applicationContext.getFilesDir(), "recent.txt").toPath(), List.of(
        "{\"id\":1,\"title\":\"Moody Film\",\"num\":3,\"preview\":1}", "{\"id\":3,\"title\":\"Aqua Fresh\",\"num\":3,\"preview\":1}"));
    // Switching away and back makes the tab read the file again.
    tab(m, 0);
    tab(m, 2);
    assertEquals(View.VISIBLE, rv.getVisibility());
    assertEquals(List.of("Aqua Fresh", "Moody Film"), titles(rv));
  }

  @Test
  public void itemTapAndGetOpenPresetScreen() throws Exception {
    main m = startApp();
    item(m._clv_newest.getObject(), 0).performClick();
    until(() -> current() instanceof viewonepresetact);
    // Values in order: id, title, count, preview; with the default data, the first New row is id
    // 3, Aqua Fresh.
    assertEquals(List.of(3, "Aqua Fresh", 3, 1), List.of(viewonepresetact._id_current_post, viewonepresetact._titlepreset,
        viewonepresetact._numpresets, viewonepresetact._preview));
    current().finish();
    until(() -> current() == m);
    // Child 3 is the GET button, which opens the same screen for that row.
    item(m._clv_newest.getObject(), 1).getChildAt(3).performClick();
    until(() -> current() instanceof viewonepresetact);
    assertEquals(List.of(2, "Golden Hour", 2, 1), List.of(viewonepresetact._id_current_post, viewonepresetact._titlepreset,
        viewonepresetact._numpresets, viewonepresetact._preview));
  }

  @Test
  public void menuButtonShowsFiveEntries() throws Exception {
    main m = startApp();
    m._cmd_main_menu.getObject().performClick();
    PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
    assertTrue(shadowOf(p).isShowing());
    List<String> t = new ArrayList<>();
    // substring(1) drops the leading character of each title.
    for (int i = 0; i < p.getMenu().size(); i++) t.add(p.getMenu().getItem(i).getTitle().toString().substring(1).trim());
    assertEquals(List.of("Request/Feedback", "Share app", "Rate app", "More apps", "Privacy policy"), t);
  }

  @Test
  public void requestWindowSendsResizesAndCloses() throws Exception {
    main m = startApp();
    menu(m, "Request/Feedback");
    ViewGroup w = m._popupwindowsmini._pnlwindow.getObject();
    assertEquals("Request preset", m._popupwindowsmini._lbltitle.getText());
    int height = w.getLayoutParams().height;
    m._popupwindowsmini._btnresize.getObject().performClick();
    // The resize button alternates: the first click makes the window taller, and the second
    // restores the original height.
    assertTrue(w.getLayoutParams().height > height);
    m._popupwindowsmini._btnresize.getObject().performClick();
    assertEquals(height, w.getLayoutParams().height);
    m._popupwindowsmini._btnclose.getObject().performClick();
    // Close removes the window from its parent, so a new window is taken after reopening.
    assertEquals(null, w.getParent());
    menu(m, "Request/Feedback");
    w = m._popupwindowsmini._pnlwindow.getObject();
    ((EditText) m._txtuseremail.getObject()).setText("me@example.com");
    ((EditText) m._txtmainrequest.getObject()).setText("Film & dust");
    m._cmd_sendrequest.getObject().performClick();
    until(() -> server.requests.size() == 1);
    // The server receives the e-mail and request text unchanged, including the ampersand.
    assertEquals(List.of("me@example.com", "Film & dust"), List.of(server.requests.get(0)));
    pump(2);
    assertTrue(toast().startsWith("Successfull to send!"));
    assertEquals(null, w.getParent());
  }

  // Empty e-mail, empty request, e-mail without @
  @Test
  public void invalidRequestsShowErrorAndSendNothing() throws Exception {
    main m = startApp();
    menu(m, "Request/Feedback");
    // Each row is invalid: blank e-mail, blank request, e-mail without @.
    String[][] bad = {{" ", "more film"}, {"me@example.com", " "}, {"me.example.com", "more film"}};
    for (String[] b : bad) {
      ShadowToast.reset();
      ((EditText) m._txtuseremail.getObject()).setText(b[0]);
      ((EditText) m._txtmainrequest.getObject()).setText(b[1]);
      m._cmd_sendrequest.getObject().performClick();
      pump(3);
      assertEquals("Please enter valid information....", toast());
    }
    assertEquals(0, server.requests.size());
    // The window stays open after every rejected send.
    assertNotNull(m._popupwindowsmini._pnlwindow.getObject().getParent());
  }

  @Test
  public void shareAppOffersChooserWithStoreLink() throws Exception {
    main m = startApp();
    menu(m, "Share app");
    Intent c = Start.intents.get(0);
    assertEquals(Intent.ACTION_CHOOSER, c.getAction());
    Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, s.getAction());
    assertEquals("text/plain", s.getType());
    assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + m.getPackageName()));
  }

  // The three buttons
  @Test
  public void rateDialogButtons() throws Exception {
    server.settings.put("Email_Developer", "dev@presets.example");
    main m = startApp();
    boolean[] shown = {false};
    // The subclass records Show so that the neutral button's interstitial can be observed.
    AdViewWrapper.InterstitialAdWrapper ad = new AdViewWrapper.InterstitialAdWrapper() {
      public void Show() { shown[0] = true; super.Show(); }
    };
    ad.Initialize(m.activityBA, "InterFullAds", "");
    ad.LoadAd();
    m._interfullads = ad;
    menu(m, "Rate app");
    // Positive opens the store page, negative e-mails the developer address from settings, and
    // neutral starts no intent but shows the interstitial; all three toast "Thank you!".
    assertEquals(STORE + m.getPackageName(), dialog(AlertDialog.BUTTON_POSITIVE).getDataString());
    assertEquals("Thank you!", toast());
    ShadowToast.reset();
    menu(m, "Rate app");
    Intent e = dialog(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(List.of("dev@presets.example"), List.of(e.getStringArrayExtra(Intent.EXTRA_EMAIL)));
    assertEquals("Thank you!", toast());
    ShadowToast.reset();
    menu(m, "Rate app");
    assertEquals(null, dialog(AlertDialog.BUTTON_NEUTRAL));
    assertTrue(shown[0]);
    assertEquals("Thank you!", toast());
  }

  @Test
  public void moreAppsOpensPublisherSearch() throws Exception {
    main m = startApp();
    menu(m, "More apps");
    assertEquals("market://search?q=pub:Example Apps Studio", dialog(AlertDialog.BUTTON_POSITIVE).getDataString());
  }

  @Test
  public void privacyPolicyOpensLinkInBrowser() throws Exception {
    main m = startApp();
    menu(m, "Privacy policy");
    Intent i = dialog(AlertDialog.BUTTON_POSITIVE);
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertEquals("https://example.com/privacy.html", i.getDataString());
  }

  // Replacement notice
  @Test
  public void replaceAppNoticeOpensReplacementStorePage() throws Exception {
    server.settings.put("Has_Replace_App", true).put("Show_Interested_App", true);
    // The answerer is set up before start so it catches the box shown during startup.
    List<String> asked = answerMsgbox(AlertDialog.BUTTON_POSITIVE);
    startApp();
    assertEquals(List.of("A new version of this app is on the store. Please install it."), asked);
    // Only the replacement box is shown and only its store intent is started, even though
    // Show_Interested_App is also on.
    assertEquals(1, Start.intents.size());
    assertEquals(STORE + "com.example.lightroompresets2", Start.intents.get(0).getDataString());
  }

  // Suggested app
  @Test
  public void interestedAppAskedAndOpenedOnOk() throws Exception {
    server.settings.put("Show_Interested_App", true);
    List<String> asked = answerMsgbox(AlertDialog.BUTTON_POSITIVE);
    startApp();
    assertEquals(List.of("Try our new photo editor, it is free!"), asked);
    assertEquals(STORE + "com.example.photoeditor", Start.intents.get(0).getDataString());
  }

  @Test
  public void serverDownShowsErrorAndEmptyLists() throws Exception {
    // Stopped before launch, so every startup request fails.
    server.stop();
    main m = startApp();
    assertEquals("Can not connect to server....Please check your Internet!", toast());
    assertEquals(0, m._clv_newest.getObject().getAdapter().getItemCount());
    tab(m, 1);
    assertEquals(0, m._clv_allpresets.getObject().getAdapter().getItemCount());
    assertEquals("Lightroom Presets", m._lbltitleapp.getText());
    assertTrue(m._lbltitleapp.getObject().isShown());
  }

  @Test
  public void backTwiceQuicklyExits() throws Exception {
    main m = startApp();
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    // The first Back only toasts.
    m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    pump(1);
    assertEquals("Press Back again to exit!!", toast());
    pump(30);
    // Coming 30 steps after the first press, this press does not exit.
    m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    pump(30);
    assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    pump(10);
    // Coming 10 steps after the previous press, this second press kills the process.
    m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    pump(2);
    assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
  }
}
