// Stand-in for a Firebase analytics task: hands back the app instance id.
package com.google.android.gms.internal.measurement;

public class GetAppInstanceIdTask implements Runnable {
    private final MeasurementService service;
    private final ResultHolder result;

    public GetAppInstanceIdTask(MeasurementService service, ResultHolder result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(service.appInstanceId());
    }
}
