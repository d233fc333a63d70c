// Stand-in for a Firebase analytics task: logs an event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class LogEventTask implements Runnable {
    private final MeasurementService service;
    private final String origin, name;
    private final Bundle params;
    private final boolean flag;

    public LogEventTask(MeasurementService service, String origin, String name, Bundle params, boolean flag) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
    }

    @Override
    public void run() {
        service.logEvent(origin, name, params, flag);
    }
}
