// Stand-in for AndroidX AppCompatDelegate: sets a toolbar as the activity's action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public final class AppCompatDelegate {
    private final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // Installs the framework toolbar directly; AndroidX wraps its toolbar in an action bar of
        // its own.
        activity.setActionBar(toolbar);
    }
}
