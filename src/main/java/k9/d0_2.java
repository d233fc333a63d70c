package k9;

import javax.annotation.Nullable;

/**
 * A request body: a() its length in bytes, b() its media type, c writes it.
 */
public abstract class d0_2 {
  public abstract long a();

  @Nullable public abstract v_2 b();

  public abstract void c(u9.f_2 out);
}
