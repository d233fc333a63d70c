// Stand-in for Okio's immutable byte string.
package okio;

public final class ByteString {
    final byte[] data;

    public ByteString(byte[] data) {
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }
}
