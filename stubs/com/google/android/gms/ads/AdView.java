// Stand-in for the Play-services ads banner view class the app declares its fields with.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
