// Stand-in for AndroidX AppCompatActivity: delegate, action bar, up hook.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /**
     * Makes a new delegate on every call; AndroidX creates one and returns that same delegate each
     * time.
     */
    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }

    /** The toolbar's action bar, or null before getDelegate().setSupportActionBar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Up-navigation hook; home presses reach the screens through onOptionsItemSelected instead. */
    public boolean onSupportNavigateUp() {
        return false;
    }
}
