// Stand-in for the Play-services ads banner the app builds in code.
package f4;

import android.content.Context;

public class g_2 extends com.google.android.gms.ads.AdView {
    public g_2(Context context) {
        super(context);
    }
}
