/*
 * Request body over a byte array whose reported length and written range both come from the length
 * argument, not from the array.
 */
package okhttp3;

import javax.annotation.Nullable;

import okio.BufferedSink;

/**
 * Writes byteCount bytes of content starting at offset. Here offset is always 0 and contentType is
 * always null, so contentLength() returns the length passed in, not content.length.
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

  @Override public final void writeTo(BufferedSink out) {
    // Sends content from index 0 for byteCount bytes; for example, length 3 over a 5-byte array
    // sends only the first 3.
    out.write(content, offset, byteCount);
  }
}
