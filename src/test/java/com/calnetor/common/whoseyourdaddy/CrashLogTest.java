/*
 * Checks the crash log under Robolectric. An exception handed to DyCrashHelper is saved to the
 * crash database, returned by CrashServiceImpl and listed by the crash screens, and the list
 * screen's clear button empties it. setUp remembers the default uncaught-exception handler,
 * initialises WhoseYourDaddy and empties the crash table, which outlives a test in this JVM.
 * tearDown puts the handler back, because crash() replaces it.
 */
package com.calnetor.common.whoseyourdaddy;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common.whoseyourdaddy.crash.DyCrashHelper;
import com.calnetor.common.whoseyourdaddy.crash.detail.DYCrashDetailActivity;
import com.calnetor.common.whoseyourdaddy.crash.main.DYCrashActivity;
import com.calnetor.whoseyourdaddy_api.crash.CrashInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The crash log: an uncaught exception is kept, listed by the crash service and the crash
 * screens, and cleared from the list screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {

    /**
     * The default handler in place before the test, restored in tearDown.
     */
    private Thread.UncaughtExceptionHandler previous;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        previous = Thread.getDefaultUncaughtExceptionHandler();
        WhoseYourDaddy.INSTANCE.init(app, false, true);
        // the crash database outlives a test in this JVM
        WhoseYourDaddy.Companion.getDaoSession().getCrashDaoBeanDao().deleteAll();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    private void crash(String message) {
        // Cleared before the helper is built so that no handler installed by init or an earlier
        // test is in place while it handles the exception.
        Thread.setDefaultUncaughtExceptionHandler(null);
        DyCrashHelper helper = new DyCrashHelper(RuntimeEnvironment.getApplication());
        // The exception is passed to the helper directly, on a named thread object that is never
        // started; that name is saved as the thread info.
        helper.uncaughtException(new Thread("worker-1"), new IllegalStateException(message));
    }

    @Test
    public void uncaughtExceptionIsKeptAndListed() {
        crash("boom one");

        // blockingFirst waits for the first list the service emits.
        List<CrashInfoBean> list = new CrashServiceImpl().getCrashList().blockingFirst();
        assertEquals(1, list.size());
        CrashInfoBean info = list.get(0);
        assertEquals("worker-1", info.getThreadInfo());
        // No user is signed in, so the user field holds the not-signed-in text.
        assertEquals("未登录", info.getUser());
        assertTrue(info.getCrashInfo().contains("boom one"));

        DYCrashActivity activity = Robolectric.buildActivity(DYCrashActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.common_recycler_view);
        // Measuring and laying it out by hand at 1080 by 1920 makes the list bind its first row,
        // so getChildAt(0) exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView detail = rv.getChildAt(0).findViewById(R.id.tv_detail);
        assertTrue(detail.getText().toString().contains("boom one"));

        // Clearing empties both the adapter and the stored crashes.
        activity.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(0, new CrashServiceImpl().getCrashList().blockingFirst().size());
    }

    @Test
    public void detailScreenShowsTheCrashOfItsTime() {
        crash("boom two");
        // The stored crash's timestamp is what the detail screen's time extra must match.
        long time = new CrashServiceImpl().getCrashList().blockingFirst().get(0).getTimestamp();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DYCrashDetailActivity.class);
        intent.putExtra("time", time);
        DYCrashDetailActivity activity = Robolectric.buildActivity(DYCrashDetailActivity.class, intent).setup().get();
        String text = ((TextView) activity.findViewById(R.id.tv_time)).getText().toString();
        // The detail text holds labelled lines for the thread name and for the exception's class
        // and message.
        assertTrue(text.contains("进程信息：worker-1"));
        assertTrue(text.contains("闪退信息：java.lang.IllegalStateException: boom two"));
    }
}
