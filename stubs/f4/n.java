// Stand-in for the Play-services ads adaptive banner size.
package f4;

import android.content.Context;
import android.util.DisplayMetrics;

public class n extends f_2 {
    public n(int width, int height) {
        super(width, height);
    }

    /** Width as given; height from the width, at most 15% of the screen height, between 50 and 90. */
    public static n getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int maxHeight = Math.min(90, Math.round(dm.heightPixels / dm.density * 0.15f));
        int height = width > 655 ? Math.round(width / 728f * 90f) : width > 632 ? 81
                : width > 526 ? Math.round(width / 468f * 60f) : width > 432 ? 68 : Math.round(width / 320f * 50f);
        n size = new n(width, Math.max(Math.min(height, maxHeight), 50));
        size.d = true;
        return size;
    }
}
