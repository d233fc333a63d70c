// Stand-in for the Play-services ads view host listener: counts events and owns its periodic task.
package com.google.android.gms.internal.ads;

public class TaskHostListener implements HostListener {
    public final PeriodicTask task = new PeriodicTask();
    public int events;

    @Override
    public void onEvent() {
        events++;
    }
}
