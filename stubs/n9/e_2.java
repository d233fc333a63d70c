// Stand-in for the HTTP library's connection: one socket; h() closes it to new exchanges.
package n9;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class e_2 {
    public final Socket f;
    public final InputStream in;
    public final OutputStream out;
    /** The multiplexed session; an HTTP/1.1 connection has none. */
    public Object h;
    public volatile boolean noNewExchanges;

    public e_2(String host, int port) throws IOException {
        f = new Socket();
        try {
            f.connect(new InetSocketAddress(host, port), 10_000);
            f.setSoTimeout(15_000);
            in = new BufferedInputStream(f.getInputStream());
            out = new BufferedOutputStream(f.getOutputStream());
        } catch (IOException e) {
            f.close();
            throw e;
        }
    }

    public void h() {
        noNewExchanges = true;
    }
}
