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
    public final Callbacks q = new Callbacks();
    private final List<RecyclerView.b0_2> pages = new ArrayList<>();
    private RecyclerView.e_2 adapter;
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.e_2 adapter) {
        this.adapter = adapter;
        pages.clear();
        removeAllViews();
        current = 0;
        showCurrent();
    }

    public RecyclerView.e_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item == current || item < 0 || item >= adapter.c()) {
            return;
        }
        current = item;
        showCurrent();
        for (OnPageChangeCallback callback : new ArrayList<>(q.a)) {
            callback.onPageSelected(item);
        }
    }

    private void showCurrent() {
        if (adapter == null || current >= adapter.c()) {
            return;
        }
        while (pages.size() <= current) {
            pages.add(null);
        }
        RecyclerView.b0_2 page = pages.get(current);
        if (page == null) {
            page = adapter.h(null, 0);
            pages.set(current, page);
            addView(page.itemView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        for (RecyclerView.b0_2 other : pages) {
            if (other != null) {
                other.itemView.setVisibility(other == page ? VISIBLE : GONE);
            }
        }
        adapter.g(page, current);
    }

    public static final class Callbacks {
        public final List<OnPageChangeCallback> a = new ArrayList<>();
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
