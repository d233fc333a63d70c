/*
 * Bundles the exchange and the request for the server-call step; both fields are final and set
 * only in the constructor.
 */
package net.jalvovia.interceptor;

import okhttp3.Request;
import okhttp3.internal.connection.Exchange;

/**
 * The chain handed to CallServerInterceptor: the exchange that carries the request.
 */
public final class InterceptorChain {
    public final Exchange exchange;
    public final Request request;

    public InterceptorChain(Exchange exchange, Request request) {
        this.exchange = exchange;
        this.request = request;
    }
}
