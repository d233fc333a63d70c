// Stand-in for the HTTP library's method rules: c tells whether a method may carry a request body.
package b0;

public final class j_2 {
    public static boolean c(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
