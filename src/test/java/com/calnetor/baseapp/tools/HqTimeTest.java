/*
 * Checks HqTime, a repeating alarm made from a callback and a period in milliseconds: run() starts
 * it, isRun() reports it and stopTime() ends it. Alarms are expected on the thread that created
 * HqTime, delivered through the Robolectric main looper, which the tests drive by hand with idle
 * calls and sleeps.
 */
package com.calnetor.baseapp.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnetor.common.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HqTimeTest {

    @Test
    public void alarmsRunOnTheCreatingThreadUntilStopped() throws Exception {
        final AtomicInteger alarms = new AtomicInteger();
        final Thread main = Thread.currentThread();
        // The callback asserts it runs on the test thread; the 20 ms period gives at least two
        // alarms well within idleUntil's limit.
        HqTime time = new HqTime(() -> {
            assertEquals(main, Thread.currentThread());
            alarms.incrementAndGet();
        }, 20);

        time.run();
        assertTrue(time.isRun());
        assertTrue(LocalServer.Companion.idleUntil(() -> alarms.get() >= 2));

        time.stopTime();
        assertFalse(time.isRun());
        Thread.sleep(40); // a timer run already under way when stopped may still post once
        shadowOf(Looper.getMainLooper()).idle();
        // Counted once the late post has been drained; the following 100 ms, five periods, must
        // add nothing.
        int afterStop = alarms.get();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(afterStop, alarms.get());
    }

    @Test
    public void aTickAlreadyQueuedWhenStoppedDoesNotRing() throws Exception {
        final AtomicInteger alarms = new AtomicInteger();
        // A one-minute period, so only the immediate first tick can fall within the test.
        HqTime time = new HqTime(alarms::incrementAndGet, 60_000);
        time.run(); // the first tick comes at once, from the timer's thread
        long deadline = System.nanoTime() + 5_000_000_000L;
        // Waits up to 5 s for the first tick to be posted to the main looper from the timer
        // thread, without running it.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.nanoTime() < deadline) {
            Thread.sleep(5);
        }
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        // Stopping while that tick is still queued must keep it from calling the callback when the
        // looper runs it next.
        time.stopTime();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alarms.get());
    }
}
