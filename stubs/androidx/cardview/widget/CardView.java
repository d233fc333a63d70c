// Stand-in for AndroidX CardView: a FrameLayout raised a little above its background.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always 2dp, with no corners or card color; AndroidX reads all of these from its card
        // attributes.
        setElevation(2 * context.getResources().getDisplayMetrics().density);
    }
}
