/*
 * Runs one of two targets, chosen by constructor. Kind 0 resets the current thread to default
 * priority and then runs a wrapped Runnable; NamedThreadFactory wraps each new thread's task this
 * way. Kind 1 reschedules a host listener's periodic task and posts a dispatch for that listener.
 */
package threads;

import android.os.Handler;

import com.google.android.gms.ads.internal.util.AdsUtil;

import com.google.android.gms.internal.ads.HostListener;
import com.google.android.gms.internal.ads.HostListenerDispatch;
import com.google.android.gms.internal.ads.AdViewHost;
import com.google.android.gms.internal.ads.TaskHostListener;
import com.google.android.gms.internal.ads.PeriodicTask;

/**
 * Behaviour depends on the constructor: kind 0 wraps a plain Runnable, kind 1 wraps an AdViewHost.
 */
public final class ThreadPriorityRunnable implements Runnable {
  public final Object target;
  /**
   * Set once by the constructor: 0 means target is a Runnable and 1 means it is an AdViewHost; run
   * casts target according to this value.
   */
  public final int kind;

  public ThreadPriorityRunnable(Runnable target) {
    this.kind = 0;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // Run the wrapped task at the default thread priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        ((Runnable) target).run();
        return;
      default:
        {
          AdViewHost host = (AdViewHost) target;
          {
            HostListener listener = host.listener;
            if (listener != null) {
              TaskHostListener impl = (TaskHostListener) listener;

              PeriodicTask task = impl.task;
              task.stopped = false;

              Handler handler = AdsUtil.MAIN_HANDLER;
              // Removing before posting leaves only this one pending copy of the task, so repeated
              // runs restart its 250 ms delay instead of stacking posts.
              handler.removeCallbacks(task);
              handler.postDelayed(task, 250);

              handler.post(new HostListenerDispatch(0, impl));
            }
          }
          return;
        }
    }
  }

  public ThreadPriorityRunnable(AdViewHost target) {
    this.kind = 1;
    this.target = target;
  }
}
