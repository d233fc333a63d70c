// Stand-in for AndroidX ActionBarDrawerToggle: the home button's arrow that opens and closes a drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate a;
    public final DrawerLayout b;
    public final DrawerArrowDrawable c;
    /** Content descriptions (string res ids, 0 for the default) for the closed and open drawer. */
    public int d, e_4;
    /** Set once the "NavigationIcon is not visible" warning has been logged. */
    public boolean f;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        a = new Delegate(activity);
        b = drawerLayout;
        c = new DrawerArrowDrawable(activity);
    }

    public void setPosition(float position) {
        c.setProgress(position);
    }

    /** Opens the start drawer, or closes it when open. */
    public void f() {
        View drawer = b.e(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (DrawerLayout.n(drawer)) {
            b.closeDrawer(drawer);
        } else {
            b.openDrawer(drawer);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(slideOffset);
        a.setActionBarUpIndicator(c, slideOffset >= 1f ? e_4 : d);
    }

    /** Reaches the activity's action bar. */
    public static final class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the home-as-up button is shown. */
        public boolean b() {
            android.app.ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        public void setActionBarUpIndicator(Drawable indicator, int contentDescriptionRes) {
            android.app.ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(indicator);
                bar.setHomeActionContentDescription(contentDescriptionRes);
            }
        }
    }
}
