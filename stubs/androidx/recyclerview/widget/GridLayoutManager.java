// Stand-in for AndroidX GridLayoutManager: a vertical list in spanCount columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * Takes no Context, unlike AndroidX.
     */
    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        this.spanCount = spanCount;
    }
}
