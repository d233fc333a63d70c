/*
 * Last step of an HTTP call over an existing exchange. It writes the request headers and any body
 * to the stream, reads the response headers, and wraps the response body stream. The chain must
 * carry an exchange; its codec does the wire I/O, and trackFailure records each IOException before
 * it is rethrown. Send and receive times are stored on the response, an interim 100 response is
 * skipped, and a WebSocket upgrade gets an empty body. Checked exceptions leave through
 * sneakyThrow because intercept declares none.
 */
package net.jalvovia.interceptor;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.http.HttpMethod;

public final class CallServerInterceptor implements Interceptor {
    /**
     * When true, a 101 response counts as a WebSocket upgrade and its body stream is not opened.
     */
    public final boolean forWebSocket;

    public CallServerInterceptor(final boolean forWebSocket) {
        super();
        this.forWebSocket = forWebSocket;
    }


    @Override
    public final Response intercept(final InterceptorChain chain) {
        try {
            long sentRequestMillis;
            Exchange exchange = chain.exchange;
            // Without an exchange there is no stream to write to, so the call fails at once.
            if (exchange == null) {
                throw new IllegalStateException();
            } else {
                Request request = chain.request;
                // Taken before any bytes are written; it becomes sentRequestAtMillis on the
                // response.
                sentRequestMillis = System.currentTimeMillis();
                try {
                    exchange.codec.writeRequestHeaders(request);
                } catch (IOException e) {
                    exchange.trackFailure(e);
                    throw e;
                }

                Response.Builder builder = null;
                // A body is only sent when request.body is non-null and HttpMethod permits request.method.
                if (HttpMethod.permitsRequestBody(request.method) && request.body != null) {
                    // With Expect: 100-continue the headers are flushed and the answer is read
                    // before the body. Only a null builder lets the body be written; a non-null
                    // one means a response came back instead.
                    if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                        try {
                            exchange.codec.flushRequest();
                        } catch (Exception e) {
                            // the stream throws IOException without declaring it
                            if (e instanceof IOException) {
                                exchange.trackFailure((IOException) e);
                            }
                            throw e;
                        }
                        builder = exchange.readResponseHeaders(true);
                    }

                    if (builder == null) {
                        // The body is written in full and its sink closed before the request is
                        // finished; its content length goes both to the codec and to the
                        // RequestBodySink wrapper.
                        exchange.isDuplex = false;

                        long contentLength = request.body.contentLength();

                        Sink rawSinkBody = exchange.codec.createRequestBody(request, contentLength);
                        Exchange.RequestBodySink requestSink = exchange.new RequestBodySink(rawSinkBody, contentLength);

                        RealBufferedSink bufferedSink = new RealBufferedSink(requestSink);

                        request.body.writeTo(bufferedSink);
                        bufferedSink.close();
                    } else {
                        // A response arrived instead, so the request side is marked done without a
                        // body. A connection that is not HTTP/2 is barred from new exchanges,
                        // since the expected body was never written on that stream.
                        exchange.call.messageDone(exchange, true, false, null);
                        if (exchange.connection().http2Connection == null) {
                            exchange.codec.getConnection().noNewExchanges();
                        }
                    }
                } else {
                    // No body allowed or present: the request side is marked done right after the
                    // headers.
                    exchange.call.messageDone(exchange, true, false, null);
                }

                try {
                    // Runs on every path, after any body and before the final response headers are
                    // read.
                    exchange.codec.finishRequest();
                } catch (Exception e) {
                    // the stream throws IOException without declaring it
                    if (e instanceof IOException) {
                        exchange.trackFailure((IOException) e);
                    }
                    throw e;
                }

                // Still null unless headers were already read in the 100-continue step.
                if (builder == null) {
                    builder = exchange.readResponseHeaders(false);
                }

                builder.request = request;
                builder.socket = exchange.connection().socket;
                builder.sentRequestAtMillis = sentRequestMillis;
                builder.receivedResponseAtMillis = System.currentTimeMillis();

                Response response = builder.build();

                int code = response.code;
                // A 100 status here is interim: one more header block is read and replaces it with
                // fresh timestamps, so a server sending 100 then 200 yields the 200.
                if (code == 100) {
                    builder = exchange.readResponseHeaders(false);
                    builder.request = request;
                    builder.socket = exchange.connection().socket;
                    builder.sentRequestAtMillis = sentRequestMillis;
                    builder.receivedResponseAtMillis = System.currentTimeMillis();

                    response = builder.build();

                    code = response.code;
                }

                // A WebSocket upgrade gets the fixed body Util.EMPTY_RESPONSE, and no response body stream
                // is opened.
                if (this.forWebSocket && code == 101) {
                    builder = new Response.Builder(response);
                    builder.body = Util.EMPTY_RESPONSE;
                } else {
                    // Otherwise the body is the codec's stream, wrapped in ResponseBodySource and
                    // buffered, with Content-Type and the codec's body length; no bytes are read
                    // here.
                    builder = new Response.Builder(response);
                    try {
                        String contentType = response.header("Content-Type");
                        long contentLength = exchange.codec.responseBodyLength(response);
                        Source source = exchange.codec.openResponseBodySource(response);

                        Exchange.ResponseBodySource body = exchange.new ResponseBodySource(source, contentLength);

                        RealBufferedSource bufferedSource = new RealBufferedSource(body);

                        builder.body = new StreamResponseBody(contentType, contentLength, bufferedSource);
                    } catch (Exception e) {
                        // the stream throws IOException without declaring it
                        if (e instanceof IOException) {
                            exchange.trackFailure((IOException) e);
                        }
                        throw e;
                    }
                }

                response = builder.build();

                // Connection: close on either the request or the response triggers
                // getConnection().noNewExchanges().
                if ("close".equalsIgnoreCase(response.request.header("Connection")) || "close".equalsIgnoreCase(response.header("Connection"))) {
                    exchange.codec.getConnection().noNewExchanges();
                }

                // 204 and 205 carry no body, so a positive length fails the call: a 204 with a
                // length of 5 throws ProtocolException.
                if ((code == 204 || code == 205) && response.body.contentLength() > 0) {
                    throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response.body.contentLength());
                }

                return response;
            }
        } catch (Throwable t) {
            // Every failure, checked or not, is rethrown unchanged; the RuntimeException return
            // type only satisfies the compiler.
            throw sneakyThrow(t);
        }

    }

    // rethrows checked exceptions that the interceptor method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable, so the original exception is thrown
        // unwrapped.
        throw (T) thrown;
    }
}
