// Stand-in for the HTTP library's utilities: d_4 is the shared empty response body.
package l9;

import app.network.body.g0_2;

public final class e_2 {
    public static final g0_2 d_4 = new g0_2() {
        @Override public long b() {
            return 0;
        }

        @Override public u9.t_2 k() {
            return new u9.t_2((b, off, len) -> -1);
        }
    };
}
