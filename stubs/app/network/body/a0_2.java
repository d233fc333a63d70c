// Stand-in for the HTTP library's request: URL, method b, headers and body d.
package app.network.body;

import java.net.URL;
import java.util.List;

import javax.annotation.Nullable;

public final class a0_2 {
    public final URL url;
    public final String b;
    /** Alternating names and values. */
    public final List<String> headers;
    @Nullable public final k9.d0_2 d;

    public a0_2(URL url, String method, List<String> headers, @Nullable k9.d0_2 body) {
        this.url = url;
        this.b = method;
        this.headers = headers;
        this.d = body;
    }

    @Nullable public String a(String name) {
        return find(headers, name);
    }

    static String find(List<String> headers, String name) {
        for (int i = 0; i < headers.size(); i += 2) {
            if (headers.get(i).equalsIgnoreCase(name)) return headers.get(i + 1);
        }
        return null;
    }
}
