// Stand-in for the Play-services ads utilities: the main-thread Handler.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class AdsUtil {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
}
