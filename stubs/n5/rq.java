// Stand-in for the Play-services request configuration.
package n5;

import java.util.ArrayList;
import java.util.List;

public class rq {
    public final List<String> testDeviceIds;

    public rq(qq builder) {
        testDeviceIds = new ArrayList<>(builder.d);
    }
}
