// Stand-in for the HTTP library's response body: b() content length (-1 unknown), k() its source.
package okhttp3;

public abstract class ResponseBody {
    public abstract long contentLength();

    public abstract okio.RealBufferedSource source();
}
