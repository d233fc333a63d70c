// Stand-in for the Play-services rewarded interstitial loader: holds the remote loader and context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class RewardedInterstitialAdLoader {
    public final RemoteRewardedInterstitialAdLoader remoteLoader;
    public final Context context;

    public RewardedInterstitialAdLoader(Context context, String unitId) {
        this.context = context;
        remoteLoader = new RemoteRewardedInterstitialAdLoader(unitId);
    }
}
