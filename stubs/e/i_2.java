// Stand-in for AndroidX AppCompatActivity (e.i_2): delegate C(), action bar D(), up hook E().
package e;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.r_2;

public class i_2 extends r_2 {

    public AppCompatDelegate C() {
        return new AppCompatDelegate(this);
    }

    /** The toolbar's action bar, or null before C().setSupportActionBar. */
    public ActionBar D() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Up-navigation hook; home presses reach the screens through onOptionsItemSelected instead. */
    public boolean E() {
        return false;
    }
}
