/*
 * Wraps an already open buffered source as a response body, reporting the length and content type
 * it was built with instead of measuring the source.
 */
package net.jalvovia.interceptor;

import okhttp3.ResponseBody;

import javax.annotation.Nullable;

import okio.RealBufferedSource;

/**
 * A response body read from a source; its length is -1 when the server gave none.
 */
public final class StreamResponseBody extends ResponseBody {
    @Nullable public final String contentType;
    public final long contentLength;
    public final RealBufferedSource source;

    public StreamResponseBody(@Nullable String contentType, long contentLength, RealBufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public RealBufferedSource source() {
        // Returns the same source object every time, so all readers share one stream and bytes
        // read once are gone.
        return source;
    }
}
