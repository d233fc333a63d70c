// Stand-in for AndroidX AlertDialog: its Builder builds a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog {

    public static final class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        /**
         * Returns a framework dialog, where AndroidX returns its own AlertDialog type.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(P.mContext)
                    .setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                    .setCancelable(P.mCancelable)
                    .create();
        }
    }
}
