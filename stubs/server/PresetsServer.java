// Stand-in for the presets server at https://presets-data.example/ (read.php, init.php, request.php, media), served on loopback
// with its own certificate (data/server.p12), which the JVM trusts for the run.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class PresetsServer {
  public static final String MEDIA = "https://presets-data.example/media";
  /** Requests seen (path?query) and request.php's stored {email, request} pairs, in arrival order. */
  public final List<String> hits = Collections.synchronizedList(new ArrayList<>());
  public final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
  public final File dataDir, requestsFile;
  /** The settings init.php answers; tests may change them (settings.put). */
  public final JSONObject settings;
  private final ServerSocket socket;
  private final SSLContext tls;

  /** Serves stubs/server/data and sends the JVM's HTTP and HTTPS through this server (http(s).proxyHost/Port). */
  public static PresetsServer start() throws Exception {
    return start(new File("stubs/server/data"));
  }

  public static PresetsServer start(File dataDir) throws Exception {
    PresetsServer s = new PresetsServer(dataDir);
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(s.port()));
    System.setProperty("https.proxyHost", "127.0.0.1");
    System.setProperty("https.proxyPort", String.valueOf(s.port()));
    System.clearProperty("http.nonProxyHosts");
    HttpsURLConnection.setDefaultSSLSocketFactory(s.tls.getSocketFactory());
    return s;
  }

  private PresetsServer(File dataDir) throws Exception {
    this.dataDir = dataDir;
    settings = new JSONObject(read("settings.json"));
    requestsFile = new File(Files.createTempDirectory("presets-server").toFile(), "requests.txt");
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(new File("stubs/server/data/server.p12").toPath())) {
      ks.load(in, "presets".toCharArray());
    }
    KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    km.init(ks, "presets".toCharArray());
    TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tm.init(ks);
    tls = SSLContext.getInstance("TLS");
    tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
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

  /** The request line; the headers are read and dropped. */
  private static String head(InputStream raw) throws IOException {
    BufferedReader in = new BufferedReader(new InputStreamReader(raw, StandardCharsets.ISO_8859_1));
    String line = in.readLine();
    for (String h = line; h != null && !h.isEmpty(); h = in.readLine()) {
    }
    return line;
  }

  /** One tunnel (CONNECT, then TLS) and one request per connection; plain HTTP is refused. The target, as the JDK's client sends it, may hold raw spaces. */
  private void serve(Socket c) {
    try (c) {
      if (!head(c.getInputStream()).startsWith("CONNECT ")) {
        reply(c.getOutputStream(), 403, "text/plain", "HTTPS only".getBytes(StandardCharsets.UTF_8));
        return;
      }
      c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
      SSLSocket t = (SSLSocket) tls.getSocketFactory().createSocket(c, null, c.getPort(), false);
      t.setUseClientMode(false);
      try (t; OutputStream out = t.getOutputStream()) {
        serve(head(t.getInputStream()), out);
      }
    } catch (IOException ignored) {
    }
  }

  private void serve(String line, OutputStream out) throws IOException {
    String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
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
