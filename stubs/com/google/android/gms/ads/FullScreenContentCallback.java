// Stand-in for the Play-services ads full-screen content callback.
package com.google.android.gms.ads;

/**
 * The failed-to-show method takes no AdError here, unlike Play services.
 */
public abstract class FullScreenContentCallback {
    /** Dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** Failed to show. */
    public void onAdFailedToShowFullScreenContent() {
    }

    /** Showed. */
    public void onAdShowedFullScreenContent() {
    }
}
