// Stand-in for the Play-services rewarded interstitial ad: a placeholder shown full screen that rewards on show.
package t4;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class a_2 extends f4.FullScreenAd {
    public final String rewardType = "reward";
    public final int rewardAmount = 1;

    public a_2(String unitId) {
        super(unitId);
    }

    /** Show; the listener gets the reward once the ad is on screen. */
    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        if (show(activity) && listener != null) listener.onUserEarnedReward(rewardType, rewardAmount);
    }
}
