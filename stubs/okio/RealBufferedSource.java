// Stand-in for Okio's buffered source, read as an InputStream.
package okio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RealBufferedSource {
    private final InputStream stream;

    public RealBufferedSource(Source source) {
        stream = new BufferedInputStream(new InputStream() {
            @Override public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override public int read(byte[] b, int off, int len) throws IOException {
                return source.read(b, off, len);
            }

            @Override public void close() throws IOException {
                source.close();
            }
        });
    }

    public InputStream inputStream() {
        return stream;
    }
}
