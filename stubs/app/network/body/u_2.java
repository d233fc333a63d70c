// Stand-in for the HTTP library's interceptor.
package app.network.body;

import net.jalvovia.interceptor.InterceptorChain;

public interface u_2 {
    e0_2 a(InterceptorChain chain);
}
