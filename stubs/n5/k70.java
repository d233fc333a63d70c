// Stand-in for the Play-services rewarded interstitial loader: holds the remote loader (a) and context (b).
package n5;

import android.content.Context;

public class k70 {
    public final u60 a;
    public final Context b;

    public k70(Context context, String unitId) {
        b = context;
        a = new u60(unitId);
    }
}
