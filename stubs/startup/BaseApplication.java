// Stand-in for a library's base Application class, which adds nothing to android.app.Application here.
package startup;

import android.app.Application;

public class BaseApplication extends Application {
}
