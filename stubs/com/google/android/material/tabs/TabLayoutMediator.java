// Stand-in for Material TabLayoutMediator: keeps a TabLayout's tabs and a ViewPager2's pages in step.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;
    /** The pager's adapter, once attached. */
    public RecyclerView.Adapter adapter;
    /** Attached. */
    public boolean attached;

    /**
     * There is no attach() here; adapter and attached are plain fields that Material's attach()
     * would set while registering the callbacks.
     */
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** Rebuilds one tab per page, named by the strategy, and selects the current page's tab. */
    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (count > 0) {
            tabLayout.selectTab(Math.min(viewPager.getCurrentItem(), count - 1));
        }
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.selectTab(position);
        }
    }

    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            // smoothScroll is ignored here; Material passes it on to setCurrentItem.
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Only onChanged rebuilds the tabs here; Material's observer also rebuilds on item range
         * events.
         */
        @Override
        public void onChanged() {
            populateTabsFromPagerAdapter();
        }
    }
}
