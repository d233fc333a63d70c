// Stand-in for the Play-services request configuration.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequestConfig {
    public final List<String> testDeviceIds;

    public AdRequestConfig(AdRequestConfigBuilder builder) {
        testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    }
}
