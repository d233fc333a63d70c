/*
 * Builds the sticker API's requests as Retrofit Call objects, each holding a path relative to the
 * configured base URL and a Gson target type. enqueue runs execute on a new thread. execute
 * resolves the URL, opens a connection of its own, sends one GET through CallServerInterceptor,
 * reads the whole body and posts the result to the main looper. A 2xx body becomes parsed JSON, or
 * a raw in-memory body when the type is null; any other status gives a null body. The socket is
 * closed whether execute returns or throws.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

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
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnection;
import okio.RealBufferedSource;

/**
 * The sticker API. Paths are resolved against the "api_base_url" setting, read on every call.
 */
public final class ApiClient {
    /**
     * Created lazily by getInstance, which is synchronized so two threads can't each create one.
     */
    private static ApiClient instance;
    private final Gson gson = new Gson();

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Call<List<StickerPack>> getStickerPacks(String category, int page) {
        // Example: category new and page 2 give the path packs/new?page=2, which execute resolves
        // against the base URL.
        return new HttpCall<>("packs/" + category + "?page=" + page, new TypeToken<List<StickerPack>>() {}.getType());
    }

    public Call<List<Anime>> getAnimes() {
        return new HttpCall<>("animes", new TypeToken<List<Anime>>() {}.getType());
    }

    public Call<List<StickerPack>> getPacks(String packId, int page) {
        return new HttpCall<>("category/" + packId + "?page=" + page, new TypeToken<List<StickerPack>>() {}.getType());
    }

    /** The body is read in full before the callback, so it can be read on the main thread. */
    public Call<ResponseBody> downloadFileWithUrl(String url) {
        // An absolute URL also works here, because new URL(base, path) in execute keeps an
        // absolute spec and ignores the base. A null type selects the raw-body branch.
        return new HttpCall<>(url, null);
    }

    /** One request on its own connection; a null type hands back the raw body. */
    final class HttpCall<T> implements Call<T>, Exchange.Call {
        final String path;
        final Type type;

        HttpCall(String path, Type type) {
            this.path = path;
            this.type = type;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            // The handler is created on the calling thread but bound to the main looper, so both
            // callbacks always run on the main thread.
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    Response<T> response = execute();
                    main.post(() -> callback.onResponse(this, response));
                } catch (Throwable t) {
                    main.post(() -> callback.onFailure(this, t));
                }
            }, "api-call").start();
        }

        @SuppressWarnings("unchecked")
        Response<T> execute() throws IOException {
            Context context = AppContextHolder.instance.context;
            // A saved base URL takes precedence over the string resource default.
            String base = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    .getString("api_base_url", context.getString(R.string.api_base_url));
            // Relative resolution: a base ending in /api/ with the path animes resolves to
            // .../api/animes. Without the final slash, the api segment itself would be replaced.
            URL url = new URL(new URL(base), path);
            // Headers are a flat list of names and values. Connection: close asks the server not
            // to keep the socket open, which fits one connection per call.
            Request request = new Request(url, "GET", Arrays.asList("Connection", "close"), null);
            // Port -1 means the URL named no port, so the scheme's default port is used.
            RealConnection connection = new RealConnection(url.getHost(), url.getPort() == -1 ? url.getDefaultPort() : url.getPort());
            try {
                Exchange exchange = new Exchange(this, new Http1Stream(connection));
                okhttp3.Response response = new CallServerInterceptor(false).intercept(new InterceptorChain(exchange, request));
                // The body is read in full even for error statuses, before finally closes the
                // socket.
                byte[] bytes = readAll(response.body.source().inputStream());
                // Any status outside 200 to 299, such as 404 or 301, gives a Response with a null
                // body instead of throwing.
                if (response.code / 100 != 2) {
                    return new Response<>(response.code, null);
                }
                if (type == null) {
                    // The raw body is rewrapped over the buffered bytes, so the caller can read it
                    // after the socket is gone.
                    return new Response<>(response.code, (T) new StreamResponseBody(response.header("Content-Type"),
                            bytes.length, new RealBufferedSource(new ByteArrayInputStream(bytes)::read)));
                }
                // The bytes are decoded as UTF-8 text, and Gson builds the type captured by the
                // TypeToken.
                return new Response<>(response.code, gson.fromJson(new String(bytes, StandardCharsets.UTF_8), type));
            } finally {
                // Runs on success, on an error status and on an exception alike.
                connection.socket.close();
            }
        }

        /** Once the response is read, the connection is let go. */
        @Override
        public void messageDone(Exchange exchange, boolean requestDone, boolean responseDone, IOException e) {
            // Only completion of the response side triggers the cancel; completion of the request
            // alone leaves the connection untouched.
            if (responseDone) {
                exchange.codec.cancel();
            }
        }
    }

    /**
     * Takes ownership of the stream and closes it even when copying fails. transferTo reads to end
     * of stream, so the whole body is held in memory.
     */
    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toByteArray();
        }
    }
}
