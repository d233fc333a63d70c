// Stand-in for the HTTP library's interceptor.
package okhttp3;

import net.jalvovia.interceptor.InterceptorChain;

public interface Interceptor {
    Response intercept(InterceptorChain chain);
}
