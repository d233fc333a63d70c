// Stand-in for the I/O library's buffered sink: collects the writes and hands them to the sink on close.
package u9;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class s_2 implements f_2 {
    private final x sink;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public s_2(x sink) {
        this.sink = sink;
    }

    @Override public void write(byte[] b, int off, int len) {
        buffer.write(b, off, len);
    }

    @Override public void s(h_2 bytes) {
        buffer.write(bytes.data, 0, bytes.data.length);
    }

    public void close() throws IOException {
        try {
            sink.write(buffer.toByteArray(), 0, buffer.size());
        } finally {
            sink.close();
        }
    }
}
