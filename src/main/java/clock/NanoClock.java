package clock;

import annotations.TimeValue;

import javax.annotation.concurrent.ThreadSafe;

/** Supplies a timestamp of the current time in nanoseconds. */
@ThreadSafe
public interface NanoClock {
  /** @return The current time in nanoseconds */
  @TimeValue
  long nowNanos();
}
