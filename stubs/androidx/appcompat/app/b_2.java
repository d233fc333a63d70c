// Stand-in for AndroidX AlertDialog (b_2): its builder a_2 builds a framework AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public final class b_2 {

    public static final class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(a.a)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setNegativeButton(a.i, a.j)
                    .setCancelable(a.k)
                    .create();
        }
    }
}
