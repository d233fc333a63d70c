// Stand-in for OkHttp's utilities: the shared empty response body.
package okhttp3.internal;

import okhttp3.ResponseBody;
import okio.RealBufferedSource;

public final class Util {
    public static final ResponseBody EMPTY_RESPONSE = new ResponseBody() {
        @Override public long contentLength() {
            return 0;
        }

        @Override public RealBufferedSource source() {
            return new RealBufferedSource((b, off, len) -> -1);
        }
    };
}
