// Stand-in for Okio's sink: bytes go in, close ends it.
package okio;

import java.io.Closeable;
import java.io.IOException;

public interface Sink extends Closeable {
    void write(byte[] b, int off, int len) throws IOException;

    /**
     * Close is a no-op by default here, unlike Okio, where each sink must implement it.
     */
    @Override
    default void close() throws IOException {
    }
}
