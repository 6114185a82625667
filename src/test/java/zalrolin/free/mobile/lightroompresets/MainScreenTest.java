package zalrolin.free.mobile.lightroompresets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MainScreenTest extends AppTest {
  @Test
  public void startShowsSplashThenMainScreenWithTabs() throws Exception {
    main m = startApp();
    assertTrue(server.hits.get(0).equals("/read.php?sort=new"));
    assertTrue(server.hits.get(1).startsWith("/init.php?app=zalrolin.free.mobile.lightroompresets&version="));
    assertNotNull(m._imgloadinglogo.getObject().getDrawable());
    assertEquals("Lightroom Presets", m._lbltitleapp.getText());
    List<String> texts = new ArrayList<>();
    for (android.view.View v : views(m._mainbottomtabmenu._mbase.getObject()))
      if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
    assertEquals(List.of("New Presets", "All Presets", "My Collection"), texts);
  }
}
