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
        int afterStop = alarms.get();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(afterStop, alarms.get());
    }
}
