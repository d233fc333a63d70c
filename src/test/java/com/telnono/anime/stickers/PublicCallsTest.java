/*
 * Checks several public entry points by calling them directly and asserting on what comes back.
 * The two loader proxies return IObjectWrapper values, and module() unwraps each one to a Module
 * so the test can compare the fields that record the call. The thread part first checks
 * NamedThreadFactory on a real thread. It then runs ThreadPriorityRunnable against an AdViewHost
 * whose main-looper work only happens when the test idles the looper or moves its clock on.
 * TextMath is checked on one fixed input each.
 */
package com.telnono.anime.stickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.dynamite.*;
import app.view.TextMath;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdViewHost;
import com.google.android.gms.internal.ads.TaskHostListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.dynamite.DynamiteLoader;
import standin.dynamite.DynamiteLoader.Module;
import threads.NamedThreadFactory;
import threads.ThreadPriorityRunnable;
import com.google.android.gms.dynamic.IObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    /**
     * Casts the returned wrapper to ObjectWrapper and reads its wrapped field as a Module, so any
     * other wrapper type or payload fails here with ClassCastException.
     */
    static Module module(IObjectWrapper wrapper) {
        return (Module) ((ObjectWrapper) wrapper).wrapped;
    }

    @Test
    public void dynamiteLoaderProxies() throws Exception {
        DynamiteLoaderProxy proxy = new DynamiteLoaderProxy(new DynamiteLoader(DynamiteLoader.V1));
        Module m = module(proxy.createModule(new ObjectWrapper("ctx"), "ads", 3));
        // Joining code, context, name and version into one string lets one assertion report all
        // four fields; the V1 proxy's createModule is expected to record code 4 and echo "ctx",
        // "ads" and 3.
        assertEquals("4 ctx ads 3", m.code + " " + m.context + " " + m.name + " " + m.version);
        assertEquals(2, module(proxy.loadModule(new ObjectWrapper("ctx"), "ads", 1)).code);
        m = module(proxy.createModuleWithFlag(new ObjectWrapper("ctx"), "maps", true, 42L));
        assertTrue(m.code == 7 && m.flag && m.value == 42L);
        m = module(proxy.createModuleWithContext(new ObjectWrapper("ctx"), "x", 5, new ObjectWrapper("other")));
        assertEquals("8 other", m.code + " " + m.extra);
        DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(new DynamiteLoader(DynamiteLoader.V2));
        m = module(v2.createModuleV2(new ObjectWrapper("ctx"), "ads", 7, new ObjectWrapper("other")));
        assertEquals("3 7 other", m.code + " " + m.version + " " + m.extra);
        // The V2 load call is given null as its last wrapper and must still record code 2.
        assertEquals(2, module(v2.loadModuleV2(new ObjectWrapper("ctx"), "ads", 7, null)).code);
    }

    @Test
    public void threadFactoryAndBothRunnableKinds() throws Exception {
        AtomicInteger ran = new AtomicInteger();
        Thread t = new NamedThreadFactory("worker").newThread(ran::incrementAndGet);
        assertEquals("worker", t.getName());
        t.start();
        // The two-second timeout bounds the wait, so a thread that never runs fails the next
        // assertion instead of hanging the test.
        t.join(2000);
        assertEquals(1, ran.get());
        AdViewHost host = new AdViewHost();
        // Runs before the test has assigned any listener to the host; it asserts nothing, so it
        // only has to return without throwing.
        new ThreadPriorityRunnable(host).run();
        TaskHostListener listener = new TaskHostListener();
        listener.task.stopped = true;
        host.listener = listener;
        // Two runs with the listener attached: they clear the task's stopped flag, and their
        // effects wait on the main looper.
        new ThreadPriorityRunnable(host).run();
        new ThreadPriorityRunnable(host).run();
        assertFalse(listener.task.stopped);
        // Idling runs only what is due now, which brings the listener's event count to 2 but
        // leaves the task's runs at 0, so that work is delayed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, listener.events);
        assertEquals(0, listener.task.runs);
        // Moving the looper clock on by 250 ms lets the delayed work run, and only one task run is
        // expected, not one per runnable run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(1, listener.task.runs);
    }

    @Test
    public void textMath() {
        // With inputs 7, 3, 2 and 1 the expected result is 11.
        assertEquals(11, TextMath.scaleAndOffset(7, 3, 2, 1));
        // An empty builder plus "a", "b" and "c" must give "abc".
        assertEquals("abc", TextMath.concatThree(new StringBuilder(), "a", "b", "c"));
    }
}
