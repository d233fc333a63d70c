// Stand-in for the I/O library's buffered sink interface, written to by request bodies.
package u9;

public interface f_2 {
    void write(byte[] b, int off, int len);

    void s(h_2 bytes);
}
