// Stand-in for the HTTP library's exchange: one request and response on a stream, reported to its call.
package n9;

import java.io.IOException;
import java.net.ProtocolException;

import app.network.body.e0_2;
import net.jalvovia.interceptor.HttpStream;
import u9.x;
import u9.y_2;

public final class c_2 {
    /** The call this exchange belongs to; told when the request or the response is done. */
    public interface Call {
        void c(c_2 exchange, boolean requestDone, boolean responseDone, IOException e);
    }

    public final Call a;
    public final HttpStream d;
    /** Whether the request body stays open while the response is read; HTTP/1.1 bodies never do. */
    public boolean e;

    public c_2(Call call, HttpStream stream) {
        a = call;
        d = stream;
    }

    public e_2 a() {
        return d.getConnection();
    }

    public e0_2.a_2 b(boolean expectContinue) throws IOException {
        try {
            return d.readResponseHeaders(expectContinue);
        } catch (IOException ex) {
            c(ex);
            throw ex;
        }
    }

    public void c(IOException ex) {
        a().h();
        a.c(this, true, true, ex);
    }

    /** Counts the request body and reports it done on close; the count must match the length. */
    public final class a_2 implements x {
        private final x sink;
        private final long length;
        private long written;

        public a_2(x sink, long length) {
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
                c(ex);
                throw ex;
            }
            written += len;
        }

        @Override public void close() throws IOException {
            if (length != -1 && written != length) throw new ProtocolException("unexpected end of stream");
            sink.close();
            a.c(c_2.this, true, false, null);
        }
    }

    /** Reports the response done once its source is exhausted or closed. */
    public final class b_2 implements y_2 {
        private final y_2 source;
        private final long length;
        private long read;
        private boolean done;

        public b_2(y_2 source, long length) {
            this.source = source;
            this.length = length;
        }

        @Override public int read(byte[] b, int off, int len) throws IOException {
            if (done) return -1;
            int n;
            try {
                n = source.read(b, off, len);
            } catch (IOException ex) {
                c(ex);
                throw ex;
            }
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
                a.c(c_2.this, false, true, null);
            }
        }
    }
}
