/*
 * Each test stubs the server, clears the shared search history so the screen opens with no
 * history, opens the search route and waits for served text. The first test checks a
 * recommendation's value, its frequency row, and that tapping it starts the card route. The second
 * submits a query through the editor's search action. It then checks that the results replace the
 * recommendations and take most of the height. tearDown closes the server.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto.MyDataList
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.modules.globalsearch.model.SearchHistoryDataManager
import org.junit.After
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.calnetor.common_view.widget.CEditText
import com.calnetor.irr.gongyong.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** The indicator search, as the data tab's search button opens it: with no history, the served recommendations show with their latest value and frequency, and a tap opens one's card. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotIndicatorSearchScreenTest {

    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun recommendationsShowAndOpen() {
        // One recommendation with value 0.2 and unit %, which the row must show as "0.20%", with
        // two decimals.
        val data = MyDataList.newBuilder().setTotal(1).addMyData(MyDataList.MyData.newBuilder().setIndicID("M003")
            .setIndicName("居民消费价格指数").setDataValue(0.2).setUnit("%").setFrequency("月").setDataSource("国家统计局"))
        server = GyProbe.Server(mapOf("/whitelist/indicator/recommend" to
            ResultProto.Result.newBuilder().setCode(1).setMyDataList(data).build().toByteArray()))
        SearchHistoryDataManager.INSTANCE.removeAll() // another screen's searches stay in the shared history
        val activity = GyProbe.open("/rrphome/data/indicator/search")
        GyProbe.shown(activity, "国家统计局", server)
        GyProbe.shown(activity, "0.20%") // the row's latest value, formatted into latest_place_holder
        val freq = activity.findViewById<TextView>(R.id.tv_freqValue)
        // The frequency row must be shown, laid out at a non-zero width and contain 月; the message
        // prints the text it actually read.
        assertTrue("frequency row reads \"${freq.text}\"", freq.isShown && freq.width > 0 && freq.text.contains("月"))
        assertEquals("/home/data/slot/indicator_card", GyProbe.tap(GyProbe.shown(activity, "居民消费价格指数")))
    }

    @Test
    fun searchResultsTakeTheHeightLeftUnderTheirCount() {
        // Two results for the query; the second carries only an id, a name and a value, with no
        // frequency or source.
        val pmi = MyDataList.newBuilder().setTotal(2).addMyData(MyDataList.MyData.newBuilder().setIndicID("M101")
            .setIndicName("制造业PMI").setDataValue(49.5).setFrequency("月").setDataSource("国家统计局"))
            .addMyData(MyDataList.MyData.newBuilder().setIndicID("M102").setIndicName("非制造业PMI").setDataValue(50.2))
        val recommend = MyDataList.newBuilder().setTotal(1).addMyData(MyDataList.MyData.newBuilder().setIndicID("M003")
            .setIndicName("居民消费价格指数").setDataSource("国家统计局"))
        // Unlike the first test, the stubbed answers are given as built Result messages rather
        // than byte arrays.
        server = GyProbe.Server(mapOf(
            "/whitelist/indicator/recommend" to ResultProto.Result.newBuilder().setCode(1).setMyDataList(recommend).build(),
            "/whitelist/indicator/search" to ResultProto.Result.newBuilder().setCode(1).setMyDataList(pmi).build()))
        // Cleared again so that searches left by another test do not change the opening state.
        SearchHistoryDataManager.INSTANCE.removeAll()
        val activity = GyProbe.open("/rrphome/data/indicator/search")
        GyProbe.shown(activity, "居民消费价格指数", server)
        val input = activity.findViewById<CEditText>(R.id.inputText).editText
        input.setText("PMI")
        // The query is fired through the IME search action, the way the keyboard's search key
        // sends it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        GyProbe.shown(activity, "非制造业PMI", server)
        // The 2 agrees with both setTotal(2) and the two served results.
        GyProbe.shown(activity, "共2条结果")
        // the recommendations go with the hot search part; the results have the height left
        assertFalse(activity.findViewById<View>(R.id.list_contianer).isShown)
        // The results must be taller than 960 pixels, half of 1920.
        assertTrue(activity.findViewById<View>(R.id.searchResultLayout).height > 1920 / 2)
    }
}
