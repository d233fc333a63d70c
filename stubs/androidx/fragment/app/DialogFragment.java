// Stand-in for AndroidX DialogFragment: shows the Dialog from onCreateDialog() when added, dismissInternal() dismisses it.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    /** Dismissed. */
    public boolean mDismissed = true;
    /** Shown through a transaction of its own. */
    public boolean mShownByMe;
    private Dialog dialog;

    public Dialog onCreateDialog() {
        return new Dialog(requireActivity());
    }

    @Override
    void attach(ViewGroup container) {
        // Creates and shows the dialog when the fragment is added, whereas AndroidX shows it in
        // onStart.
        dialog = onCreateDialog();
        dialog.setOnDismissListener(d -> dismissInternal(true, true));
        dialog.show();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (dialog != null && !fromOnDismiss) {
            dialog.dismiss();
        }
        host.getSupportFragmentManager().remove(this);
    }
}
