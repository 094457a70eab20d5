/*
 * Checks tracking under Robolectric. A click track is stored in the track database, posted on the
 * bus to a registered listener and recorded by the HinaCloud, Sensors and Umeng SDKs. Exposures
 * honour a once-per-day check, and the debug screens list what is stored. setUp runs RxJava's io
 * work on the calling thread and resets routing. It then initialises tracking and the three SDKs
 * and empties the track database and each SDK's RECORDED list, which outlive a test in this JVM.
 * tearDown unregisters the listener and resets RxJava's plugins, so later tests get real
 * schedulers.
 */
package com.calnetor.common.tracking;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common.TestRouter;
import com.calnetor.common.net.Environment;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common.tracking.bean.ExposureTrackInfo;
import com.calnetor.common.tracking.dao.DaoManager;
import com.calnetor.common.tracking.dao.TrackEntity;
import com.calnetor.common.tracking.event.TrackEvent;
import com.calnetor.common.tracking.ui.TrackListActivity;
import com.calnetor.common.tracking.ui.tool.TrackDebugToolActivity;
import com.calnetor.common.tracking.ui.track.TrackPageActivity;
import com.calnetor.common.tracking.ui.upload.TrackUploadActivity;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.google.android.material.tabs.TabLayout;
import com.hina.analytics.HinaCloudSDK;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Tracking: a click is stored, posted on the bus and handed to the analytics SDKs; exposures of one
 * id count once a day; the debug screens list the stored tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    public static class EventListener {
        final List<TrackEvent> events = new ArrayList<>();

        @Subscribe
        public void onTrack(TrackEvent event) {
            events.add(event);
        }
    }

    /**
     * One listener per test instance, registered in setUp and unregistered in tearDown.
     */
    private final EventListener listener = new EventListener();

    /** The Sensors server address the app hands to initSensors: one on this machine. */
    private static final String SA_URL = "http://127.0.0.1:8106/sa?project=default";

    @Before
    public void setUp() throws Exception {
        // Trampoline runs io work at once on the calling thread, so a store or query is finished
        // when the next statement runs.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        TestRouter.init(app);
        // Tracking is initialised before the SDK inits, which chain off one another.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null);
        Tracking.INSTANCE.initHinaCloud(app, Environment.PRD, true)
                .initSensors(app, SA_URL, true)
                .initUmeng(app, "test", "key", true);
        // the database outlives a test in this JVM
        DaoManager.getTrackDao().deleteAll();
        // Cleared after the inits, so entries the SDKs recorded while starting do not count in the
        // checks.
        HinaCloudSDK.RECORDED.clear();
        SensorsDataAPI.RECORDED.clear();
        MobclickAgent.RECORDED.clear();
        BusManager.getBus().register(listener);
    }

    @After
    public void tearDown() {
        BusManager.getBus().unregister(listener);
        RxJavaPlugins.reset();
    }

    private static ClickTrackInfo click() {
        // Module 5, page 16 and click 2 make the event id C_5_16_2 checked below.
        return new ClickTrackInfo.Builder().setModuleId(5).setPageId(16).setClickId(2)
                .setName("发送验证码").setInfo("{\"id\":7}").build();
    }

    @Test
    public void clickIsStoredPostedAndHandedToTheSdks() {
        Tracking.INSTANCE.getHelper().clickTrack(click());
        // Idles the main looper so that any work posted there has run before the checks.
        ShadowLooper.idleMainLooper();

        // Clicks are read back with type 2 here and exposures with type 3 below.
        List<TrackEntity> stored = Tracking.INSTANCE.getHelper().queryAllTrackByType(2, true);
        assertEquals(1, stored.size());
        assertEquals("发送验证码", stored.get(0).getCName());
        assertEquals(1, listener.events.size());
        // The id joins a C prefix with the module, page and click ids, so 5, 16 and 2 give
        // C_5_16_2. The info JSON arrives unchanged as the info param.
        assertEquals("C_5_16_2", listener.events.get(0).getEventId());
        assertEquals("{\"id\":7}", listener.events.get(0).getParamMap().get("info"));

        assertTrue(HinaCloudSDK.RECORDED.contains("C_5_16_2 {\"id\":7}"));
        // "id" is a reserved field of Sensors, so it is sent as sc_id
        assertTrue(SensorsDataAPI.RECORDED.contains("C_5_16_2 {\"sc_id\":7}"));
        // Umeng gets one entry beginning with the event id; what follows the id is not pinned down
        // here.
        assertEquals(1, MobclickAgent.RECORDED.size());
        assertTrue(MobclickAgent.RECORDED.get(0).startsWith("C_5_16_2 "));
    }

    @Test
    public void sensorsStartsWithTheServerAddressItIsGiven() {
        // setUp cleared the entry the first initSensors recorded, so this call leaves exactly one,
        // carrying the address given in setUp.
        Tracking.INSTANCE.getSensors().initSensors();
        assertEquals("[start " + SA_URL + "]", SensorsDataAPI.RECORDED.toString());
    }

    @Test
    public void clickWithoutIdsIsDropped() {
        // A click with a name but no module, page or click id is not stored and reaches no SDK.
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder().setName("x").build());
        assertEquals(0, Tracking.INSTANCE.getHelper().queryAllTrackByType(2, true).size());
        assertTrue(HinaCloudSDK.RECORDED.isEmpty());
    }

    @Test
    public void exposureOfOneIdCountsOncePerDay() {
        ExposureTrackInfo info = new ExposureTrackInfo.Builder().setModuleId(3).setPageId(1).setcTag(4)
                .setcName("卡片").setInfo("{\"id\":\"a1\"}").build();
        // Traced: the first checked add is kept, and the second is dropped as the same id on the
        // same day. The unchecked third add is kept, so type 3 holds 2.
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(info, true);
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(info, true);
        // without the daily check both are kept
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(info);
        assertEquals(2, Tracking.INSTANCE.getHelper().queryAllTrackByType(3, true).size());
    }

    @Test
    public void trackScreensListTheStoredTracks() {
        Tracking.INSTANCE.getHelper().clickTrack(click());

        // The list screen has three tabs with clicks at index 1; selecting page 1 and idling loads
        // it, and the pager's child 1 is the click list.
        TrackListActivity list = Robolectric.buildActivity(TrackListActivity.class).setup().get();
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("点击事件", tabs.getTabAt(1).getText().toString());
        ViewPager pager = list.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView clicks = (RecyclerView) pager.getChildAt(1);
        assertEquals(1, clicks.getAdapter().getItemCount());

        TrackDebugToolActivity tool = Robolectric.buildActivity(TrackDebugToolActivity.class).setup().get();
        ((EditText) tool.findViewById(R.id.et_input)).setText("c_5_16_2");
        // The lowercase id still finds the stored C_5_16_2 track.
        tool.findViewById(R.id.btn_watch).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView found = tool.findViewById(R.id.recyclerView);
        assertEquals(1, found.getAdapter().getItemCount());

        ((EditText) tool.findViewById(R.id.et_input)).setText("C_9_9_9");
        // An id with no stored track shows the not-found text in the result view.
        tool.findViewById(R.id.btn_watch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("未查询到埋点信息", ((TextView) tool.findViewById(R.id.tv_result)).getText().toString());

        TrackPageActivity pages = Robolectric.buildActivity(TrackPageActivity.class).setup().get();
        assertEquals(3, ((TabLayout) pages.findViewById(R.id.tabLayout)).getTabCount());

        // The upload screen lists no rows for this test's stored click.
        TrackUploadActivity uploads = Robolectric.buildActivity(TrackUploadActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) uploads.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
