package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.network.body.a0_2;
import app.network.body.e0_2;
import app.network.body.g0_2;

import ba.b_2;
import ba.d0_2;
import ba.d_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnono.anime.stickers.R;
import com.telnono.anime.stickers.model.Anime;
import com.telnono.anime.stickers.model.StickerPack;

import holder.AppContextHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.jalvovia.interceptor.CallServerInterceptor;
import net.jalvovia.interceptor.Http1Stream;
import net.jalvovia.interceptor.InterceptorChain;
import net.jalvovia.interceptor.StreamResponseBody;

/**
 * The sticker API. Paths are resolved against the "api_base_url" setting, read on every call.
 */
public final class ApiClient {
    private static ApiClient instance;
    private final Gson gson = new Gson();

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public b_2<List<StickerPack>> getStickerPacks(String category, int page) {
        return new HttpCall<>("packs/" + category + "?page=" + page, new TypeToken<List<StickerPack>>() {}.getType());
    }

    public b_2<List<Anime>> getAnimes() {
        return new HttpCall<>("animes", new TypeToken<List<Anime>>() {}.getType());
    }

    public b_2<List<StickerPack>> getPacks(String packId, int page) {
        return new HttpCall<>("category/" + packId + "?page=" + page, new TypeToken<List<StickerPack>>() {}.getType());
    }

    /** The body is read in full before the callback, so it can be read on the main thread. */
    public b_2<g0_2> downloadFileWithUrl(String url) {
        return new HttpCall<>(url, null);
    }

    /** One request on its own connection; a null type hands back the raw body. */
    final class HttpCall<T> implements b_2<T>, n9.c_2.Call {
        final String path;
        final Type type;

        HttpCall(String path, Type type) {
            this.path = path;
            this.type = type;
        }

        @Override
        public void n(d_2<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    d0_2<T> response = execute();
                    main.post(() -> callback.b(this, response));
                } catch (Throwable t) {
                    main.post(() -> callback.a(this, t));
                }
            }, "api-call").start();
        }

        @SuppressWarnings("unchecked")
        d0_2<T> execute() throws IOException {
            Context context = AppContextHolder.instance.context;
            String base = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    .getString("api_base_url", context.getString(R.string.api_base_url));
            URL url = new URL(new URL(base), path);
            a0_2 request = new a0_2(url, "GET", Arrays.asList("Connection", "close"), null);
            n9.e_2 connection = new n9.e_2(url.getHost(), url.getPort() == -1 ? url.getDefaultPort() : url.getPort());
            try {
                n9.c_2 exchange = new n9.c_2(this, new Http1Stream(connection));
                e0_2 response = new CallServerInterceptor(false).a(new InterceptorChain(exchange, request));
                byte[] bytes = readAll(response.u.k().N());
                if (response.q / 100 != 2) {
                    return new d0_2<>(response.q, null);
                }
                if (type == null) {
                    return new d0_2<>(response.q, (T) new StreamResponseBody(response.b("Content-Type"),
                            bytes.length, new u9.t_2(new ByteArrayInputStream(bytes)::read)));
                }
                return new d0_2<>(response.q, gson.fromJson(new String(bytes, StandardCharsets.UTF_8), type));
            } finally {
                connection.f.close();
            }
        }

        /** Once the response is read, the connection is let go. */
        @Override
        public void c(n9.c_2 exchange, boolean requestDone, boolean responseDone, IOException e) {
            if (responseDone) {
                exchange.d.cancel();
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toByteArray();
        }
    }
}
