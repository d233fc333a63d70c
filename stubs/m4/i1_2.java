// Stand-in for the Play-services ads logger.
package m4;

import android.util.Log;

public class i1_2 {
    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
