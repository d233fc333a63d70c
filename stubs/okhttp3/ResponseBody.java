// Stand-in for OkHttp's response body: its content length (-1 unknown) and its source.
package okhttp3;

import okio.RealBufferedSource;

public abstract class ResponseBody {
    public abstract long contentLength();

    public abstract RealBufferedSource source();
}
