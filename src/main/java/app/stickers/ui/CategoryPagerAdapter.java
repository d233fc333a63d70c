/*
 * Feeds a ViewPager2 with three fragment pages, one per entry in the titles array.
 */
package app.stickers.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.stickers.ui2.AnimeFragment;
import app.stickers.ui2.FavoritesFragment;
import app.stickers.ui2.PopularFragment;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    /**
     * Its length sets the page count, so an added title adds a page that falls to the default
     * branch and shows FavoritesFragment.
     */
    public String[] titles = {"Popular", "Anime", "favorits"};

    public CategoryPagerAdapter(FragmentActivity host) {
        super(host);
    }

    @Override
    public final int getItemCount() {
        return titles.length;
    }

    /**
     * Pages in tab order: Popular, Anime, then Favorites.
     */
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new PopularFragment();
            case 1:
                return new AnimeFragment();
            // Every position other than 0 and 1 lands here, including any added beyond 2.
            default:
                return new FavoritesFragment();
        }
    }


}
