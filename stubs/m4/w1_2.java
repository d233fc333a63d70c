// Stand-in for the Play-services ads utilities: i is the main-thread Handler.
package m4;

import android.os.Handler;
import android.os.Looper;

public class w1_2 {
    public static final Handler i = new Handler(Looper.getMainLooper());
}
