// Stand-in for Glide's entry point: one instance whose retriever hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static Glide instance;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    private Glide() {
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public final class RequestManagerRetriever {
        public RequestManager get(Context context) {
            // A new manager is made on every call here, unlike Glide, which reuses one per
            // activity, fragment or application.
            return new RequestManager(Glide.this, context);
        }
    }
}
