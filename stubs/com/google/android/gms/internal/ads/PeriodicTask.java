// Stand-in for the Play-services ads periodic task: counts runs unless stopped.
package com.google.android.gms.internal.ads;

public class PeriodicTask implements Runnable {
    public boolean stopped;
    public int runs;

    @Override
    public void run() {
        if (!stopped) runs++;
    }
}
