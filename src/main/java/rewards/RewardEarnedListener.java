/*
 * Writes one debug line under its class-name tag; amount 10 and type coins gives "User earned the
 * reward: 10 coins".
 */
package rewards;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Passed when the rewarded ad shows; it only logs the reward.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(String type, int amount) {
        Log.d("RewardEarnedListener", "User earned the reward: " + amount + " " + type);
    }
}
