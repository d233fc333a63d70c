// Stand-in for the support library's colour lookup.
package res;

import android.content.Context;

public class ColorResolver {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
