// Stand-in for the Play-services ads size: width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    /** No size yet (0 x 0). */
    public static final AdSize INVALID = new AdSize(0, 0);
    /** Fixed standard banner, 320 x 50. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;
    /** Set for adaptive sizes. */
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width as given; height from the width, at most 15% of the screen height, between 50 and 90. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int maxHeight = Math.min(90, Math.round(dm.heightPixels / dm.density * 0.15f));
        int height = width > 655 ? Math.round(width / 728f * 90f) : width > 632 ? 81
                : width > 526 ? Math.round(width / 468f * 60f) : width > 432 ? 68 : Math.round(width / 320f * 50f);
        AdSize size = new AdSize(width, Math.max(Math.min(height, maxHeight), 50));
        size.adaptive = true;
        return size;
    }
}
