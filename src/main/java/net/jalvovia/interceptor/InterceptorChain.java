package net.jalvovia.interceptor;

import app.network.body.a0_2;

/**
 * The chain handed to CallServerInterceptor: the exchange c that carries the request e.
 */
public final class InterceptorChain {
    public final n9.c_2 c;
    public final a0_2 e;

    public InterceptorChain(n9.c_2 exchange, a0_2 request) {
        c = exchange;
        e = request;
    }
}
