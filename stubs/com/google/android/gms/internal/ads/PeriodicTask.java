// Stand-in for the Play-services ads periodic task: counts runs unless stopped (p).
package com.google.android.gms.internal.ads;

public class PeriodicTask implements Runnable {
    public boolean stopped;
    public int runs;

    @Override
    public void run() {
        if (!stopped) runs++;
    }
}
