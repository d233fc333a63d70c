// Stand-in for the Play-services request configuration builder; d holds the test device ids.
package n5;

import java.util.ArrayList;
import java.util.List;

public class qq {
    public final List<String> d = new ArrayList<>();
}
