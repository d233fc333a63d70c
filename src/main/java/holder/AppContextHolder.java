/*
 * Static holder from which ApiClient reads its Context. instance must be set before any API call
 * runs, or the call fails with a NullPointerException.
 */
package holder;

import android.content.Context;

/**
 * The application context, for code that has no context of its own (the API client's settings).
 */
public class AppContextHolder {
    public static AppContextHolder instance;

    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
