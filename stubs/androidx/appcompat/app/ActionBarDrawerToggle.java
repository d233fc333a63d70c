// Stand-in for AndroidX ActionBarDrawerToggle: the home button's arrow that opens and closes a drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    /** Content descriptions (string res ids, 0 for the default) for the closed and open drawer. */
    public int mOpenDrawerContentDescRes, mCloseDrawerContentDescRes;
    /** Set once the "NavigationIcon is not visible" warning has been logged. */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        mActivityImpl = new Delegate(activity);
        mDrawerLayout = drawerLayout;
        mSlider = new DrawerArrowDrawable(activity);
    }

    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    /** Opens the start drawer, or closes it when open. */
    public void toggle() {
        View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            return;
        }
        // There is no lock-mode check here; AndroidX leaves a drawer locked open or closed as it
        // is.
        if (DrawerLayout.isDrawerOpen(drawer)) {
            mDrawerLayout.closeDrawer(drawer);
        } else {
            mDrawerLayout.openDrawer(drawer);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset reaches the arrow unclamped here; AndroidX clamps it to the range 0 to 1.
        setPosition(slideOffset);
        // The description is swapped on every slide here, whereas AndroidX sets it in
        // onDrawerOpened and onDrawerClosed.
        mActivityImpl.setActionBarUpIndicator(mSlider, slideOffset >= 1f ? mCloseDrawerContentDescRes : mOpenDrawerContentDescRes);
    }

    /** Reaches the activity's action bar. */
    public static final class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the home-as-up button is shown. */
        public boolean isNavigationVisible() {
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
