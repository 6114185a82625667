// Stand-in for the presets server at http://presets-data.example/ (read.php, init.php, request.php, media), served on loopback.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class PresetsServer {
  public static final String MEDIA = "http://presets-data.example/media";
  /** Requests seen (path?query) and request.php's stored {email, request} pairs, in arrival order. */
  public final List<String> hits = Collections.synchronizedList(new ArrayList<>());
  public final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
  public final File dataDir, requestsFile;
  /** The settings init.php answers; tests may change them (settings.put). */
  public final JSONObject settings;
  private final ServerSocket socket;

  /** Serves stubs/server/data and sends the JVM's HTTP through this server (http.proxyHost/Port). */
  public static PresetsServer start() throws Exception {
    return start(new File("stubs/server/data"));
  }

  public static PresetsServer start(File dataDir) throws Exception {
    PresetsServer s = new PresetsServer(dataDir);
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(s.port()));
    System.clearProperty("http.nonProxyHosts");
    return s;
  }

  private PresetsServer(File dataDir) throws Exception {
    this.dataDir = dataDir;
    settings = new JSONObject(read("settings.json"));
    requestsFile = new File(Files.createTempDirectory("presets-server").toFile(), "requests.txt");
    socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    Thread t = new Thread(() -> {
      while (!socket.isClosed()) {
        try {
          Socket c = socket.accept();
          new Thread(() -> serve(c)).start();
        } catch (IOException closed) {
        }
      }
    }, "presets-server");
    t.setDaemon(true);
    t.start();
  }

  public int port() {
    return socket.getLocalPort();
  }

  public void stop() throws IOException {
    socket.close();
  }

  private String read(String name) throws IOException {
    return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
  }

  /** One request per connection. The target may be an absolute URL (proxy form) and, as the JDK's client sends it, hold raw spaces. */
  private void serve(Socket c) {
    try (c; OutputStream out = c.getOutputStream()) {
      BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
      String line = in.readLine();
      for (String h = line; h != null && !h.isEmpty(); h = in.readLine()) {
      }
      String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' ')).replaceFirst("^https?://[^/]*", "");
      hits.add(target);
      int qi = target.indexOf('?');
      String path = URLDecoder.decode(qi < 0 ? target : target.substring(0, qi).replace("+", "%2B"), StandardCharsets.UTF_8);
      Map<String, String> q = new HashMap<>();
      if (qi >= 0) {
        for (String kv : target.substring(qi + 1).split("&")) {
          String[] p = kv.split("=", 2);
          q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
      }
      try {
        answer(out, path, q);
      } catch (Exception e) {
        reply(out, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
      }
    } catch (IOException ignored) {
    }
  }

  private void answer(OutputStream out, String path, Map<String, String> q) throws Exception {
    switch (path) {
      case "/read.php": reply(out, 200, "application/json", readPresets(q.get("sort")).getBytes(StandardCharsets.UTF_8)); return;
      case "/init.php": reply(out, 200, "application/json", settings.toString().replace("\\/", "/").getBytes(StandardCharsets.UTF_8)); return;
      case "/request.php":
        requests.add(new String[] {q.get("email"), q.get("request")});
        Files.writeString(requestsFile.toPath(), q.get("email") + "\t" + q.get("request") + "\n", StandardCharsets.UTF_8,
            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        reply(out, 200, "application/json", "{\"result\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
        return;
      default:
        File f = new File(dataDir, path.substring(1));
        if (path.startsWith("/media/") && f.isFile()) {
          reply(out, 200, path.endsWith(".jpg") ? "image/jpeg" : "image/x-adobe-dng", Files.readAllBytes(f.toPath()));
        } else {
          reply(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }
  }

  /** presets.json's list; sort=new puts the highest id first, other sorts keep the file's order. */
  private String readPresets(String sort) throws Exception {
    JSONArray all = new JSONArray(read("presets.json"));
    List<JSONObject> list = new ArrayList<>();
    for (int i = 0; i < all.length(); i++) list.add(all.getJSONObject(i));
    if ("new".equals(sort)) list.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
    return new JSONObject().put("server", MEDIA).put("listpresets", new JSONArray(list)).toString().replace("\\/", "/");
  }

  private static void reply(OutputStream out, int code, String type, byte[] body) throws IOException {
    out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
    out.write(body);
    out.flush();
  }
}
