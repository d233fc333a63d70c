// Stand-in for Glide's RequestManager under its full name.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager extends o {
    public RequestManager(b_2 glide, Context context) {
        super(glide, context);
    }
}
