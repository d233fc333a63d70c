// Stand-in for Glide under its full name; Glide.b(context) is b_2.b.
package com.bumptech.glide;

public final class Glide extends b_2 {
    private Glide() {
    }
}
