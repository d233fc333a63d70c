// Stand-in for the HTTP library's response body: b() content length (-1 unknown), k() its source.
package app.network.body;

public abstract class g0_2 {
    public abstract long b();

    public abstract u9.t_2 k();
}
