// Stand-in for Glide's RequestManager (o): o is the Glide instance, p the context.
package com.bumptech.glide;

import android.content.Context;

public class o {
    public final b_2 o;
    public final Context p;

    public o(b_2 glide, Context context) {
        this.o = glide;
        this.p = context;
    }
}
