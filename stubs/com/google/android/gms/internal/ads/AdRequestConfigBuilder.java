// Stand-in for the Play-services request configuration builder: the test device ids.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequestConfigBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
}
