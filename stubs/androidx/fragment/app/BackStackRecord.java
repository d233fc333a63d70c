// Stand-in for AndroidX BackStackRecord: a fragment transaction that adds one fragment.
package androidx.fragment.app;

import android.view.ViewGroup;

public class BackStackRecord {
    private final FragmentManager manager;
    private Fragment fragment;
    private int containerId;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Queues an add (op 1) of the fragment into the container view, or into none for id 0. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /** Commits the transaction. */
    public int commitInternal(boolean allowStateLoss) {
        // Adds the fragment at once; AndroidX only schedules the transaction on commit.
        manager.add(fragment, containerId == 0 ? null : (ViewGroup) manager.host.findViewById(containerId));
        return 0;
    }
}
