/*
 * Runs CallServerInterceptor over Http1Stream against a one-shot loopback server to check its
 * HTTP/1.1 rules. call() starts a server thread that reads the request head, optionally answers
 * 100 Continue, reads the body when allowed and then writes a scripted reply. Meanwhile the test
 * thread sends the request through the interceptor chain and returns its Response. The server
 * saves what it received in head and body, and the test reads the connection's noNewExchanges flag
 * afterwards to see whether the connection may be reused.
 */
package net.jalvovia.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import okhttp3.Request;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import okhttp3.ByteArrayRequestBody;
import okhttp3.ByteStringRequestBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnection;
import okio.ByteString;

/** The HTTP rules CallServerInterceptor and Http1Stream follow, against a scripted loopback server. */
public class CallServerInterceptorTest {
    /**
     * Written by the server thread and read after the join in call(), which makes the write
     * visible to the test thread.
     */
    private String head;
    private String body;
    private RealConnection connection;

    /** One exchange; the server answers 100 Continue first when asked to, and reads the body unless it answers early. */
    private Response call(String method, RequestBody requestBody, boolean sendContinue, String reply, String... headers) throws Exception {
        // Reset before each exchange, so a body that is never read stays empty rather than keeping
        // the last test's value.
        body = "";
        // Port 0 picks a free port; the backlog is 1 and the socket is bound to loopback only.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread thread = new Thread(() -> {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    ByteArrayOutputStream h = new ByteArrayOutputStream();
                    while (!h.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) h.write(in.read());
                    head = h.toString(StandardCharsets.ISO_8859_1);
                    boolean expect = head.contains("Expect: 100-continue");
                    if (sendContinue) s.getOutputStream().write("HTTP/1.1 100 Continue\r\n\r\n".getBytes());
                    // The body is read only if a length was sent and either no Expect header came
                    // or the server sent 100 Continue; in the 417 case the server answers early
                    // and never reads it.
                    if (head.contains("Content-Length") && (!expect || sendContinue)) {
                        // The regex keeps only the digits after "Content-Length: ", and the server
                        // then reads exactly that many bytes.
                        int length = Integer.parseInt(head.replaceAll("(?s).*Content-Length: (\\d+).*", "$1"));
                        body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
                    }
                    // The reply is written as raw bytes, so the test can script any status line
                    // and headers.
                    s.getOutputStream().write(reply.getBytes(StandardCharsets.ISO_8859_1));
                } catch (Exception ignored) {
                }
            });
            thread.start();
            URL url = new URL("http://127.0.0.1:" + server.getLocalPort() + "/up?x=1");
            // Kept in a field so tests can check noNewExchanges after the exchange.
            connection = new RealConnection(url.getHost(), url.getPort());
            // The event listener does nothing; the exchange is built on a fresh HTTP/1 stream over
            // this connection.
            Exchange exchange = new Exchange((e, req, resp, ex) -> { }, new Http1Stream(connection));
            try {
                return new CallServerInterceptor(false).intercept(new InterceptorChain(exchange, new Request(url, method, Arrays.asList(headers), requestBody)));
            } finally {
                // The join runs even when intercept throws, so head and body are complete before a
                // test inspects them.
                thread.join(5000);
            }
        }
    }

    private static String read(Response response) throws Exception {
        return new String(response.body.source().inputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void postsBodyFromByteArrayAndByteString() throws Exception {
        // The body is given length 5 over "hello world", so only the first five bytes go out:
        // Content-Length 5 and the body "hello".
        Response r = call("POST", new ByteArrayRequestBody(5, "hello world".getBytes()), false, "HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok");
        assertTrue(head.startsWith("POST /up?x=1 HTTP/1.1\r\n"));
        assertTrue(head.contains("Content-Length: 5\r\n"));
        assertEquals("hello", body);
        assertEquals(200, r.code);
        assertEquals("ok", read(r));

        // "päck" is five bytes in UTF-8 because the umlaut takes two, hence Content-Length 5 after
        // the Content-Type line.
        r = call("PUT", new ByteStringRequestBody(new MediaType("text/plain"), new ByteString("päck".getBytes(StandardCharsets.UTF_8))), false,
                "HTTP/1.1 201 Created\r\n\r\nuntil close");
        assertTrue(head.contains("Content-Type: text/plain\r\nContent-Length: 5\r\n"));
        assertEquals("päck", body);
        // The reply has no Content-Length, so the length is reported as -1 and the body is read
        // until the server closes.
        assertEquals(-1, r.body.contentLength());
        assertEquals("until close", read(r));
    }

    @Test
    public void expectContinueSendsBodyOnlyAfter100() throws Exception {
        Response r = call("POST", new ByteArrayRequestBody(3, "abc".getBytes()), true, "HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n", "Expect", "100-continue");
        assertEquals(200, r.code);
        assertEquals("abc", body);
        // After 100 Continue and a 200 the connection can still carry new exchanges.
        assertFalse(connection.noNewExchanges);

        // The server refuses with 417 and no Continue: the body is never sent and the connection
        // accepts no new exchanges.
        r = call("POST", new ByteArrayRequestBody(3, "abc".getBytes()), false, "HTTP/1.1 417 Expectation Failed\r\nContent-Length: 0\r\n\r\n", "Expect", "100-continue");
        assertEquals(417, r.code);
        assertEquals("", body);
        assertTrue(connection.noNewExchanges);
    }

    @Test
    public void noContentWithLengthIsRefused() throws Exception {
        for (int code : new int[] {204, 205}) {
            try {
                // A 204 or 205 with a non-zero Content-Length must fail with ProtocolException;
                // reaching fail() means it did not.
                call("GET", null, false, "HTTP/1.1 " + code + " No\r\nContent-Length: 3\r\n\r\nabc");
                fail();
            } catch (ProtocolException e) {
                assertEquals("HTTP " + code + " had non-zero Content-Length: 3", e.getMessage());
            }
        }
        // A 204 with no Content-Length is accepted.
        assertEquals(204, call("GET", null, false, "HTTP/1.1 204 No Content\r\n\r\n").code);
    }

    @Test
    public void connectionCloseEndsTheConnection() throws Exception {
        call("GET", null, false, "HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n");
        assertFalse(connection.noNewExchanges);
        // Connection: close in the response ends reuse of the connection.
        call("GET", null, false, "HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Length: 0\r\n\r\n");
        assertTrue(connection.noNewExchanges);
        // Sending Connection: close in the request has the same effect.
        call("GET", null, false, "HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n", "Connection", "close");
        assertTrue(connection.noNewExchanges);
    }
}
