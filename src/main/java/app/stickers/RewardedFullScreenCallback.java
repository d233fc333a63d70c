package app.stickers;

import android.util.Log;

/**
 * It only logs full-screen events and changes no state, including AdHolder.rewardedAd.
 */
public final class RewardedFullScreenCallback extends f4.j_2 {
    @Override public final void a() {
        Log.i("RewardedInterstitia", "onAdDismissedFullScreenContent");
    }
    @Override public final void b() {
        Log.i("RewardedInterstitia", "onAdFailedToShowFullScreenContent");
    }
    @Override public final void c() {
        Log.i("RewardedInterstitia", "onAdShowedFullScreenContent");
    }
}
