// Stand-in for the HTTP client library's call callback.
package ba;

public interface d_2<T> {
    void b(b_2<T> call, d0_2<T> response);

    void a(b_2<T> call, Throwable throwable);
}
