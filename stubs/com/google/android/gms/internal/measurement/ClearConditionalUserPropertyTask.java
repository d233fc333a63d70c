// Stand-in for a Firebase analytics task: clears a conditional user property of an origin.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class ClearConditionalUserPropertyTask implements Runnable {
    private final MeasurementService service;
    private final String origin, name;

    public ClearConditionalUserPropertyTask(MeasurementService service, String origin, String name, Bundle params) {
        this.service = service;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public void run() {
        service.clearConditional(origin, name);
    }
}
