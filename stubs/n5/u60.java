// Stand-in for the Play-services remote rewarded interstitial loader (in process, no network).
package n5;

import android.os.RemoteException;

import f4.FullScreenAd;
import f4.k_2;

public class u60 {
    public final String unitId;

    public u60(String unitId) {
        this.unitId = unitId;
    }

    /** Load; the listener is answered on the main thread. */
    public void j2(kn request, j70 listener) throws RemoteException {
        FullScreenAd.load(unitId, new FullScreenAd.Callback() {
            @Override public void loaded(String id) {
                listener.a(new t4.a_2(id));
            }

            @Override public void failed(k_2 error) {
                listener.b(error);
            }
        });
    }
}
