// Stand-in for a Play-services ads listener dispatch: kind 0 notifies the listener, other kinds stop its task.
package com.google.android.gms.internal.ads;

public class HostListenerDispatch implements Runnable {
    public final int kind;
    public final TaskHostListener target;

    public HostListenerDispatch(int kind, TaskHostListener target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0) target.onEvent();
        else target.task.stopped = true;
    }
}
