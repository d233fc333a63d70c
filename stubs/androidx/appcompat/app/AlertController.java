// Stand-in for AndroidX AlertController: only its alert parameters (b_2).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertController {

    /** a context, f message, g/h positive button, i/j negative button, k cancelable. */
    public static final class b_2 {
        public final Context a;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean k;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
