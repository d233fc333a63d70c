/*
 * Supplies TabLayoutMediator with tab labels, taken by position from MainActivity's tabTitles
 * array.
 */
package callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telnono.anime.stickers.activity.MainActivity;

/**
 * Names each home tab after the activity's tab title at the same position.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public TabConfigStrategy(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // tabTitles must hold at least as many entries as there are pages, or this throws
        // ArrayIndexOutOfBoundsException.
        tab.setText(activity.tabTitles[position]);
    }
}
