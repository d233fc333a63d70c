// Stand-in for AndroidX AlertController: only its alert parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertController {

    /** a context, f message, g/h positive button, i/j negative button, k cancelable. */
    public static final class AlertParams {
        public final Context mContext;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
