// Stand-in for AndroidX ActionBar: a thin wrapper over the framework action bar.
package androidx.appcompat.app;

public final class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Home-as-up on or off. */
    public void m(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /** Enables the home button. */
    public void n() {
        bar.setHomeButtonEnabled(true);
    }

    /** Shows the title. */
    public void o() {
        bar.setDisplayShowTitleEnabled(true);
    }

    public void s(CharSequence title) {
        bar.setTitle(title);
    }
}
