// Stand-in for the HTTP library's response (request o, code q, body u) and its builder a_2.
package app.network.body;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class e0_2 {
    public final a0_2 o;
    public final int q;
    public final List<String> headers;
    public final g0_2 u;

    e0_2(a_2 builder) {
        o = builder.a;
        q = builder.code;
        headers = builder.headers;
        u = builder.g;
    }

    @Nullable public String b(String name) {
        return a0_2.find(headers, name);
    }

    public static final class a_2 {
        public a0_2 a;
        public int code;
        public List<String> headers = new ArrayList<>();
        /** The socket the response came over. */
        public Socket e;
        public g0_2 g;
        /** Sent and received times, in milliseconds. */
        public long k, l;

        public a_2() {
        }

        public a_2(e0_2 response) {
            a = response.o;
            code = response.q;
            headers = response.headers;
            g = response.u;
        }

        public e0_2 a() {
            return new e0_2(this);
        }
    }
}
