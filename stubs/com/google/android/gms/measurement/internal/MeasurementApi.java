// Stand-in for the Firebase analytics measurement interface that app.measurement.AppMeasurementBridge implements.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    /** Begins an ad unit exposure. */
    void beginAdUnitExposure(String adUnit);

    /** Conditional user properties of an origin, by name prefix. */
    List<Bundle> getConditionalUserProperties(String origin, String prefix);

    /** Sets a conditional user property. */
    void setConditionalUserProperty(Bundle property);

    /** User properties of an origin, by name prefix; internal ones when the flag is set. */
    Map<String, Object> getUserProperties(String origin, String prefix, boolean internal);

    /** Current screen name. */
    String getCurrentScreenName();

    /** Current screen class. */
    String getCurrentScreenClass();

    /** Logs an event. */
    void logEvent(String origin, String name, Bundle params);

    /** App id. */
    String getGmpAppId();

    /** Ends an ad unit exposure. */
    void endAdUnitExposure(String adUnit);

    /** App instance id. */
    String getAppInstanceId();

    /** Clears a conditional user property. */
    void clearConditionalUserProperty(String origin, String name, Bundle params);

    /** A new event id. */
    long generateEventId();

    /** Most user properties an origin may have. */
    int getMaxUserProperties(String origin);
}
