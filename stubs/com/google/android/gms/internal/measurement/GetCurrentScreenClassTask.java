// Stand-in for a Firebase analytics task: hands back the current screen class.
package com.google.android.gms.internal.measurement;

public class GetCurrentScreenClassTask implements Runnable {
    private final MeasurementService service;
    private final ResultHolder result;

    public GetCurrentScreenClassTask(MeasurementService service, ResultHolder result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(service.screenClass);
    }
}
