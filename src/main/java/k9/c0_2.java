package k9;

import javax.annotation.Nullable;

/**
 * Writes b bytes of c starting at offset d. Here d is always 0 and a is always null, so a()
 * returns the length passed in, not c.length.
 */
public final class c0_2 extends d0_2 {
  public final v_2 a;
  public final int b;
  public final byte[] c;
  public final int d;

  public c0_2(int length, byte[] bytes) {
    a = null;
    b = length;
    c = bytes;
    d = 0;
  }

  @Override public final long a() {
    return b;
  }

  @Override @Nullable public final v_2 b() {
    return a;
  }

  @Override public final void c(u9.f_2 out) {
    out.write(c, d, b);
  }
}
