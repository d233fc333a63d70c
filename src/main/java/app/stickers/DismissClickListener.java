/*
 * Button listener for the update dialog that dismisses its fragment, ignoring which button was
 * pressed.
 */
package app.stickers;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.fragment.dismissInternal(false, false);
    }

    public final AddStickerPackActivity.UpdateWhatsAppDialog fragment;

    public DismissClickListener(AddStickerPackActivity.UpdateWhatsAppDialog fragment) {
        this.fragment = fragment;
    }
}
