/*
 * Sends the user to WhatsApp's store listing from a dialog button. It prefers a market: intent and
 * falls back to the web page when no installed app can handle that intent.
 */
package app.stickers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Set on the update dialog's second button: opens WhatsApp's store page, in a store app when one
 * is installed, else on the web.
 */
public final class PlayLinkClickListener implements DialogInterface.OnClickListener {
    public final AddStickerPackActivity.UpdateWhatsAppDialog fragment;

    public PlayLinkClickListener(AddStickerPackActivity.UpdateWhatsAppDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = fragment.requireActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
        // resolveActivity returns null when no installed app handles market: links. The same
        // intent is then reused with only its data replaced.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
        }
        context.startActivity(intent);
    }
}
