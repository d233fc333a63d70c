/*
 * Brings up the StickerApiServer and commits its base URL under "api_base_url" in the "settings"
 * preferences before MainActivity is built, so the value is already stored when setup() runs
 * create, start and resume. The main looper is then pumped by hand while loading() polls the view
 * tree. Once the wait ends, printTexts() walks the same tree and the decor view is drawn into a
 * PNG. The server stays up for the whole capture and is stopped last.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telnono.anime.stickers.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.api.StickerApiServer;

/**
 * The app's start under Robolectric, its host here (not a test): serves the stand-in sticker API on
 * loopback, points the app's API setting at it, launches the launcher activity, waits until the
 * first tab has loaded, then prints the screen's visible texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StickerApiServer server = new StickerApiServer();
        String baseUrl = server.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("api_base_url", baseUrl).commit();

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The loop runs at most 200 rounds of 50 ms, about 10 seconds. The sleep lets work off the
        // main thread progress, and idle() then runs what that work posted. If loading never
        // clears, the screen is captured as it stands.
        for (int i = 0; i < 200 && loading(root); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen texts:");
        printTexts(root);
        // createBitmap throws for a zero width or height, so this needs the decor view to have
        // been laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * True when any shown ViewFlipper displays child 0, which is taken as its loading page. A
     * flipper's own children are not searched, and a tree with no shown flipper gives false, which
     * ends the wait at once.
     */
    private static boolean loading(View view) {
        if (view instanceof ViewFlipper && view.isShown()) {
            return ((ViewFlipper) view).getDisplayedChild() == 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (loading(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prints depth first in child order, skipping any hidden subtree and any TextView, buttons
     * included, whose text is empty or which has no area on screen.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
