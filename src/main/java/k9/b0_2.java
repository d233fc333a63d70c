package k9;

import javax.annotation.Nullable;

/**
 * Length and written bytes both come from the content. a() reports b.l(), and c writes all of b.
 */
public final class b0_2 extends d0_2 {
  public final v_2 a;
  public final u9.h_2 b;

  public b0_2(v_2 type, u9.h_2 content) {
    a = type;
    b = content;
  }

  @Override public final long a() {
    return b.l();
  }

  @Override @Nullable public final v_2 b() {
    return a;
  }

  @Override public final void c(u9.f_2 out) {
    out.s(b);
  }
}
