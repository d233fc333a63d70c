// Stand-in for Okio's source: read gives -1 at the end, close ends it.
package okio;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    int read(byte[] b, int off, int len) throws IOException;

    /**
     * Close is a no-op by default here, unlike Okio, where each source must implement it.
     */
    @Override
    default void close() throws IOException {
    }
}
