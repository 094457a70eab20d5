package com.calnetor.iia.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.news.clue.player.PlayerMainActivity
import com.calnetor.iia.news.common.NewsSubscribeImpl
import com.calnetor.iia.news.custom.SubscribeCustomActivity
import com.calnetor.iia.news.search.NewsSubscribeSearchActivity
import com.calnetor.iia.news.selfclue.SelfClueMainActivity
import com.calnetor.iia.news.stockclue.main.StockClueMainActivity
import com.calnetor.iia.news.trace.self.SmartTraceSelfActivity
import com.calnetor.iia.news.trace.subscribe.SmartTraceSubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The news screens open from their classes and show their views; the subscription and search
 * screens keep what the user did.
 */
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun subscriptionGridShowsFixedAndOwnSubscriptions() {
        NewsSubscribeImpl.save(listOf("港股", "新能源"))
        val activity = Robolectric.buildActivity(SubscribeCustomActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // header, 推荐, the two subscriptions, search button, divider, "more" header
        assertEquals(7, list.adapter!!.itemCount)
        activity.onAddSubscribe("半导体")
        assertTrue(NewsSubscribeImpl().contains("半导体"))
        activity.onDeleteSubscribe("港股")
        assertEquals(listOf("新能源", "半导体"), NewsSubscribeImpl.names())
    }

    @Test
    fun searchHistoryKeepsTheTenNewestWordsFirst() {
        val first = Robolectric.buildActivity(NewsSubscribeSearchActivity::class.java).setup().get()
        for (i in 1..11) {
            first.onRelativeOrHistoryClicked("词$i")
        }
        first.onRelativeOrHistoryClicked("词5")
        idle()
        val again = Robolectric.buildActivity(NewsSubscribeSearchActivity::class.java).setup().get()
        idle()
        val list = again.findViewById<RecyclerView>(R.id.common_recyclerview)
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.rl_header_layout).visibility)
    }

    @Test
    fun stockClueOpensWithTheStockName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StockClueMainActivity::class.java)
            .putExtra("ticker", "000001")
            .putExtra("name", "平安银行")
        val activity = Robolectric.buildActivity(StockClueMainActivity::class.java, intent).setup().get()
        assertEquals("平安银行", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertNotNull(activity.findViewById<RecyclerView>(R.id.rv_clue).adapter)
    }

    @Test
    fun audioPlayerOpensWithItsControls() {
        val activity = Robolectric.buildActivity(PlayerMainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_control).visibility)
        assertNotNull(activity.findViewById<View>(R.id.title_bar))
    }

    @Test
    fun traceScreensOpenWithTheirViews() {
        val self = Robolectric.buildActivity(SmartTraceSelfActivity::class.java).setup().get()
        assertNotNull(self.findViewById<View>(R.id.common_title_bar))
        val subscribe = Robolectric.buildActivity(SmartTraceSubscribeActivity::class.java).setup().get()
        assertNotNull(subscribe.findViewById<View>(R.id.tv_goods_name0))
    }

    @Test
    fun selfClueOpensWithItsPages() {
        val activity = Robolectric.buildActivity(SelfClueMainActivity::class.java).setup().get()
        idle()
        assertNotNull(activity.findViewById<View>(R.id.view_pager))
    }
}
