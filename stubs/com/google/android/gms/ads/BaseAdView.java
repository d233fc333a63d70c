// Stand-in for the Play-services ads banner view: loading shows a plain placeholder box of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.util.AdsLogger;
import com.google.android.gms.internal.ads.AdViewClient;
import com.google.android.gms.internal.ads.RemoteAdManager;

public class BaseAdView extends FrameLayout {
    /** Remote side of the banner; its manager exists once an ad is loaded. */
    public final AdViewClient client = new AdViewClient();
    public String adUnitId;
    public AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // A second call just replaces the id here, unlike Play services, which throws once the id
        // is already set.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // A second call just replaces the size here, unlike Play services, which throws once the
        // size is already set.
        this.adSize = adSize;
    }

    /** Destroy. */
    public void destroy() {
        if (client.manager != null) client.manager.destroy();
        removeAllViews();
    }

    /** Load: replaces the content with a placeholder of the ad size (in dp). */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null)
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        float density = getResources().getDisplayMetrics().density;
        // No request is sent and no ad listener is told here, unlike Play services, which fetches
        // an ad over the network.
        removeAllViews();
        addView(placeholder(getContext(), Math.round(adSize.width * density), Math.round(adSize.height * density)));
        client.manager = new RemoteAdManager();
    }

    /** Resume. */
    public void resume() {
        if (client.manager != null) client.manager.resume();
    }

    /** Pause. */
    public void pause() {
        try {
            if (client.manager != null) client.manager.pause();
        } catch (RemoteException e) {
            AdsLogger.error("#007 Could not call remote method.", e);
        }
    }

    /** A coloured box of the given layout size (px or MATCH_PARENT) with a small "Ad" label. */
    public static View placeholder(Context context, int width, int height) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        box.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextSize(10);
        label.setTextColor(Color.DKGRAY);
        box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }
}
