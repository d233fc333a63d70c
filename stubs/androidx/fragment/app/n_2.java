// Stand-in for AndroidX DialogFragment (n_2): shows the Dialog from T() when added, S() dismisses it.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.ViewGroup;

public class n_2 extends Fragment {
    /** Dismissed. */
    public boolean s0 = true;
    /** Shown through a transaction of its own. */
    public boolean t0;
    private Dialog dialog;

    public Dialog T() {
        return new Dialog(f());
    }

    @Override
    void attach(ViewGroup container) {
        dialog = T();
        dialog.setOnDismissListener(d -> S(true, true));
        dialog.show();
    }

    public void S(boolean allowStateLoss, boolean fromOnDismiss) {
        if (s0) {
            return;
        }
        s0 = true;
        if (dialog != null && !fromOnDismiss) {
            dialog.dismiss();
        }
        host.z().remove(this);
    }
}
