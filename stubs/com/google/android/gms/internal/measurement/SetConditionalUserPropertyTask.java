// Stand-in for a Firebase analytics task: sets a conditional user property.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class SetConditionalUserPropertyTask implements Runnable {
    private final MeasurementService service;
    private final Bundle property;

    public SetConditionalUserPropertyTask(MeasurementService service, Bundle property) {
        this.service = service;
        this.property = property;
    }

    @Override
    public void run() {
        service.setConditional(property);
    }
}
