// Stand-in for AndroidX Fragment: s = onCreate, onCreateView, E = onStart, A = onResume (while current).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    r_2 host;
    /** Set by overrides of A(). */
    public boolean Q;

    public void s(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void E() {
    }

    public void A() {
    }

    /** The host activity. */
    public Context h() {
        return host;
    }

    /** The host activity. */
    public final r_2 f() {
        return host;
    }

    void attach(ViewGroup container) {
        View view = onCreateView(LayoutInflater.from(host), container, null);
        if (view != null && container != null) {
            container.addView(view);
        }
    }

    final void start() {
        E();
    }
}
