// Stand-in for AndroidX FragmentStateAdapter: each page is a fragment, created once in the page's
// container and made the resumed fragment whenever its page is shown.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b_2;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.e_2 {
    private final r_2 host;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(r_2 host) {
        this.host = host;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.b0_2 h(RecyclerView parent, int viewType) {
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        return new RecyclerView.b0_2(container);
    }

    @Override
    public void g(RecyclerView.b0_2 holder, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
            b_2 transaction = new b_2(host.z());
            transaction.f(holder.itemView.getId(), fragment, "f" + position, 1);
            transaction.e(false);
        }
        host.z().setPrimary(fragment);
    }
}
