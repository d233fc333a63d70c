// Stand-in for a Play-services ads view host and its listener (may be null).
package com.google.android.gms.internal.ads;

public class AdViewHost {
    public HostListener listener;
}
