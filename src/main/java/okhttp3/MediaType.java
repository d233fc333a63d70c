/*
 * Holds the media type text exactly as given, with no parsing or checking; toString hands it back
 * unchanged.
 */
package okhttp3;

/**
 * A media type such as "application/json; charset=utf-8", sent as the Content-Type header.
 */
public final class MediaType {
  public final String mediaType;

  public MediaType(String value) {
    mediaType = value;
  }

  @Override public String toString() {
    return mediaType;
  }
}
