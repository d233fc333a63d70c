// Stand-in for Play-services ads initialisation: no network, answers the listener on the main thread.
package f4;

import android.content.Context;

import listeners.CountListener;

public class m {
    public static boolean initialized;

    public static void a(Context context, CountListener listener) {
        initialized = true;
        if (listener != null) m4.w1_2.i.post(listener::onCount);
    }
}
