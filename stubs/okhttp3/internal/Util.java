// Stand-in for the HTTP library's utilities: d_4 is the shared empty response body.
package okhttp3.internal;

import okhttp3.ResponseBody;

public final class Util {
    public static final ResponseBody EMPTY_RESPONSE = new ResponseBody() {
        @Override public long contentLength() {
            return 0;
        }

        @Override public okio.RealBufferedSource source() {
            return new okio.RealBufferedSource((b, off, len) -> -1);
        }
    };
}
