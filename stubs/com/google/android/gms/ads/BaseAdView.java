// Stand-in for the Play-services ads banner view: loading shows a plain placeholder box of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    /** Remote side of the banner; its manager {@code o.i} exists once an ad is loaded. */
    public final n5.tq o = new n5.tq();
    public String adUnitId;
    public f4.f_2 adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f4.f_2 adSize) {
        this.adSize = adSize;
    }

    /** Destroy. */
    public void a() {
        if (o.i != null) o.i.destroy();
        removeAllViews();
    }

    /** Load: replaces the content with a placeholder of the ad size (in dp). */
    public void b(f4.e_2 request) {
        if (adSize == null || adUnitId == null)
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(placeholder(getContext(), Math.round(adSize.a * density), Math.round(adSize.b * density)));
        o.i = new n5.ap();
    }

    /** Resume. */
    public void c() {
        if (o.i != null) o.i.resume();
    }

    /** Pause. */
    public void d() {
        if (o.i != null) o.i.G();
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
