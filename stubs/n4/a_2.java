// Stand-in for the Play-services interstitial ad: a placeholder shown full screen.
package n4;

import android.app.Activity;
import android.content.Context;

import f4.FullScreenAd;
import f4.k_2;

public class a_2 extends FullScreenAd {
    public a_2(String unitId) {
        super(unitId);
    }

    /** Load; the callback is answered on the main thread. */
    public static void a(Context context, String unitId, f4.e_2 request, b_2 callback) {
        load(unitId, new Callback() {
            @Override public void loaded(String id) {
                callback.b(new a_2(id));
            }

            @Override public void failed(k_2 error) {
                callback.a(error);
            }
        });
    }

    /** Show. */
    public void d(Activity activity) {
        show(activity);
    }
}
