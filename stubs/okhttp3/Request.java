// Stand-in for OkHttp's request: URL, method, headers and body.
package okhttp3;

import java.net.URL;
import java.util.List;

import javax.annotation.Nullable;

public final class Request {
    public final URL url;
    public final String method;
    /** Alternating names and values. */
    public final List<String> headers;
    @Nullable public final RequestBody body;

    public Request(URL url, String method, List<String> headers, @Nullable RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Nullable public String header(String name) {
        return find(headers, name);
    }

    static String find(List<String> headers, String name) {
        for (int i = 0; i < headers.size(); i += 2) {
            // Returns the first matching value, whereas OkHttp's header returns the last.
            if (headers.get(i).equalsIgnoreCase(name)) return headers.get(i + 1);
        }
        return null;
    }
}
