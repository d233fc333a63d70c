// Stand-in for a Firebase analytics task: clears a conditional user property of an origin.
package u5;

import android.os.Bundle;

public class g1_2 implements Runnable {
    private final k2_2 s;
    private final String origin, name;

    public g1_2(k2_2 service, String origin, String name, Bundle params) {
        s = service;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public void run() {
        s.clearConditional(origin, name);
    }
}
