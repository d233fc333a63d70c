// Stand-in for Glide's RequestBuilder under its full name: load(url).into(imageView).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class RequestBuilder<T> extends n_2<T> {
    public RequestBuilder(b_2 glide, o requestManager, Class<T> resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    public RequestBuilder<T> load(String url) {
        z(url);
        return this;
    }

    public void into(ImageView view) {
        x(view);
    }
}
