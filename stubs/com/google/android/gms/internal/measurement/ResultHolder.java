// Stand-in for the Firebase analytics result holder: a task hands a value over, get waits for it.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ResultHolder {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String value;

    public void set(String result) {
        value = result;
        done.countDown();
    }

    /** The handed-over value, or null when none came within the timeout (milliseconds). */
    public String get(long timeoutMillis) {
        try {
            if (done.await(timeoutMillis, TimeUnit.MILLISECONDS)) return value;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
