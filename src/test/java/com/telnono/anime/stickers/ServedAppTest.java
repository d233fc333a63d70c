/*
 * Base class for tests that need the app talking to a local StickerApiServer. Before each test it
 * sets the shared AppContextHolder, starts the server and saves the server's base URL as the app's
 * "api_base_url" setting; after each test it stops the server. stickerScreen() opens the sticker
 * screen on FavoritesTest's pack for that URL.
 */
package com.telnono.anime.stickers;

import android.app.Application;
import android.content.Intent;
import com.telnono.anime.stickers.activity.StickerActivity;
import holder.AppContextHolder;
import org.junit.After;
import org.junit.Before;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import standin.api.StickerApiServer;

/** The app pointed at the stand-in sticker API. */
public abstract class ServedAppTest {
    final Application app = RuntimeEnvironment.getApplication();
    final StickerApiServer server = new StickerApiServer();
    String base;

    @Before
    public void serve() throws Exception {
        // The holder is replaced before each test so code that reads it gets this test's
        // application.
        AppContextHolder.instance = new AppContextHolder(app);
        // The base URL returned by start() is kept for subclasses that build pack and file URLs.
        base = server.start();
        // commit writes synchronously, so the URL is stored before any activity is built.
        app.getSharedPreferences("settings", 0).edit().putString("api_base_url", base).commit();
    }

    @After
    public void stopServing() {
        server.stop();
    }

    ActivityController<StickerActivity> stickerScreen() {
        return Robolectric.buildActivity(StickerActivity.class,
                new Intent(app, StickerActivity.class).putExtra("pack", FavoritesTest.pack(base))).setup();
    }
}
