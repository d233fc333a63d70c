// Stand-in for a Firebase analytics task: sets a conditional user property.
package u5;

import android.os.Bundle;

public class f1_2 implements Runnable {
    private final k2_2 s;
    private final Bundle property;

    public f1_2(k2_2 service, Bundle property) {
        s = service;
        this.property = property;
    }

    @Override
    public void run() {
        s.setConditional(property);
    }
}
