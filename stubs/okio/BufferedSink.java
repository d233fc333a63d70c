// Stand-in for Okio's buffered sink interface, written to by request bodies.
package okio;

public interface BufferedSink {
    void write(byte[] b, int off, int len);

    void write(ByteString bytes);
}
