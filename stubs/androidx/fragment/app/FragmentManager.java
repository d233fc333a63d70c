// Stand-in for AndroidX FragmentManager: adds fragments to its activity and drives their lifecycle.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();
    private boolean started, resumed;
    /** The fragment that is resumed with the activity: the pager's current page. */
    private Fragment primary;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    void add(Fragment fragment, ViewGroup container) {
        fragment.host = host;
        fragments.add(fragment);
        fragment.onCreate(null);
        fragment.attach(container);
        if (started) {
            fragment.start();
        }
    }

    void remove(Fragment fragment) {
        fragments.remove(fragment);
        if (primary == fragment) {
            primary = null;
        }
    }

    public void setPrimary(Fragment fragment) {
        primary = fragment;
        if (resumed) {
            fragment.onResume();
        }
    }

    void start() {
        started = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.start();
        }
    }

    void stop() {
        started = false;
    }

    /**
     * Only the primary fragment gets onResume here, and it gets another on each setPrimary while
     * resumed. AndroidX resumes every added fragment together with the activity.
     */
    void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed && primary != null) {
            primary.onResume();
        }
    }
}
