package com.telnono.anime.stickers;

import static com.telnono.anime.stickers.FavoritesTest.await;
import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import app.measurement.AppMeasurementBridge;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telnono.anime.stickers.activity.MainActivity;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import u5.k2_2;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends ServedAppTest {
    final k2_2 service = FirebaseAnalytics.getInstance(app).a;
    final AppMeasurementBridge bridge = new AppMeasurementBridge(service);

    /** The only event's params, once the service has run its tasks. */
    Bundle selectContent() {
        assertNotNull(bridge.j());
        assertEquals(1, service.events.size());
        assertEquals("select_content", service.events.get(0).getString("name"));
        return service.events.get(0).getBundle("params");
    }

    @Test
    public void tappingAnAnimeLogsSelectContent() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.viewPager.setCurrentItem(1);
        RecyclerView list = home.viewPager.getChildAt(1).findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        assertEquals("click_category", selectContent().getString(FirebaseAnalytics.Param.CONTENT_TYPE));
    }

    @Test
    public void bridgeCallsReachTheServiceAndAnswer() {
        Bundle screen = new Bundle(), property = new Bundle();
        screen.putString("screen_name", "Home");
        screen.putString("screen_class", "Main");
        bridge.f("app", "screen_view", screen);
        property.putString("name", "level");
        property.putString("value", "3");
        bridge.b(property);
        bridge.R("unit");
        bridge.h("unit");
        assertEquals(bridge.j(), bridge.j());
        assertEquals("Home Main com.telnono.anime.stickers", bridge.d() + " " + bridge.e() + " " + bridge.g());
        assertEquals("screen_view", service.events.get(0).getString("name"));
        assertTrue(service.exposureMillis.containsKey("unit"));
        assertEquals("{level=3} 1", bridge.c(null, "lev", false) + " " + bridge.a(null, null).size());
        bridge.j0(null, "level", null);
        bridge.j();
        assertEquals(0, bridge.a(null, null).size());
        assertEquals(bridge.p() + 1, bridge.p());
        assertEquals(25, bridge.v0("app"));
    }

    @Test
    public void resultsWaitOnlyUpToTheirTimeouts() {
        service.c(() -> LockSupport.parkNanos(300_000_000L));
        long start = System.nanoTime();
        assertNull(bridge.g());
        long waited = (System.nanoTime() - start) / 1_000_000;
        assertTrue(waited >= 45 && waited < 280);
        assertNotNull(bridge.j());
    }
}
