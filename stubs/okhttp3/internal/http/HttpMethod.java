// Stand-in for OkHttp's method rules: whether a method may carry a request body.
package okhttp3.internal.http;

public final class HttpMethod {
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
