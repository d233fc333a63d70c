// Stand-in for a Firebase analytics task: begins an ad unit exposure.
package com.google.android.gms.internal.measurement;

public class BeginAdUnitExposureTask implements Runnable {
    private final MeasurementService service;
    private final String name;

    public BeginAdUnitExposureTask(MeasurementService service, String name) {
        this.service = service;
        this.name = name;
    }

    @Override
    public void run() {
        service.exposure(name, true);
    }
}
