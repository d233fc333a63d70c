// Stand-in for a library's early-install hook, run before the application's base context is
// attached; every class it would install is already on this build's class path.
package startup;

import android.app.Application;

public final class BaseContextInstaller {
    private BaseContextInstaller() {
    }

    public static void install(Application application) {
    }
}
