package k9;

/**
 * A media type such as "application/json; charset=utf-8", sent as the Content-Type header.
 */
public final class v_2 {
  public final String a;

  public v_2(String value) {
    a = value;
  }

  @Override public String toString() {
    return a;
  }
}
