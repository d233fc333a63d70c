// Stand-in for AndroidX ActionBar: a thin wrapper over the framework action bar.
package androidx.appcompat.app;

/**
 * Final and wrapping a framework bar here; in AndroidX, ActionBar is an abstract class.
 */
public final class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Home-as-up on or off. */
    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /** Enables the home button. */
    public void enableHomeButton() {
        bar.setHomeButtonEnabled(true);
    }

    /** Shows the title. */
    public void showTitle() {
        bar.setDisplayShowTitleEnabled(true);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
