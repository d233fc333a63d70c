package net.jalvovia.interceptor;

import java.io.IOException;
import java.net.ProtocolException;

import app.network.body.a0_2;
import app.network.body.e0_2;
import app.network.body.u_2;

import u9.s_2;
import u9.t_2;
import u9.x;
import u9.y_2;

/**
 * Writes the request headers and body, then reads the response headers and wraps the body stream.
 */
public final class CallServerInterceptor implements u_2 {
    public final boolean forWebSocket;

    public CallServerInterceptor(final boolean forWebSocket) {
        super();
        this.forWebSocket = forWebSocket;
    }


    @Override
    public final e0_2 a(final InterceptorChain chain) {
        try {
            long sentRequestMillis;
            n9.c_2 exchange = chain.c;
            // An exchange must be attached to the chain before this step.
            if (exchange == null) {
                throw new IllegalStateException();
            } else {
                a0_2 request = chain.e;
                // Taken before the headers are written and stored as the response's sent time.
                sentRequestMillis = System.currentTimeMillis();
                try {
                    exchange.d.writeRequestHeaders(request);
                } catch (IOException e) {
                    exchange.c(e);
                    throw e;
                }

                e0_2.a_2 builder = null;
                // A body is only sent when request.d is non-null and b0.j_2.c accepts request.b.
                if (b0.j_2.c(request.b) && request.d != null) {
                    // With Expect: 100-continue, headers are flushed and a response is read early.
                    // A non-null builder means the body is not sent.
                    if ("100-continue".equalsIgnoreCase(request.a("Expect"))) {
                        try {
                            exchange.d.flushRequest();
                        } catch (Exception e) {
                            // the stream throws IOException without declaring it
                            if (e instanceof IOException) {
                                exchange.c((IOException) e);
                            }
                            throw e;
                        }
                        builder = exchange.b(true);
                    }

                    if (builder == null) {
                        exchange.e = false;

                        long contentLength = request.d.a();

                        x rawSinkBody = exchange.d.createRequestBody(request, contentLength);
                        n9.c_2.a_2 requestSink = exchange.new a_2(rawSinkBody, contentLength);

                        s_2 bufferedSink = new s_2(requestSink);

                        // The sink is closed right after the body is written, before
                        // finishRequest.
                        request.d.c(bufferedSink);
                        bufferedSink.close();
                    } else {
                        exchange.a.c(exchange, true, false, null);
                        if (exchange.a().h == null) {
                            exchange.d.getConnection().h();
                        }
                    }
                } else {
                    exchange.a.c(exchange, true, false, null);
                }

                try {
                    exchange.d.finishRequest();
                } catch (Exception e) {
                    // the stream throws IOException without declaring it
                    if (e instanceof IOException) {
                        exchange.c((IOException) e);
                    }
                    throw e;
                }

                // Headers are read here only if the 100-continue step did not already read them.
                if (builder == null) {
                    builder = exchange.b(false);
                }

                builder.a = request;
                builder.e = exchange.a().f;
                builder.k = sentRequestMillis;
                builder.l = System.currentTimeMillis();

                e0_2 response = builder.a();

                int code = response.q;
                // An interim 100 is replaced by reading headers once more. A second 100 is
                // returned as it is.
                if (code == 100) {
                    builder = exchange.b(false);
                    builder.a = request;
                    builder.e = exchange.a().f;
                    builder.k = sentRequestMillis;
                    builder.l = System.currentTimeMillis();

                    response = builder.a();

                    code = response.q;
                }

                // A WebSocket upgrade gets the fixed body l9.e_2.d_4, and no response body stream
                // is opened.
                if (this.forWebSocket && code == 101) {
                    builder = new e0_2.a_2(response);
                    builder.g = l9.e_2.d_4;
                } else {
                    builder = new e0_2.a_2(response);
                    try {
                        String contentType = response.b("Content-Type");
                        long contentLength = exchange.d.responseBodyLength(response);
                        y_2 source = exchange.d.openResponseBodySource(response);

                        n9.c_2.b_2 body = exchange.new b_2(source, contentLength);

                        t_2 bufferedSource = new t_2(body);

                        builder.g = new StreamResponseBody(contentType, contentLength, bufferedSource);
                    } catch (Exception e) {
                        // the stream throws IOException without declaring it
                        if (e instanceof IOException) {
                            exchange.c((IOException) e);
                        }
                        throw e;
                    }
                }

                response = builder.a();

                // Connection: close on either the request or the response triggers
                // getConnection().h().
                if ("close".equalsIgnoreCase(response.o.a("Connection")) || "close".equalsIgnoreCase(response.b("Connection"))) {
                    exchange.d.getConnection().h();
                }

                // A 204 or 205 must carry no body. A positive length throws, while zero or
                // negative passes.
                if ((code == 204 || code == 205) && response.u.b() > 0) {
                    throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response.u.b());
                }

                return response;
            }
        } catch (Throwable t) {
            // Every failure, checked or unchecked, propagates as it is and is never wrapped.
            throw sneakyThrow(t);
        }

    }

    // rethrows checked exceptions that the interceptor method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
