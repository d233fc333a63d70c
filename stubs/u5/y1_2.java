// Stand-in for a Firebase analytics task: logs an event.
package u5;

import android.os.Bundle;

public class y1_2 implements Runnable {
    private final k2_2 s;
    private final String origin, name;
    private final Bundle params;
    private final boolean flag;

    public y1_2(k2_2 service, String origin, String name, Bundle params, boolean flag) {
        s = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
    }

    @Override
    public void run() {
        s.logEvent(origin, name, params, flag);
    }
}
