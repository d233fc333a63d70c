// Stand-in for the HTTP client library's call: n runs it off the main thread and answers on the main thread.
package ba;

public interface b_2<T> {
    void n(d_2<T> callback);
}
