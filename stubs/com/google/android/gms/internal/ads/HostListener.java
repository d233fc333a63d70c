// Stand-in for the Play-services ads view host listener.
package com.google.android.gms.internal.ads;

public interface HostListener {
    void onEvent();
}
