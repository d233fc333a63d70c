/*
 * Builds the main screen, wiring its parts in order in onCreate: a navigation drawer with an
 * action bar toggle, a header image loaded at random, a banner ad container, and category tabs
 * bound to a ViewPager2. A rate-the-app dialog is then shown once enough launches and enough time
 * have passed, counted in the apprater preferences. Last, the launch extras can send the user
 * straight to a store listing or an Instagram profile. The dialog's listeners and the exit
 * dialog's listener receive this activity. Back presses are replaced by a confirmation dialog, and
 * callSuperBackPressed is the only route to the default back handling.
 */
package com.telnono.anime.stickers.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.stickers.ui.CategoryPagerAdapter;

import callbacks.ActivityRunnable;
import callbacks.TabConfigStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telnono.anime.stickers.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import ui.DismissDialogListener;
import ui.MainActivityClickListener;
import ui.MainCountListener;
import ui.RateDismissListener;
import ui.RatingChangeListener;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Mode 0 for getSharedPreferences is MODE_PRIVATE.
     */
    public static final int NO_FLAGS = 0;
    public String[] tabTitles = new String[]{
            "Popular",
            "Anime",
            "favorits"
    };
    public SharedPreferences prefs;

    public SharedPreferences.Editor prefsEditor;
    public Dialog rateDialog;
    public FrameLayout adContainer;
    public AdView adManager;
    /**
     * Minimum number of launches before the rate dialog may show. With 3, the third launch is the
     * first eligible one.
     */
    public int launchCountTarget = 3;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public float lastRating = 0.0f;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Enables sharedpreferences in edit mode
        prefs = getSharedPreferences("apprater", NO_FLAGS);
        // One editor is kept for the whole of onCreate. Its puts are written only by the commit at
        // the end of the rating check.
        prefsEditor = prefs.edit();
        drawerLayout = findViewById(R.id.drawer);
        // This toggle has no toolbar of its own and draws through the activity's action bar. That
        // is why it is synced below only after the toolbar has been installed as that bar.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout);
        viewPager = findViewById(R.id.view_pager);
        rateDialog = new Dialog(this);
        tabLayout = findViewById(R.id.tabs);

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().enableHomeButton();

        // Registers the toggle as a drawer listener
        if (drawerToggle != null) {
            // The drawer creates its listener list lazily, so the list may still be null here.
            if (drawerLayout.mListeners == null) {
                drawerLayout.mListeners = new ArrayList<>();
            }
            drawerLayout.mListeners.add(drawerToggle);
        }

        // Syncs the toggle indicator with the state of the start drawer
        View startDrawer = drawerToggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
        // Position 1.0 draws the toggle for an open drawer, 0.0 for a closed one.
        drawerToggle.setPosition((startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) ? 1.0f : 0.0f);
        // The next steps repeat the toggle's sync. They take the arrow drawable, choose the close
        // or open description by whether the start drawer is open, warn if the home icon is
        // hidden, and put the arrow in the up-indicator slot.
        DrawerArrowDrawable arrowDrawable = drawerToggle.mSlider;
        View currentStartDrawer = drawerToggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
        int descriptionRes = (currentStartDrawer != null && DrawerLayout.isDrawerOpen(currentStartDrawer))
                ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
        // The warned flag limits this log to once per toggle instance.
        if (!drawerToggle.mWarnedForDisplayHomeAsUp && !drawerToggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.mWarnedForDisplayHomeAsUp = true;
        }
        drawerToggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, descriptionRes);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);

        // This line goes to the first index of the header layout in the nav menu and gets the background image view.
        ImageView imageView = ((NavigationView) findViewById(R.id.nav_view)).presenter.headerLayout.getChildAt(0).findViewById(R.id.imgHeader);

        List<String> backgrounds = Arrays.asList(
                "https://i.imgur.com/PMh0Mco.jpg",
                "https://i.imgur.com/V14pTh8.jpg",
                "https://i.imgur.com/LPNha9M.jpg",
                "https://i.imgur.com/0OQCodO.jpg",
                "https://i.imgur.com/rBSKZXY.jpg"
        );

        Random random = new Random();
        RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
        // nextInt(size) gives 0 to 4 for the five entries, so each launch picks one background at
        // random. Adding entries to the list needs no change here.
        final String background = backgrounds.get(random.nextInt(backgrounds.size()));

        // Builds a Glide request for a Drawable and loads the chosen image into the header view.
        // The request manager comes from this activity, so the load follows the activity's
        // lifecycle.
        RequestBuilder<Drawable> request = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(background);
        request.into(imageView);

        adContainer = findViewById(R.id.ad_view_container);
        // The ads SDK is initialised first. The runnable posted on the container runs later on the
        // main thread's queue, after onCreate returns and the view is attached.
        MobileAds.initialize(this, new MainCountListener());
        adContainer.post(new ActivityRunnable(2, this));

        //Set the views to crete the pager
        viewPager.setAdapter(new CategoryPagerAdapter(this));
        TabConfigStrategy tabStrategy = new TabConfigStrategy(this);

        //Instead of add one by one the tabs, generate them and set the tab layout mediator in order to set proper names to the tabs instead of numbers
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabStrategy);
        // The steps below do what TabLayoutMediator.attach() does. The pager must already have its
        // adapter, which was set just above. Page changes then move the tab indicator, tab
        // selections move the pager, and adapter changes rebuild the tabs through the observer.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        } else {
            mediator.adapter = viewPager.getAdapter();
            if (mediator.adapter != null) {
                mediator.attached = true;
                TabLayoutMediator.TabLayoutOnPageChangeCallback pageCallback =
                        new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
                viewPager.mExternalPageChangeCallbacks.mCallbacks.add(pageCallback);
                TabLayoutMediator.ViewPagerOnTabSelectedListener tabListener =
                        new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager, true);
                // The contains check keeps the same listener from being registered twice.
                if (!tabLayout.selectedListeners.contains(tabListener)) {
                    tabLayout.selectedListeners.add(tabListener);
                }
                mediator.adapter.mObservable.registerObserver(mediator.new PagerAdapterObserver());
                mediator.populateTabsFromPagerAdapter();
                // Places the indicator on the current page with offset 0 and updates the selected
                // tab as well.
                tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0f, true, true);
            } else {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
        }

        // Once dontshowagain is true, the counters stop updating and this code no longer shows the
        // prompt.
        if (!prefs.getBoolean("dontshowagain", false)) {
            // The count includes this launch, so the first launch stores 1.
            long launchCount = prefs.getLong("launch_count", 0) + 1;
            prefsEditor.putLong("launch_count", launchCount);

            // A value of 0 means no first-launch time has been stored yet. It is written once, and
            // nothing here changes it afterwards.
            Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (dateFirstLaunch == 0) {
                dateFirstLaunch = System.currentTimeMillis();
                prefsEditor.putLong("date_firstlaunch", dateFirstLaunch);
            }

            // Wait for enough launches before opening
            if (launchCount >= launchCountTarget) {

                // Wait at least one hour after the first launch before opening
                if (System.currentTimeMillis() >= dateFirstLaunch +
                        DateUtils.HOUR_IN_MILLIS) {

                    // Example: with a target of 3, a user who launches three times within the
                    // first hour sees no prompt then. The next launch after the hour mark shows
                    // it, because the count keeps rising past the target.
                    rateDialog.setContentView(R.layout.rate_app);
                    ImageButton closeButton = rateDialog.findViewById(R.id.btnClose);
                    Button sendButton = rateDialog.findViewById(R.id.btnSend);
                    RatingBar ratingBar = rateDialog.findViewById(R.id.ratingBar);
                    closeButton.setOnClickListener(new DismissDialogListener(this));
                    // Send starts faded and disabled, and the rating listener is handed the
                    // button.
                    sendButton.setAlpha(0.2f);
                    sendButton.setEnabled(false);
                    sendButton.setOnClickListener(new RateDismissListener(this));
                    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, sendButton));
                    // A non-cancelable dialog is not dismissed by back presses or taps outside it.
                    rateDialog.setCancelable(false);

                    // Full width dialog with a transparent background at the bottom of the screen
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    // The window's current attributes are copied first, so setting them back
                    // changes only the width.
                    params.copyFrom(rateDialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    rateDialog.getWindow().setAttributes(params);
                    rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    rateDialog.getWindow().setGravity(Gravity.BOTTOM);
                    // Skips showing the dialog when the activity is already finishing and its
                    // window may be going away.
                    if (!isFinishing()) {
                        rateDialog.show();
                    }
                }
            }
            // commit writes synchronously on every launch while the prompt is active. It saves the
            // new count and, on the first launch, the first-launch time.
            prefsEditor.commit();
        }

        if (getIntent().getExtras() != null) {
            // rate takes precedence over rateApp when both keys exist. Either one carries a
            // package id that is appended to the store URI.
            if (getIntent().getExtras().containsKey("rate") || getIntent().getExtras().containsKey("rateApp")) {
                String rateApp = getIntent().getExtras().getString(
                        getIntent().getExtras().containsKey("rate") ? "rate" : "rateApp");
                try {
                    // First tries the store app's market URI. If no app handles it, the code falls
                    // back to the web store URL from resources plus the same id.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rateApp));
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_store) + rateApp)));
                }
            } else if (getIntent().getExtras().containsKey("insta")) {
                // get(...).toString() accepts an extra of any type. The instaWeb extra is read
                // only when the app intent finds no handler, so it must be present in that case.
                Intent instagram = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().get("insta").toString()));
                //try to open instagram app
                instagram.setPackage("com.instagram.android");
                try {
                    startActivity(instagram);
                } catch (ActivityNotFoundException e){
                    //navigate to instagram profile
                    instagram = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().get("instaWeb").toString()));
                    startActivity(instagram);
                }
            }
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The drawer's only item opens the About screen.
        startActivity(new Intent(this, AboutUsActivity.class));
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // The home button toggles the drawer
        if (item != null && item.getItemId() == android.R.id.home) {
            this.drawerToggle.toggle();
            handled = true;
        }

        // super runs only when the home item was not handled above.
        return handled || super.onOptionsItemSelected(item);
    }

    /**
     * Static entry point to the default back handling, which this class's onBackPressed otherwise
     * replaces.
     */
    public static void callSuperBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves directly; it only opens a yes/no dialog, and No, with its null
        // listener, just dismisses it.
        if (!this.isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.really_exit)
                    .setMessage(R.string.confirm_exit)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, new MainActivityClickListener(this)).create().show();
        }
    }

    @Override
    public final void onDestroy() {
        // adManager stays null unless an ad view has been assigned, so each lifecycle hook checks
        // it first.
        if (adManager != null) {
            adManager.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pause();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }

    }

    /**
     * Private, so other classes can reach the default back handling only through
     * callSuperBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
