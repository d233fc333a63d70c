// Stand-in for Okio's buffered sink: collects the writes and hands them to the sink on close.
package okio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class RealBufferedSink implements BufferedSink {
    private final Sink sink;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public RealBufferedSink(Sink sink) {
        this.sink = sink;
    }

    /**
     * Bytes are held in memory until close; Okio passes full segments on to the sink as writes go.
     */
    @Override public void write(byte[] b, int off, int len) {
        buffer.write(b, off, len);
    }

    @Override public void write(ByteString bytes) {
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
