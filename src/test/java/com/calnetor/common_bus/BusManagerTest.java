/*
 * Robolectric tests of the shared event bus from BusManager.getBus(). A subscriber's @Subscribe
 * methods are picked by the event's class and run on the thread their ThreadMode names. Default
 * handlers run inline when the post comes from the main thread and are queued to the main looper
 * when it comes from elsewhere. IO and COMPUTATION handlers run on background threads. Each test
 * registers the same Subscriber and tearDown unregisters it, so the global bus carries no
 * subscriber into the next test.
 */
package com.calnetor.common_bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnetor.common_bus.event.AppPushTagAddEvent;
import com.calnetor.common_bus.event.BaseEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BusManagerTest {
    /**
     * A concrete subclass of BaseEvent, so handlers taking TextEvent can be told apart from the
     * base type.
     */
    static class TextEvent extends BaseEvent<String> {
        TextEvent(String content) {
            super(content);
        }
    }

    static class BaseSubscriber {
        /**
         * Thread-safe lists, because the IO and COMPUTATION handlers write from background threads
         * while the test thread reads.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        final List<Thread> threads = new CopyOnWriteArrayList<>();
        /**
         * Counts one per background handler; the off-main-thread test waits on it.
         */
        final CountDownLatch background = new CountDownLatch(2);

        @Subscribe
        public void onText(TextEvent event) {
            calls.add("base:" + event.getContent());
        }
    }

    static class Subscriber extends BaseSubscriber {
        @Override
        @Subscribe
        public void onText(TextEvent event) {
            calls.add("main:" + event.getContent());
            threads.add(Thread.currentThread());
        }

        /**
         * A private handler and a package-private one both receive the event, so the bus finds
         * annotated methods whatever their access.
         */
        @Subscribe(threadMode = ThreadMode.IO)
        private void onTagIo(AppPushTagAddEvent event) {
            calls.add("io");
            threads.add(Thread.currentThread());
            background.countDown();
        }

        @Subscribe(threadMode = ThreadMode.COMPUTATION)
        void onTagComputation(AppPushTagAddEvent event) {
            calls.add("computation");
            threads.add(Thread.currentThread());
            background.countDown();
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @After
    public void tearDown() {
        BusManager.getBus().unregister(subscriber);
    }

    @Test
    public void mainThreadDeliveryIsSynchronousOnMainAndQueuedFromOtherThreads() throws Exception {
        BusManager.getBus().register(subscriber);
        BusManager.getBus().post(new TextEvent("a"));
        // Delivered once, to the override only, before post returns.
        assertEquals(List.of("main:a"), subscriber.calls);

        // Posting from a second thread does not run the handler there. After join the count is
        // still 1 until the main looper is idled, and the handler then runs on the main thread.
        Thread poster = new Thread(() -> BusManager.getBus().post(new TextEvent("b")));
        poster.start();
        poster.join();
        assertEquals(1, subscriber.calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main:a", "main:b"), subscriber.calls);
        assertEquals(Looper.getMainLooper().getThread(), subscriber.threads.get(1));
    }

    @Test
    public void ioAndComputationRunOffTheMainThread() throws Exception {
        BusManager.getBus().register(subscriber);
        BusManager.getBus().post(new AppPushTagAddEvent(new String[]{"t"}));
        // Both handlers count the latch down, so await returns true once each has run, or false
        // after five seconds.
        assertTrue(subscriber.background.await(5, TimeUnit.SECONDS));
        assertTrue(subscriber.calls.containsAll(List.of("io", "computation")));
        for (Thread thread : subscriber.threads) {
            assertNotEquals(Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void deliversByExactClassAndNotAfterUnregister() throws Exception {
        BusManager.getBus().register(subscriber);
        // A plain BaseEvent matches no handler here, since every handler takes TextEvent or
        // AppPushTagAddEvent.
        BusManager.getBus().post(new BaseEvent<>("other type"));
        Thread poster = new Thread(() -> BusManager.getBus().post(new TextEvent("queued")));
        poster.start();
        poster.join();
        // Unregistering also drops the delivery already queued on the main looper.
        BusManager.getBus().unregister(subscriber);
        shadowOf(Looper.getMainLooper()).idle();
        // After unregister, a post from the main thread reaches nothing either, so calls stays
        // empty across all three posts.
        BusManager.getBus().post(new TextEvent("late"));
        assertTrue(subscriber.calls.isEmpty());
    }
}
