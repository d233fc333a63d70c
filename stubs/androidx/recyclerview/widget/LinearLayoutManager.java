// Stand-in for AndroidX LinearLayoutManager: the list's orientation, and what the list shows.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;
    int spanCount = 1;
    RecyclerView recyclerView;

    /**
     * Takes no Context, unlike AndroidX.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    private boolean visible(View child) {
        RecyclerView rv = recyclerView;
        return orientation == HORIZONTAL
                ? child.getRight() > rv.getScrollX() && child.getLeft() < rv.getScrollX() + rv.getWidth()
                : child.getBottom() > rv.getScrollY() && child.getTop() < rv.getScrollY() + rv.getHeight();
    }

    /** Number of item views on screen. */
    public int getChildCount() {
        int count = 0;
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            count += visible(recyclerView.getChildAt(i)) ? 1 : 0;
        }
        return count;
    }

    /** Number of items in the adapter. */
    public int getItemCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    /** Position of the first item view on screen, or -1. */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            if (visible(recyclerView.getChildAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
