/*
 * Implements MeasurementApi by forwarding each call to one MeasurementService held for the
 * bridge's lifetime. Write-style calls, such as ad unit exposure, conditional user properties and
 * events, build a task from the service and the call's arguments. They return as soon as execute
 * accepts that task. The four string reads each create a fresh ResultHolder and pass it to a task.
 * They hand the task to execute and only then call get on the holder, returning what get returns.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import com.google.android.gms.internal.measurement.SetConditionalUserPropertyTask;
import com.google.android.gms.internal.measurement.ClearConditionalUserPropertyTask;
import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.internal.measurement.BeginAdUnitExposureTask;
import com.google.android.gms.internal.measurement.EndAdUnitExposureTask;
import com.google.android.gms.internal.measurement.GetAppInstanceIdTask;
import com.google.android.gms.internal.measurement.GetGmpAppIdTask;
import com.google.android.gms.internal.measurement.ResultHolder;
import com.google.android.gms.internal.measurement.GetCurrentScreenNameTask;
import com.google.android.gms.internal.measurement.GetCurrentScreenClassTask;
import com.google.android.gms.internal.measurement.LogEventTask;

import com.google.android.gms.measurement.internal.MeasurementApi;

/**
 * Every call goes to service. getConditionalUserProperties, getUserProperties, generateEventId and
 * getMaxUserProperties return its result directly; the others hand a new task to service.execute.
 */
public final class AppMeasurementBridge implements MeasurementApi {
    /**
     * Set once in the constructor and also passed into every task, so tasks and direct calls all
     * work against the same service.
     */
    public final MeasurementService service;

    public AppMeasurementBridge(MeasurementService analyticsExecutor) {
        this.service = analyticsExecutor;
    }

    @Override
    final public void beginAdUnitExposure(String name) {
        // Nothing comes back to the caller here; the task built here carries the name to the
        // service.
        service.execute(new BeginAdUnitExposureTask(service, name));
    }

    @Override
    final public List<Bundle> getConditionalUserProperties(String origin, String name) {
        // Unlike the task-based methods, the list comes straight back from the service call on the
        // caller's thread.
        return service.getConditionalUserProperties(origin, name);
    }

    @Override
    final public void setConditionalUserProperty(Bundle bundle) {
        service.execute(new SetConditionalUserPropertyTask(service, bundle));
    }

    @Override
    final public Map<String, Object> getUserProperties(String origin, String name, boolean flag) {
        return service.getUserProperties(origin, name, flag);
    }

    /**
     * Each read builds its own ResultHolder, so concurrent calls never share one; the screen name,
     * screen class and app instance id reads pass 500 to get.
     */
    @Override
    final public String getCurrentScreenName() {
        ResultHolder future = new ResultHolder();
        // The holder is given to the task before get is called, so the task already has it when
        // the caller starts reading from it.
        service.execute(new GetCurrentScreenNameTask(service, future));
        return future.get(500L);
    }

    @Override
    final public String getCurrentScreenClass() {
        ResultHolder future = new ResultHolder();
        service.execute(new GetCurrentScreenClassTask(service, future));
        return future.get(500L);
    }

    @Override
    final public void logEvent(String origin, String name, Bundle bundle) {
        // The fifth argument is always true from this bridge, while origin, name and bundle pass
        // through unchanged.
        service.execute(new LogEventTask(service, origin, name, bundle, true));
    }

    @Override
    final public String getGmpAppId() {
        ResultHolder future = new ResultHolder();
        service.execute(new GetGmpAppIdTask(service, future));
        // This one passes 50 to get rather than the 500 used by the other reads.
        return future.get(50L);
    }

    @Override
    final public void endAdUnitExposure(String name) {
        service.execute(new EndAdUnitExposureTask(service, name));
    }

    @Override
    final public String getAppInstanceId() {
        ResultHolder future = new ResultHolder();
        service.execute(new GetAppInstanceIdTask(service, future));
        return future.get(500L);
    }

    @Override
    final public void clearConditionalUserProperty(final String origin, final String name, final Bundle bundle) {
        // The three arguments pass to the task unchanged; the final modifiers only keep them from
        // being reassigned inside this method.
        service.execute(new ClearConditionalUserPropertyTask(service, origin, name, bundle));
    }

    @Override
    final public long generateEventId() {
        // This value comes directly from the service, with no task or holder involved.
        return service.generateEventId();
    }

    @Override
    final public int getMaxUserProperties(String name) {
        return service.getMaxUserProperties(name);
    }
}
