// Stand-in for Glide's RequestBuilder: load(url) then into(imageView) downloads and decodes the
// image off the main thread and sets it on the main thread; a failed load leaves the view as it was.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder<T> {
    private static final ExecutorService LOADERS = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private String url;

    /**
     * The Glide instance, manager, resource class and context are all ignored in this stub.
     */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
    }

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    /**
     * No memory or disk cache, no placeholder and no cancelling of an earlier load into the same
     * view here, unlike Glide.
     */
    public void into(ImageView view) {
        final String source = url;
        LOADERS.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + source + ": " + e);
            }
        });
    }
}
