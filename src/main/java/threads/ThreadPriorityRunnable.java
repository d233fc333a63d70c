package threads;

import android.os.Handler;

import m4.w1_2;

import n5.bb0;
import n5.fb0;
import n5.fc0;
import n5.hb0;
import n5.vb0;

/**
 * Behaviour depends on the constructor: kind 0 wraps a plain Runnable, kind 1 wraps an fc0.
 */
public final class ThreadPriorityRunnable implements Runnable {
  public final Object target;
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
        android.os.Process.setThreadPriority(0);
        ((Runnable) target).run();
        return;
      default:
        {
          fc0 host = ((fc0) target);
          {
            bb0 listener = host.t;
            // With a null listener this branch does nothing.
            if (listener != null) {
              hb0 impl = (hb0) listener;

              vb0 task = impl.s;
              task.p = false;

              Handler handler = w1_2.i;
              // Removing pending posts first keeps only one delayed run of the task queued.
              handler.removeCallbacks(task);
              handler.postDelayed(task, 250);

              handler.post(new fb0(0, impl));
            }
          }
          return;
        }
    }
  }

  public ThreadPriorityRunnable(fc0 target) {
    this.kind = 1;
    this.target = target;
  }
}
