/*
 * Robolectric tests that build the debug tool's activities and drive them as a user would. The
 * network detail screen lays a logged request out as rows. The search screen posts its key on the
 * shared bus and finishes. The debug screen's first view is its console button. Log lines reach a
 * registered receiver only between open() and close().
 */
package com.calnetor.common.whoseyourdaddy;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.common.TestRouter;
import com.calnetor.common.whoseyourdaddy.common.search.WydSearchActivity;
import com.calnetor.common.whoseyourdaddy.common.search.WydSearchEvent;
import com.calnetor.common.whoseyourdaddy.debug.MainActivity;
import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.common.whoseyourdaddy.net.WydNetDetailActivity;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg;
import com.calnetor.whoseyourdaddy_api.msg.IwydMsgReceiver;
import com.calnetor.whoseyourdaddy_api.msg.WydLocalLogLevelEnum;
import com.calnetor.whoseyourdaddy_api.msg.WydLocalLogMsg;
import com.calnetor.whoseyourdaddy_api.msg.WydNetLogMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The debug tool's screens and its log: the network detail rows, the search hand-off and the log
 * lines that reach the open tool.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolTest {

    @Test
    public void netDetailShowsTheExchangeAsRows() {
        // The message travels whole as an Intent extra under WYD_NET_DETAIL_DATA. setup() takes
        // the activity through to resumed, so the rows exist before they are read.
        WydNetLogMsg msg = new WydNetLogMsg();
        msg.setUrl("https://gw.service.example/api/list?page=1");
        msg.setMethod("GET");
        msg.setStatus("200");
        msg.setResponse("{\"code\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WydNetDetailActivity.class);
        intent.putExtra(WydNetDetailActivity.WYD_NET_DETAIL_DATA, msg);
        WydNetDetailActivity activity = Robolectric.buildActivity(WydNetDetailActivity.class, intent).setup().get();

        LinearLayout container = activity.findViewById(R.id.ll_container);
        // three headers and ten rows
        assertEquals(13, container.getChildCount());
        View urlRow = container.getChildAt(1);
        // The test URL is 42 characters, which is under the 50-character preview, so substring(0,
        // 42) is the whole URL and the row shows it uncut.
        assertEquals("URL", ((TextView) urlRow.findViewById(R.id.tv_title)).getText().toString());
        // the row previews the first 50 characters
        assertEquals(msg.getUrl().substring(0, 42), ((TextView) urlRow.findViewById(R.id.tv_value)).getText().toString());
    }

    /**
     * Collects each WydSearchEvent key the bus delivers, in arrival order, so the test can compare
     * the list as a string.
     */
    public static class SearchListener {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void onSearch(WydSearchEvent event) {
            keys.add(event.getKey());
        }
    }

    @Test
    public void searchHandsTheKeyOnAndCloses() {
        SearchListener listener = new SearchListener();
        // The bus from BusManager.getBus() is shared across tests, so the finally block
        // unregisters the listener even when an assertion fails.
        BusManager.getBus().register(listener);
        try {
            WydSearchActivity activity = Robolectric.buildActivity(WydSearchActivity.class).setup().get();
            ((EditText) activity.findViewById(R.id.et_search)).setText("list");
            activity.findViewById(R.id.btn_search).performClick();
            // Idling the main looper runs whatever the click queued there before the key list and
            // the finishing state are read.
            ShadowLooper.idleMainLooper();
            assertEquals("[list]", listener.keys.toString());
            assertTrue(activity.isFinishing());
        } finally {
            BusManager.getBus().unregister(listener);
        }
    }

    @Test
    public void debugScreenOpensWithItsConsoleButton() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content frame's first child is the activity's root LinearLayout, and its first child
        // must be a TextView carrying the console label.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView button = (TextView) root.getChildAt(0);
        assertEquals("打开控制台", button.getText().toString());
    }

    @Test
    public void logLinesReachTheOpenToolOnly() {
        Application app = RuntimeEnvironment.getApplication();
        WhoseYourDaddy.INSTANCE.init(app, false, true);
        final List<IwydMsg> got = new ArrayList<>();
        // The receiver is registered for WydLocalLogMsg only and records every message it is
        // handed; onClear stays empty because the test never clears.
        WhoseYourDaddy.Companion.getMsgCenter().registerReceive(WydLocalLogMsg.class, new IwydMsgReceiver() {
            @Override
            public void onNewMsg(IwydMsg msg) {
                got.add(msg);
            }

            @Override
            public void onClear() {
            }
        });

        // Before open() the tool is not running, so even after the main looper drains, nothing has
        // reached the receiver.
        DYLog.i("before", "not shown");
        ShadowLooper.idleMainLooper();
        assertTrue(got.isEmpty());

        // Overlay drawing is allowed before open(), after which the test expects the tool to be
        // running.
        ShadowSettings.setCanDrawOverlays(true);
        WhoseYourDaddy.INSTANCE.open();
        // A newly created WydServiceImpl reports the running state, so that state is held outside
        // any one instance.
        assertTrue(new WydServiceImpl().isRunning());
        DYLog.e("net", "timeout");
        // Log lines are handed over through the main looper, so it is idled before counting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        WydLocalLogMsg msg = (WydLocalLogMsg) got.get(0);
        assertEquals(WydLocalLogLevelEnum.ERROR, msg.getLevel());
        assertEquals("net", msg.getTag());
        assertEquals("timeout", msg.getMessage());

        WhoseYourDaddy.INSTANCE.close();
        // After close() a fresh WydServiceImpl sees the tool stopped again.
        assertFalse(new WydServiceImpl().isRunning());
    }
}
