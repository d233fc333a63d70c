package okhttp3;

import javax.annotation.Nullable;

/**
 * Writes b bytes of c starting at offset d. Here d is always 0 and a is always null, so a()
 * returns the length passed in, not c.length.
 */
public final class ByteArrayRequestBody extends RequestBody {
  public final MediaType contentType;
  public final int byteCount;
  public final byte[] content;
  public final int offset;

  public ByteArrayRequestBody(int length, byte[] bytes) {
    contentType = null;
    byteCount = length;
    content = bytes;
    offset = 0;
  }

  @Override public final long contentLength() {
    return byteCount;
  }

  @Override @Nullable public final MediaType contentType() {
    return contentType;
  }

  @Override public final void writeTo(okio.BufferedSink out) {
    out.write(content, offset, byteCount);
  }
}
