// Stand-in for the Play-services full-screen ad base: shows a dialog filled with a placeholder box.
package f4;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.google.android.gms.ads.BaseAdView;

public class FullScreenAd {
    public final String unitId;
    public j_2 callback;
    public Dialog dialog;

    public FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public void a(j_2 callback) {
        this.callback = callback;
    }

    /** Shows once; a second show, or one on a finishing activity, fails. Returns whether it showed. */
    protected boolean show(Activity activity) {
        if (dialog != null || activity.isFinishing()) {
            if (callback != null) callback.b();
            return false;
        }
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(BaseAdView.placeholder(activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.a();
        });
        dialog.show();
        if (callback != null) callback.c();
        return true;
    }

    /** Answers a load on the main thread: an ad for a unit id, an error without one. */
    public static void load(String unitId, Callback callback) {
        m4.w1_2.i.post(() -> {
            if (unitId == null || unitId.isEmpty()) callback.failed(new k_2(1, "Invalid ad unit id"));
            else callback.loaded(unitId);
        });
    }

    public interface Callback {
        void loaded(String unitId);

        void failed(k_2 error);
    }
}
