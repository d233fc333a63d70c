// Stand-in for the Play-services ad request parcel built from a context and request configuration.
package n5;

import android.content.Context;

public class kn {
    public final Context context;
    public final rq configuration;

    public kn(Context context, rq configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public static kn a(Context context, rq configuration) {
        return new kn(context, configuration);
    }
}
