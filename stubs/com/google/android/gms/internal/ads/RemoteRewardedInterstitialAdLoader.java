// Stand-in for the Play-services remote rewarded interstitial loader (in process, no network).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public class RemoteRewardedInterstitialAdLoader {
    public final String unitId;

    public RemoteRewardedInterstitialAdLoader(String unitId) {
        this.unitId = unitId;
    }

    /** Load; the listener is answered on the main thread. */
    public void loadAd(AdRequestParcel request, RewardedInterstitialAdLoadListener listener) throws RemoteException {
        FullScreenAd.load(unitId, new FullScreenAd.Callback() {
            @Override public void loaded(String id) {
                listener.onAdLoaded(new RewardedInterstitialAd(id));
            }

            @Override public void failed(LoadAdError error) {
                listener.onAdFailedToLoad(error);
            }
        });
    }
}
