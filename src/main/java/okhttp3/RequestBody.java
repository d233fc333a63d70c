package okhttp3;

import javax.annotation.Nullable;

/**
 * A request body: a() its length in bytes, b() its media type, c writes it.
 */
public abstract class RequestBody {
  public abstract long contentLength();

  @Nullable public abstract MediaType contentType();

  public abstract void writeTo(okio.BufferedSink out);
}
