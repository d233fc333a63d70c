// Stand-in for OkHttp's exchange: one request and response on a stream, reported to its call.
package okhttp3.internal.connection;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Response;
import net.jalvovia.interceptor.HttpStream;
import okio.Sink;
import okio.Source;

public final class Exchange {
    /** The call this exchange belongs to; told when the request or the response is done. */
    public interface Call {
        void messageDone(Exchange exchange, boolean requestDone, boolean responseDone, IOException e);
    }

    public final Call call;
    public final HttpStream codec;
    /** Whether the request body stays open while the response is read; HTTP/1.1 bodies never do. */
    public boolean isDuplex;

    public Exchange(Call call, HttpStream stream) {
        this.call = call;
        codec = stream;
    }

    public RealConnection connection() {
        return codec.getConnection();
    }

    public Response.Builder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            return codec.readResponseHeaders(expectContinue);
        } catch (IOException ex) {
            trackFailure(ex);
            throw ex;
        }
    }

    public void trackFailure(IOException ex) {
        // Here every failure stops new exchanges on the connection and reports both request and
        // response done; in OkHttp the connection decides by error kind, and its body streams
        // report only their own half.
        connection().noNewExchanges();
        call.messageDone(this, true, true, ex);
    }

    /** Counts the request body and reports it done on close; the count must match the length. */
    public final class RequestBodySink implements Sink {
        private final Sink sink;
        private final long length;
        private long written;

        public RequestBodySink(Sink sink, long length) {
            this.sink = sink;
            this.length = length;
        }

        @Override public void write(byte[] b, int off, int len) throws IOException {
            if (length != -1 && written + len > length) {
                throw new ProtocolException("expected " + length + " bytes but received " + (written + len));
            }
            try {
                sink.write(b, off, len);
            } catch (IOException ex) {
                trackFailure(ex);
                throw ex;
            }
            written += len;
        }

        @Override public void close() throws IOException {
            if (length != -1 && written != length) throw new ProtocolException("unexpected end of stream");
            sink.close();
            call.messageDone(Exchange.this, true, false, null);
        }
    }

    /** Reports the response done once its source is exhausted or closed. */
    public final class ResponseBodySource implements Source {
        private final Source source;
        private final long length;
        private long read;
        private boolean done;

        public ResponseBodySource(Source source, long length) {
            this.source = source;
            this.length = length;
        }

        @Override public int read(byte[] b, int off, int len) throws IOException {
            if (done) return -1;
            int n;
            try {
                n = source.read(b, off, len);
            } catch (IOException ex) {
                trackFailure(ex);
                throw ex;
            }
            // There is no overrun check here, unlike OkHttp, which throws ProtocolException when
            // more bytes than the length arrive.
            if (n != -1) read += n;
            if (n == -1 || read == length) finish();
            return n;
        }

        @Override public void close() throws IOException {
            finish();
            source.close();
        }

        private void finish() {
            if (!done) {
                done = true;
                call.messageDone(Exchange.this, false, true, null);
            }
        }
    }
}
