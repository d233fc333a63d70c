// Stand-in for a Firebase analytics task: ends an ad unit exposure.
package com.google.android.gms.internal.measurement;

public class EndAdUnitExposureTask implements Runnable {
    private final MeasurementService service;
    private final String name;

    public EndAdUnitExposureTask(MeasurementService service, String name) {
        this.service = service;
        this.name = name;
    }

    @Override
    public void run() {
        service.exposure(name, false);
    }
}
