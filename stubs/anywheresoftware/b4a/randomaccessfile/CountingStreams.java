// Stand-in for the B4A RandomAccessFile library's CountingStreams.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingStreams {
	/** Counts the bytes written; once closed, every write throws (this cancels a download). */
	public static class CountingOutput extends AbsObjectWrapper<OutputStream> {
		public void Initialize(OutputStream target) { setObject(new Counter(target)); }
		public long getCount() { return ((Counter) getObject()).count; }
		public void Close() throws IOException { getObject().close(); }
	}

	private static class Counter extends FilterOutputStream {
		volatile long count;
		volatile boolean closed;

		Counter(OutputStream out) { super(out); }

		@Override
		public void write(int b) throws IOException {
			write(new byte[] {(byte) b}, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			if (closed)
				throw new IOException("Stream closed");
			out.write(b, off, len);
			count += len;
		}

		@Override
		public void close() throws IOException {
			closed = true;
			super.close();
		}
	}
}
