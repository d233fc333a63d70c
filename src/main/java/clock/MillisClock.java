package clock;

import annotations.TimeValue;

import javax.annotation.concurrent.ThreadSafe;

/** Supplies a timestamp of the current time. */
@ThreadSafe
public interface MillisClock {
  /**
   * @return The current time
   */
  @TimeValue
  long now();
}
