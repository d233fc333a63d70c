// Stand-in for OkHttp's interceptor.
package okhttp3;

import net.jalvovia.interceptor.InterceptorChain;

public interface Interceptor {
    /**
     * Declares no IOException, unlike OkHttp's intercept, which may throw it.
     */
    Response intercept(InterceptorChain chain);
}
