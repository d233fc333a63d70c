// Stand-in for AndroidX Fragment: onCreate, onCreateView, onStart, onResume (while current).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    /** Set by overrides of A(). */
    public boolean mCalled;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    /** The host activity. */
    public Context getContext() {
        return host;
    }

    /** The host activity. */
    public final FragmentActivity requireActivity() {
        // Returns null before the fragment is added; AndroidX throws IllegalStateException
        // instead.
        return host;
    }

    void attach(ViewGroup container) {
        View view = onCreateView(LayoutInflater.from(host), container, null);
        if (view != null && container != null) {
            container.addView(view);
        }
    }

    final void start() {
        onStart();
    }
}
