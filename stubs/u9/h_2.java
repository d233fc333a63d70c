// Stand-in for the I/O library's immutable byte string.
package u9;

public final class h_2 {
    final byte[] data;

    public h_2(byte[] data) {
        this.data = data.clone();
    }

    public int l() {
        return data.length;
    }
}
