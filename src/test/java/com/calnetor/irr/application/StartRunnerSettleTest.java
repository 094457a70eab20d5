package com.calnetor.irr.application;

import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertTrue;

/** The start's settle goes on though a task posts itself again at once, and the clock moves. */
@RunWith(RobolectricTestRunner.class)
public class StartRunnerSettleTest {

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final AtomicInteger mRuns = new AtomicInteger();
    private final Runnable mAgain = new Runnable() {
        @Override
        public void run() {
            mRuns.incrementAndGet();
            mMain.post(this);
        }
    };

    @After
    public void tearDown() {
        mMain.removeCallbacks(mAgain);
        System.clearProperty("start.wait");
    }

    @Test
    public void settleReturnsAndRunsDelayedTasksThoughATaskRepostsItself() throws Exception {
        AtomicBoolean later = new AtomicBoolean();
        mMain.post(mAgain);
        mMain.postDelayed(() -> later.set(true), 500);
        System.setProperty("start.wait", "1");

        StartRunner.settle();

        assertTrue(mRuns.get() > StartRunner.TASKS_A_STEP);
        assertTrue(later.get());
    }
}
