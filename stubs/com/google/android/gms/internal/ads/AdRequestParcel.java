// Stand-in for the Play-services ad request parcel built from a context and request configuration.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcel {
    public final Context context;
    public final AdRequestConfig configuration;

    public AdRequestParcel(Context context, AdRequestConfig configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public static AdRequestParcel from(Context context, AdRequestConfig configuration) {
        return new AdRequestParcel(context, configuration);
    }
}
