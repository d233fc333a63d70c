package net.jalvovia.interceptor;

import app.network.body.g0_2;

import javax.annotation.Nullable;

import u9.t_2;

/**
 * A response body read from a source; its length is -1 when the server gave none.
 */
public final class StreamResponseBody extends g0_2 {
    @Nullable public final String contentType;
    public final long contentLength;
    public final t_2 source;

    public StreamResponseBody(@Nullable String contentType, long contentLength, t_2 source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long b() {
        return contentLength;
    }

    @Override
    public t_2 k() {
        return source;
    }
}
