package net.jalvovia.interceptor;

import java.net.ProtocolException;

import javax.annotation.Nullable;

import app.network.body.a0_2;
import app.network.body.e0_2;

import u9.x;
import u9.y_2;

/**
 * Callers use these in order: headers, optional body, finishRequest, then response headers and
 * body.
 */
public interface HttpStream {
    x createRequestBody(a0_2 request, long contentLength);

    n9.e_2 getConnection();

    y_2 openResponseBodySource(e0_2 response);

    void finishRequest();

    void flushRequest();

    void cancel();

    /**
     * This may return null, so callers must check the result.
     */
    @Nullable
    e0_2.a_2 readResponseHeaders(boolean expectContinueReading) throws ProtocolException;

    long responseBodyLength(e0_2 response);

    void writeRequestHeaders(a0_2 request) throws q9.a_2;
}
