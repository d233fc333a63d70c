// Stand-in for Glide's entry point (b_2): one instance whose retriever s hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    private static b_2 instance;
    public final Retriever s = new Retriever();

    b_2() {
    }

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public final class Retriever {
        public o b(Context context) {
            return new o(b_2.this, context);
        }

        public RequestManager c(Context context) {
            return new RequestManager(b_2.this, context);
        }
    }
}
