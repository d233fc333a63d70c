package app.stickers.ui;

import androidx.fragment.app.r_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    /**
     * The page count follows this array, so adding a title adds a page.
     */
    public String[] titles = {"Popular", "Anime", "favorits"};

    public CategoryPagerAdapter(r_2 host) {
        super(host);
    }

    @Override
    public final int c() {
        return titles.length;
    }


}
