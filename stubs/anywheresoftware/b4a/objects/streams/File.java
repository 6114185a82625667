// Stand-in for the B4A runtime's File keyword object: app folders, assets, text lists and streams.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * This stub has only the internal, cache and assets folders and the list and stream helpers, while
 * the B4A File object also reads and writes whole strings and maps and lists a folder's files.
 */
public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
	public String getDirInternalCache() { return BA.applicationContext.getCacheDir().toString(); }
	public String getDirAssets() { return ASSETS; }

	public boolean Exists(String dir, String name) { return new java.io.File(dir, name).exists(); }
	public boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }

	public InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name)));
		return w;
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return w;
	}

	public List ReadList(String dir, String name) throws IOException {
		List l = new List();
		l.Initialize();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, name).getObject(), StandardCharsets.UTF_8))) {
			for (String s; (s = r.readLine()) != null;)
				l.Add(s);
		}
		return l;
	}

	public void WriteList(String dir, String name, List list) throws IOException {
		try (Writer w = new OutputStreamWriter(OpenOutput(dir, name, false).getObject(), StandardCharsets.UTF_8)) {
			for (int i = 0; i < list.getSize(); i++)
				w.write(String.valueOf(list.Get(i)) + "\n");
		}
	}

	/** Copies all of in to out, then closes in (out stays open). */
	public void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) != -1;)
			out.write(b, 0, n);
		in.close();
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException { getObject().close(); }
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException { getObject().close(); }
	}
}
