// Stand-in for the Play-services rewarded interstitial ad: a placeholder shown full screen that rewards on show.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.FullScreenAd;

public class RewardedInterstitialAd extends FullScreenAd {
    public final String rewardType = "reward";
    public final int rewardAmount = 1;

    public RewardedInterstitialAd(String unitId) {
        super(unitId);
    }

    /** Show; the listener gets the reward once the ad is on screen. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // A fixed reward is given as soon as the ad shows here, unlike Play services, which
        // rewards once the user earns it.
        if (present(activity) && listener != null) listener.onUserEarnedReward(rewardType, rewardAmount);
    }
}
