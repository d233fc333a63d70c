/*
 * Contract that the byte-array and ByteString bodies fill in; writeTo declares no checked
 * exception, so implementations cannot throw IOException from it.
 */
package okhttp3;

import javax.annotation.Nullable;

import okio.BufferedSink;

/**
 * A request body: contentLength() its length in bytes, contentType() its media type, writeTo writes
 * it.
 */
public abstract class RequestBody {
  public abstract long contentLength();

  @Nullable public abstract MediaType contentType();

  public abstract void writeTo(BufferedSink out);
}
