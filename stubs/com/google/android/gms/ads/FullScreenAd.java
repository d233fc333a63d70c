// Stand-in for the Play-services full-screen ad base: shows a dialog filled with a placeholder box.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.util.AdsUtil;

public class FullScreenAd {
    public final String unitId;
    public FullScreenContentCallback callback;
    public Dialog dialog;

    public FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows once; a second show, or one on a finishing activity, fails. Returns whether it showed. */
    protected boolean present(Activity activity) {
        if (dialog != null || activity.isFinishing()) {
            // The failure callback gets no AdError here, unlike Play services, which passes one.
            if (callback != null) callback.onAdFailedToShowFullScreenContent();
            return false;
        }
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(BaseAdView.placeholder(activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) callback.onAdShowedFullScreenContent();
        return true;
    }

    /** Answers a load on the main thread: an ad for a unit id, an error without one. */
    public static void load(String unitId, Callback callback) {
        // Any non-empty unit id loads here with no network request, unlike Play services, where a
        // valid id can still fail.
        AdsUtil.MAIN_HANDLER.post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.failed(new LoadAdError(1, "Invalid ad unit id"));
            else callback.loaded(unitId);
        });
    }

    public interface Callback {
        void loaded(String unitId);

        void failed(LoadAdError error);
    }
}
