// Stand-in for the HTTP client library's typed response: its status code and converted body.
package ba;

public final class d0_2<T> {
    public final int code;
    public final T b;

    public d0_2(int code, T body) {
        this.code = code;
        this.b = body;
    }

    public boolean a() {
        return code >= 200 && code < 300;
    }
}
