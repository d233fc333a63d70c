// Stand-in for AndroidX ViewPager2: shows one page of its adapter at a time; a page's view is
// created the first time it becomes current and bound again each time it does.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    /** Page-change callbacks. */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private final List<RecyclerView.ViewHolder> pages = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        pages.clear();
        removeAllViews();
        current = 0;
        showCurrent();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, unlike AndroidX, which clamps it into 0 to count -
        // 1; the page also changes at once, with no smooth scroll.
        if (adapter == null || item == current || item < 0 || item >= adapter.getItemCount()) {
            return;
        }
        current = item;
        showCurrent();
        for (OnPageChangeCallback callback : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) {
            callback.onPageSelected(item);
        }
    }

    private void showCurrent() {
        if (adapter == null || current >= adapter.getItemCount()) {
            return;
        }
        while (pages.size() <= current) {
            pages.add(null);
        }
        RecyclerView.ViewHolder page = pages.get(current);
        if (page == null) {
            // A null parent is passed here, unlike AndroidX, which passes its inner RecyclerView.
            page = adapter.onCreateViewHolder(null, 0);
            pages.set(current, page);
            addView(page.itemView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        for (RecyclerView.ViewHolder other : pages) {
            if (other != null) {
                other.itemView.setVisibility(other == page ? VISIBLE : GONE);
            }
        }
        adapter.onBindViewHolder(page, current);
    }

    public static final class CompositeOnPageChangeCallback {
        public final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
