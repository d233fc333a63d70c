package app.stickers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.n_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import u5.k2_2;
import u5.y1_2;

import ui.BackKeyActivity;

public class AddStickerPackActivity extends BackKeyActivity {

    /**
     * Non-static, so it reads packId and packName from the enclosing activity and can only be
     * created through an activity instance.
     */
    public final class UpdateWhatsAppDialog extends n_2 {


        public UpdateWhatsAppDialog() {
        }

        @Override
        public final Dialog T() {
            // Logging happens while the dialog is built. logSelectContent's flag keeps it to one
            // event per activity instance.
            logSelectContent(packId, packName);
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(f());
            AlertController.b_2 m = builder.a;
            m.f = m.a.getText(com.telnono.anime.stickers.R.string.add_pack_fail_prompt_update_whatsapp);
            builder.a.k = true;
            DismissClickListener dismissListener = new DismissClickListener(this);
            builder.a.g = builder.a.a.getText(android.R.string.ok);
            builder.a.h = dismissListener;
            builder.a.i = builder.a.a.getText(com.telnono.anime.stickers.R.string.add_pack_fail_prompt_update_play_link);
            builder.a.j = new PlayLinkClickListener(this);
            return builder.a();
        }

    }

    /**
     * This is never reset, so only the first call to logSelectContent on this instance sends an
     * event.
     */
    public boolean contentLogged = false;

    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * mFirebaseAnalytics is read without a null check, so it must be assigned before the dialog is
     * built.
     */
    public final void logSelectContent(String packId,String packName) {
        if (!contentLogged) {
            contentLogged = true;
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, packId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, packName);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Error_pack");
            k2_2 analytics = mFirebaseAnalytics.a;
            analytics.c(new y1_2(analytics, null, "select_content", bundle, false));
        }
    }

    public String packId;
    public String packName;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 is handled here. Every other code goes only to super.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled result that carries data only logs any validation error. The update
                // dialog is shown only when the cancelled result has no data.
                if (data != null) {
                    final String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {
                        Log.e("AddStickerPackActivity", "Validation failed:" + validationError);
                    }
                } else {
                    // No dialog is attached to an activity that is already finishing.
                    if (!isFinishing()) {
                        // A fragment transaction that can't run in the current state throws
                        // IllegalStateException. It is logged and the dialog is dropped.
                        try {
                            n_2 dialogFragment = new UpdateWhatsAppDialog();
                            a0_2 supportFragmentManager = z();
                            dialogFragment.s0 = false;
                            dialogFragment.t0 = true;
                            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(supportFragmentManager);
                            transaction.f(0, dialogFragment, "sticker_pack_not_added", 1);
                            transaction.e(false);
                        } catch (IllegalStateException e) {
                            Log.e("IllegalStateException", "Exception", e);
                        }
                    }
                }
            }
        }
    }

}
