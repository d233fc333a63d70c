// Stand-in for the support library's inbox notification style: one line of text each.
package notification;

import java.util.ArrayList;
import java.util.List;

public class MultiLineStyle {
    public final List<CharSequence> lines = new ArrayList<>();
}
