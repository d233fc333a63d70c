// Stand-in for a Firebase analytics task: hands back the app id (the package name).
package com.google.android.gms.internal.measurement;

public class GetGmpAppIdTask implements Runnable {
    private final MeasurementService service;
    private final ResultHolder result;

    public GetGmpAppIdTask(MeasurementService service, ResultHolder result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(service.context.getPackageName());
    }
}
