package okhttp3;

import javax.annotation.Nullable;

/**
 * Length and written bytes both come from the content. a() reports b.l(), and c writes all of b.
 */
public final class ByteStringRequestBody extends RequestBody {
  public final MediaType contentType;
  public final okio.ByteString content;

  public ByteStringRequestBody(MediaType type, okio.ByteString content) {
    contentType = type;
    this.content = content;
  }

  @Override public final long contentLength() {
    return content.size();
  }

  @Override @Nullable public final MediaType contentType() {
    return contentType;
  }

  @Override public final void writeTo(okio.BufferedSink out) {
    out.write(content);
  }
}
