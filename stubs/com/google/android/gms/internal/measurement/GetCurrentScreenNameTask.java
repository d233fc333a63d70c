// Stand-in for a Firebase analytics task: hands back the current screen name.
package com.google.android.gms.internal.measurement;

public class GetCurrentScreenNameTask implements Runnable {
    private final MeasurementService service;
    private final ResultHolder result;

    public GetCurrentScreenNameTask(MeasurementService service, ResultHolder result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(service.screenName);
    }
}
