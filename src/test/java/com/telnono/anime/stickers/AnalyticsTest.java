/*
 * Tests the analytics path two ways: an anime tap must log one select_content event to the
 * measurement service, and AppMeasurementBridge calls must reach that service and return its
 * answers. The last test checks that those answers come back within bounded waits while the
 * service is busy.
 */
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
import com.google.android.gms.internal.measurement.MeasurementService;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends ServedAppTest {
    final MeasurementService service = FirebaseAnalytics.getInstance(app).service;
    /**
     * The bridge wraps the service held by FirebaseAnalytics for this app, so events from the app
     * and from the bridge share one list.
     */
    final AppMeasurementBridge bridge = new AppMeasurementBridge(service);

    /** The only event's params, once the service has run its tasks. */
    Bundle selectContent() {
        assertNotNull(bridge.getAppInstanceId());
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
        // The category tap tags the event with content type click_category.
        assertEquals("click_category", selectContent().getString(FirebaseAnalytics.Param.CONTENT_TYPE));
    }

    @Test
    public void bridgeCallsReachTheServiceAndAnswer() {
        Bundle screen = new Bundle(), property = new Bundle();
        screen.putString("screen_name", "Home");
        screen.putString("screen_class", "Main");
        bridge.logEvent("app", "screen_view", screen);
        property.putString("name", "level");
        property.putString("value", "3");
        bridge.setConditionalUserProperty(property);
        bridge.beginAdUnitExposure("unit");
        bridge.endAdUnitExposure("unit");
        assertEquals(bridge.getAppInstanceId(), bridge.getAppInstanceId());
        // Screen name and class come from the screen_view event logged above; the GMP app id reads
        // as the package name.
        assertEquals("Home Main com.telnono.anime.stickers", bridge.getCurrentScreenName() + " " + bridge.getCurrentScreenClass() + " " + bridge.getGmpAppId());
        assertEquals("screen_view", service.events.get(0).getString("name"));
        // Begin and end exposure leave an entry for the unit.
        assertTrue(service.exposureMillis.containsKey("unit"));
        // Querying with lev still returns level=3, and one conditional property is stored.
        assertEquals("{level=3} 1", bridge.getUserProperties(null, "lev", false) + " " + bridge.getConditionalUserProperties(null, null).size());
        bridge.clearConditionalUserProperty(null, "level", null);
        // A further getter call after the clear, so the removal has been applied before counting.
        bridge.getAppInstanceId();
        assertEquals(0, bridge.getConditionalUserProperties(null, null).size());
        // The left call runs first, so each new event id is one more than the last.
        assertEquals(bridge.generateEventId() + 1, bridge.generateEventId());
        assertEquals(25, bridge.getMaxUserProperties("app"));
    }

    @Test
    public void resultsWaitOnlyUpToTheirTimeouts() {
        // Keeps the service's worker parked for 300 ms, so results needing it cannot arrive in
        // time.
        service.execute(() -> LockSupport.parkNanos(300_000_000L));
        long start = System.nanoTime();
        assertNull(bridge.getGmpAppId());
        long waited = (System.nanoTime() - start) / 1_000_000;
        // The wait must end well before the 300 ms block, showing getGmpAppId gave up on its own
        // timeout.
        assertTrue(waited >= 45 && waited < 280);
        assertNotNull(bridge.getAppInstanceId());
    }
}
