// Stand-in for OkHttp's connection: one socket; noNewExchanges() closes it to new exchanges.
package okhttp3.internal.connection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class RealConnection {
    public final Socket socket;
    public final InputStream in;
    public final OutputStream out;
    /** The multiplexed session; an HTTP/1.1 connection has none. */
    public Object http2Connection;
    public volatile boolean noNewExchanges;

    /**
     * Opens the socket at once, with 10- and 15-second timeouts; OkHttp's constructor takes a
     * route and connects later.
     */
    public RealConnection(String host, int port) throws IOException {
        socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), 10_000);
            socket.setSoTimeout(15_000);
            in = new BufferedInputStream(socket.getInputStream());
            out = new BufferedOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    public void noNewExchanges() {
        noNewExchanges = true;
    }
}
