// Stand-in for OkHttp's exception for a connection that takes no new exchanges.
package okhttp3.internal.http2;

import java.io.IOException;

public final class ConnectionShutdownException extends IOException {
    /**
     * Takes a message, unlike OkHttp's, which has only a no-argument constructor.
     */
    public ConnectionShutdownException(String message) {
        super(message);
    }
}
