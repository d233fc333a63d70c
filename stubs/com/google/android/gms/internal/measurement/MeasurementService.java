// Stand-in for the Firebase analytics measurement service: runs its tasks in order on one thread, in memory.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementService {
    public final Context context;
    /** Logged events: "origin", "name", "params" (Bundle), "flag". */
    public final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());
    /** Conditional user properties as given: "origin", "name", "value". */
    public final List<Bundle> conditional = new ArrayList<>();
    /** Ad unit exposures: running ones by start time, ended ones by total milliseconds. */
    public final Map<String, Long> exposureStarts = new HashMap<>(), exposureMillis = new HashMap<>();
    public String screenName, screenClass, instanceId;
    public long lastEventId;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "measurement");
        t.setDaemon(true);
        return t;
    });

    public MeasurementService(Context context) {
        this.context = context;
    }

    /** Runs a task on the service's thread, after those handed over earlier. */
    public void execute(Runnable task) {
        worker.execute(task);
    }

    /** Conditional user properties of an origin whose names start with the prefix (null or "" for any). */
    public synchronized List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        List<Bundle> out = new ArrayList<>();
        for (Bundle p : conditional) if (matches(p, origin, prefix)) out.add(new Bundle(p));
        return out;
    }

    /** User properties (name to value) like f; names starting with "_" only when internal is set. */
    public synchronized Map<String, Object> getUserProperties(String origin, String prefix, boolean internal) {
        Map<String, Object> out = new HashMap<>();
        for (Bundle p : conditional) {
            String name = p.getString("name");
            if (matches(p, origin, prefix) && (internal || !name.startsWith("_"))) out.put(name, p.get("value"));
        }
        return out;
    }

    /** A new event id. */
    public synchronized long generateEventId() {
        return ++lastEventId;
    }

    /** Most user properties an origin may have. */
    public int getMaxUserProperties(String origin) {
        return 25;
    }

    private static boolean matches(Bundle p, String origin, String prefix) {
        return (origin == null || origin.isEmpty() || origin.equals(p.getString("origin")))
                && (prefix == null || prefix.isEmpty() || String.valueOf(p.getString("name")).startsWith(prefix));
    }

    synchronized void logEvent(String origin, String name, Bundle params, boolean flag) {
        Bundle event = new Bundle();
        event.putString("origin", origin == null ? "app" : origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        event.putBoolean("flag", flag);
        events.add(event);
        if ("screen_view".equals(name) && params != null) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class");
        }
        Log.d("FA", "Logging event: " + name + ", " + params);
    }

    synchronized void setConditional(Bundle property) {
        clearConditional(property.getString("origin"), property.getString("name"));
        conditional.add(new Bundle(property));
    }

    synchronized void clearConditional(String origin, String name) {
        conditional.removeIf(p -> String.valueOf(name).equals(p.getString("name")) && matches(p, origin, null));
    }

    synchronized void exposure(String adUnit, boolean begin) {
        long now = android.os.SystemClock.elapsedRealtime();
        Long start = begin ? exposureStarts.put(adUnit, now) : exposureStarts.remove(adUnit);
        if (!begin && start != null) exposureMillis.merge(adUnit, now - start, Long::sum);
    }

    synchronized String appInstanceId() {
        if (instanceId == null) instanceId = UUID.randomUUID().toString();
        return instanceId;
    }
}
