// Stand-in for Play-services ads initialisation: no network, answers the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.AdsUtil;

import listeners.CountListener;

public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context, CountListener listener) {
        initialized = true;
        // Nothing is started here; the listener is just posted, unlike Play services, which
        // reports adapter status.
        if (listener != null) AdsUtil.MAIN_HANDLER.post(listener::onCount);
    }
}
