// Stand-in for the Play-services ads logger.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class AdsLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
