/*
 * Logs each full-screen event of the rewarded interstitial ad (shown, dismissed, failed to show)
 * under one tag and does nothing else.
 */
package app.stickers;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    @Override public final void onAdDismissedFullScreenContent() {
        Log.i("RewardedInterstitia", "onAdDismissedFullScreenContent");
    }
    @Override public final void onAdFailedToShowFullScreenContent() {
        Log.i("RewardedInterstitia", "onAdFailedToShowFullScreenContent");
    }
    @Override public final void onAdShowedFullScreenContent() {
        Log.i("RewardedInterstitia", "onAdShowedFullScreenContent");
    }
}
