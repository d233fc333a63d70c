// Stand-in for AndroidX FragmentStateAdapter: each page is a fragment, created once in the page's
// container and made the resumed fragment whenever its page is shown.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    private final FragmentActivity host;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(FragmentActivity host) {
        this.host = host;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        return new RecyclerView.ViewHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fragments are kept here by position for the pager's whole life, never removed and with
        // no state saved, unlike AndroidX, which keys them by item id and removes those of
        // recycled pages after saving their state.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
            BackStackRecord transaction = new BackStackRecord(host.getSupportFragmentManager());
            transaction.doAddOp(holder.itemView.getId(), fragment, "f" + position, 1);
            transaction.commitInternal(false);
        }
        host.getSupportFragmentManager().setPrimary(fragment);
    }
}
