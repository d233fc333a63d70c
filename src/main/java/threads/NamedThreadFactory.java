package threads;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Thread factory that provides a named thread and adjusts the priority of the thread. */
public final class NamedThreadFactory implements ThreadFactory {

  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final String threadName;

  /** Initialize an instance. */
  public NamedThreadFactory(@RecentlyNonNull String name) {
    threadName = name;
  }

  /** Creates a new {@link Thread} whose name is as specified at construction time. */
  @RecentlyNonNull
  @Override
  public final Thread newThread(@RecentlyNonNull Runnable r) {
    // Wrapping resets each task's thread to default priority before the task runs.
    Thread result = defaultFactory.newThread(new ThreadPriorityRunnable(r));
    // This replaces the default factory's generated name, so all threads from one factory share
    // one name.
    result.setName(threadName);
    return result;
  }
}
