/*
 * Speaks HTTP/1.1 directly on a RealConnection's streams for the exchange code.
 * writeRequestHeaders builds the request head, and createRequestBody and flushRequest send the
 * body. readResponseHeaders parses the status line and headers, and openResponseBodySource returns
 * a Source bounded by responseBodyLength. On one connection the calls must come in that order,
 * because they all share the socket streams in sequence. IOExceptions are rethrown unchecked where
 * the interface declares none.
 */
package net.jalvovia.interceptor;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.http.HttpMethod;
import okhttp3.internal.http2.ConnectionShutdownException;

/**
 * HTTP/1.1 over the connection's socket. Bodies are framed by Content-Length, or a response body
 * without one is read until the server closes.
 */
public final class Http1Stream implements HttpStream {
    private final RealConnection connection;

    public Http1Stream(RealConnection connection) {
        this.connection = connection;
    }

    @Override
    public void writeRequestHeaders(Request request) throws ConnectionShutdownException {
        // A connection that was marked by a read-until-close body takes no further requests.
        if (connection.noNewExchanges) {
            throw new ConnectionShutdownException("connection takes no new exchanges");
        }
        URL url = request.url;
        // getFile is the path plus the query, for example /packs/new?page=2. An empty one becomes
        // /.
        String target = url.getFile().isEmpty() ? "/" : url.getFile();
        StringBuilder head = new StringBuilder(request.method).append(' ').append(target).append(" HTTP/1.1\r\n");
        if (request.header("Host") == null) {
            // Host includes the port only when the URL named one, for example host:8080. A default
            // port is left out.
            head.append("Host: ").append(url.getHost()).append(url.getPort() == -1 ? "" : ":" + url.getPort()).append("\r\n");
        }
        // Headers are a flat list of alternating names and values, so the loop steps by two: index
        // i holds a name and index i+1 its value.
        for (int i = 0; i < request.headers.size(); i += 2) {
            head.append(request.headers.get(i)).append(": ").append(request.headers.get(i + 1)).append("\r\n");
        }
        // Body headers are added only when the method allows a body, and only for headers the
        // caller did not supply.
        if (request.body != null && HttpMethod.permitsRequestBody(request.method)) {
            if (request.header("Content-Type") == null && request.body.contentType() != null) {
                head.append("Content-Type: ").append(request.body.contentType()).append("\r\n");
            }
            if (request.header("Content-Length") == null) {
                head.append("Content-Length: ").append(request.body.contentLength()).append("\r\n");
            }
        }
        // A blank line ends the head. ISO-8859-1 turns each header character into exactly one
        // byte.
        byte[] bytes = head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1);
        try {
            connection.out.write(bytes);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Sink createRequestBody(Request request, long contentLength) {
        // Body bytes go straight to the socket stream. The Content-Length declared in the head is
        // the only framing.
        return connection.out::write;
    }

    @Override
    public void flushRequest() {
        try {
            connection.out.flush();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void finishRequest() {
        // Content-Length framing needs no trailer, so finishing is just a flush.
        flushRequest();
    }

    @Override
    public Response.Builder readResponseHeaders(boolean expectContinueReading) throws ProtocolException {
        // A status line looks like HTTP/1.1 200 OK: the version, a space at index 8, then the
        // three-digit code at indexes 9 to 11.
        String status = readLine();
        Response.Builder builder = new Response.Builder();
        try {
            // A line shorter than 12 characters, a version other than 1.x, or no space at index 8
            // all become the ProtocolException below.
            if (!status.startsWith("HTTP/1.") || status.length() < 12 || status.charAt(8) != ' ') {
                throw new NumberFormatException();
            }
            // parseInt still rejects non-digits, such as HTTP/1.1 2x0, and that also becomes a
            // ProtocolException.
            builder.code = Integer.parseInt(status.substring(9, 12));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + status);
        }
        // Headers end at the first empty line. Each name and value is trimmed and appended as a
        // pair.
        for (String line = readLine(); !line.isEmpty(); line = readLine()) {
            int colon = line.indexOf(':');
            // colon < 1 rejects both a missing colon (-1) and an empty name (0).
            if (colon < 1) {
                throw new ProtocolException("Unexpected header: " + line);
            }
            builder.headers.add(line.substring(0, colon).trim());
            builder.headers.add(line.substring(colon + 1).trim());
        }
        // The server asked for the body: no response yet.
        if (expectContinueReading && builder.code == 100) {
            return null;
        }
        return builder;
    }

    @Override
    public long responseBodyLength(Response response) {
        // A HEAD response has no body, whatever its Content-Length says.
        if (response.request.method.equals("HEAD")) {
            return 0;
        }
        String length = response.header("Content-Length");
        if (length != null) {
            // A Content-Length that is not a number throws NumberFormatException here.
            return Long.parseLong(length);
        }
        int code = response.code;
        // 1xx, 204 and 304 responses carry no body. Any other response without a length is read
        // until close, which is marked by -1.
        return code / 100 == 1 || code == 204 || code == 304 ? 0 : -1;
    }

    @Override
    public Source openResponseBodySource(Response response) {
        InputStream in = connection.in;
        long length = responseBodyLength(response);
        if (length == -1) {
            // Only the server's close ends this body, so the connection can't carry another.
            connection.noNewExchanges();
            return in::read;
        }
        // A one-element array lets the lambda update the remaining count. Each read is capped by
        // it: with 10 bytes left, a 4096-byte request reads at most 10.
        long[] left = {length};
        return (b, off, len) -> {
            // Once the declared length is consumed, end of stream is reported without touching the
            // socket, so any following bytes stay unread.
            if (left[0] == 0) {
                return -1;
            }
            int n = in.read(b, off, (int) Math.min(len, left[0]));
            // The socket ending before the declared length is treated as an error, not as a short
            // body.
            if (n == -1) {
                throw new ProtocolException("unexpected end of stream");
            }
            left[0] -= n;
            return n;
        };
    }

    @Override
    public RealConnection getConnection() {
        return connection;
    }

    @Override
    public void cancel() {
        // Closing the socket makes a thread blocked reading from it fail. Errors from close are
        // ignored.
        try {
            connection.socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads byte by byte up to LF, decodes as ISO-8859-1 and drops one trailing CR, so both CRLF
     * and bare LF line endings work. End of stream before LF throws EOFException, unchecked.
     */
    private String readLine() {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            for (int c = connection.in.read(); c != '\n'; c = connection.in.read()) {
                if (c == -1) {
                    throw new EOFException("unexpected end of stream");
                }
                line.write(c);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        String text = line.toString(StandardCharsets.ISO_8859_1);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    // rethrows checked exceptions that the stream's methods do not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception propagates unchanged. Callers write
        // throw sneakyThrow(e) only so the compiler sees the path end.
        throw (T) thrown;
    }
}
