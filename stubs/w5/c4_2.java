// Stand-in for the Firebase analytics measurement interface that app.measurement.AppMeasurementBridge implements.
package w5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface c4_2 {
    /** Begins an ad unit exposure. */
    void R(String adUnit);

    /** Conditional user properties of an origin, by name prefix. */
    List<Bundle> a(String origin, String prefix);

    /** Sets a conditional user property. */
    void b(Bundle property);

    /** User properties of an origin, by name prefix; internal ones when the flag is set. */
    Map<String, Object> c(String origin, String prefix, boolean internal);

    /** Current screen name. */
    String d();

    /** Current screen class. */
    String e();

    /** Logs an event. */
    void f(String origin, String name, Bundle params);

    /** App id. */
    String g();

    /** Ends an ad unit exposure. */
    void h(String adUnit);

    /** App instance id. */
    String j();

    /** Clears a conditional user property. */
    void j0(String origin, String name, Bundle params);

    /** A new event id. */
    long p();

    /** Most user properties an origin may have. */
    int v0(String origin);
}
