/*
 * Handles the result of the add-sticker-pack request and reports a failed add. A cancelled result
 * for request code 200 that carries a validation error is only logged. A cancel with no data shows
 * UpdateWhatsAppDialog instead. Creating that dialog logs a select_content analytics event with
 * the current packId and packName, at most once per activity instance. Its buttons either dismiss
 * it or hand off to PlayLinkClickListener.
 */
package app.stickers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.internal.measurement.LogEventTask;

import ui.BackKeyActivity;

public class AddStickerPackActivity extends BackKeyActivity {

    public final class UpdateWhatsAppDialog extends DialogFragment {


        public UpdateWhatsAppDialog() {
        }

        @Override
        public final Dialog onCreateDialog() {
            // Logging sits in dialog creation, so a recreated dialog sends nothing more while
            // contentLogged stays true on this activity.
            logSelectContent(packId, packName);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            // The builder's params are filled directly: a cancelable message, an OK button that
            // dismisses, and a second button titled from a string resource.
            AlertController.AlertParams params = builder.P;
            params.mMessage = params.mContext.getText(com.telnono.anime.stickers.R.string.add_pack_fail_prompt_update_whatsapp);
            builder.P.mCancelable = true;
            DismissClickListener dismissListener = new DismissClickListener(this);
            builder.P.mPositiveButtonText = builder.P.mContext.getText(android.R.string.ok);
            builder.P.mPositiveButtonListener = dismissListener;
            builder.P.mNegativeButtonText = builder.P.mContext.getText(com.telnono.anime.stickers.R.string.add_pack_fail_prompt_update_play_link);
            builder.P.mNegativeButtonListener = new PlayLinkClickListener(this);
            return builder.create();
        }

    }

    /**
     * Guards logSelectContent so the event is sent once per activity instance, whatever the pack.
     */
    public boolean contentLogged = false;

    /**
     * Must be assigned before the dialog is created, because logSelectContent reads its service
     * without a null check.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    public final void logSelectContent(String packId,String packName) {
        if (!contentLogged) {
            contentLogged = true;
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, packId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, packName);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Error_pack");
            // The select_content event and its bundle go to the measurement service as a
            // LogEventTask through execute.
            MeasurementService analytics = mFirebaseAnalytics.service;
            analytics.execute(new LogEventTask(analytics, null, "select_content", bundle, false));
        }
    }

    /**
     * Read when the dialog is created, so they must hold the pack before a failed result arrives.
     */
    public String packId;
    public String packName;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // Only a cancelled result for request code 200 is handled; anything else goes no
            // further than the superclass.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    final String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {
                        Log.e("AddStickerPackActivity", "Validation failed:" + validationError);
                    }
                } else {
                    // Showing a fragment on a finishing activity is skipped.
                    if (!isFinishing()) {
                        try {
                            DialogFragment dialogFragment = new UpdateWhatsAppDialog();
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            // These steps do what DialogFragment.show does: flag the fragment as
                            // shown by this code, add it with no container under the tag
                            // sticker_pack_not_added, and commit.
                            dialogFragment.mDismissed = false;
                            dialogFragment.mShownByMe = true;
                            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                            transaction.doAddOp(0, dialogFragment, "sticker_pack_not_added", 1);
                            // commitInternal(false) does not allow state loss, so a commit after
                            // the activity saved its state throws IllegalStateException, which is
                            // caught and logged.
                            transaction.commitInternal(false);
                        } catch (IllegalStateException e) {
                            Log.e("IllegalStateException", "Exception", e);
                        }
                    }
                }
            }
        }
    }

}
