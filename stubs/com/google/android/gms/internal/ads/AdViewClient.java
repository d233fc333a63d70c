// Stand-in for the Play-services banner client: its remote ad manager once an ad is loaded.
package com.google.android.gms.internal.ads;

public class AdViewClient {
    public RemoteAdManager manager;
}
