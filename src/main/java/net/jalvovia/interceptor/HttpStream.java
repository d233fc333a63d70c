/*
 * Stream codec that CallServerInterceptor drives in this order: write request headers, create a
 * body sink, flush and finish the request, read response headers, then size and open the response
 * body.
 */
package net.jalvovia.interceptor;

import java.net.ProtocolException;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.http2.ConnectionShutdownException;

public interface HttpStream {
    Sink createRequestBody(Request request, long contentLength);

    RealConnection getConnection();

    Source openResponseBodySource(Response response);

    void finishRequest();

    void flushRequest();

    void cancel();

    @Nullable
    Response.Builder readResponseHeaders(boolean expectContinueReading) throws ProtocolException;

    long responseBodyLength(Response response);

    void writeRequestHeaders(Request request) throws ConnectionShutdownException;
}
