// Stand-in for the Play-services ads entry point; initialising is f4.m.a.
package com.google.android.gms.ads;

public class MobileAds extends f4.m {
}
