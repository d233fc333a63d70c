/*
 * Request body that sends an okio ByteString whole, paired with the media type given at
 * construction.
 */
package okhttp3;

import javax.annotation.Nullable;

import okio.BufferedSink;
import okio.ByteString;

/**
 * Length and written bytes both come from the content. contentLength() reports content.size(), and
 * writeTo writes all of content.
 */
public final class ByteStringRequestBody extends RequestBody {
  public final MediaType contentType;
  public final ByteString content;

  public ByteStringRequestBody(MediaType type, ByteString content) {
    contentType = type;
    this.content = content;
  }

  @Override public final long contentLength() {
    // The int size widens to long; a 12-byte string reports 12, and writeTo sends those same 12
    // bytes.
    return content.size();
  }

  @Override @Nullable public final MediaType contentType() {
    return contentType;
  }

  @Override public final void writeTo(BufferedSink out) {
    out.write(content);
  }
}
