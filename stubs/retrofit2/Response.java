// Stand-in for Retrofit's typed response: its status code and converted body.
package retrofit2;

public final class Response<T> {
    /**
     * Read as fields here, where Retrofit gives code() and body() methods.
     */
    public final int code;
    public final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
