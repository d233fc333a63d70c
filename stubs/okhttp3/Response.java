// Stand-in for OkHttp's response (request, code, body) and its builder.
package okhttp3;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class Response {
    public final Request request;
    public final int code;
    public final List<String> headers;
    public final ResponseBody body;

    Response(Builder builder) {
        request = builder.request;
        code = builder.code;
        headers = builder.headers;
        body = builder.body;
    }

    @Nullable public String header(String name) {
        return Request.find(headers, name);
    }

    public static final class Builder {
        public Request request;
        public int code;
        public List<String> headers = new ArrayList<>();
        /** The socket the response came over. */
        public Socket socket;
        public ResponseBody body;
        /** Sent and received times, in milliseconds. */
        public long sentRequestAtMillis, receivedResponseAtMillis;

        public Builder() {
        }

        public Builder(Response response) {
            request = response.request;
            code = response.code;
            // Shares the headers list with the response, whereas OkHttp copies the headers into a
            // new builder.
            headers = response.headers;
            body = response.body;
        }

        public Response build() {
            return new Response(this);
        }
    }
}
