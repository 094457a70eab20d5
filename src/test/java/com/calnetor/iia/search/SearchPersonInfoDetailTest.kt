/*
 * Serves one executive record as a protobuf Result: a manager's details, top-ten holder figures
 * and one event. The test opens the person detail activity for a name and ticker and waits for the
 * details. The server keeps the decoded query of the executive list request, so the test can check
 * that both name and ticker were sent. Clicking the events link must record a start of the event
 * list activity with the same name. That list, built from the recorded intent against the same
 * server, shows the served event's title and talk.
 */
package com.calnetor.iia.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.main.typecast.blocklist.executive.event.listdetail.PartEventListActivity
import com.calnetor.iia.search.main.typecast.blocklist.executive.personinfo.PersonInfoDetailActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An executive's detail, opened as the executive boxes open it, and the events it lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchPersonInfoDetailTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    @Volatile private var query: String? = null

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        // holdVol 7_000_000.0 and shNum 4 are the figures checked below, shown as 700 in the
        // volume text and as 4/10.
        val item = KMapExecutiveInfoProto.KMapExecutiveBasicItem.newBuilder()
            .setStockName("万科A").setStockId("000002")
            .setManagerInfo(KMapExecutiveInfoProto.ManagerInfo.newBuilder().setManagerName("郁亮").setGender("男")
                .setBirthYear("1965").setEducation("硕士").setPositions("董事会主席").setBeginDate("2017-06-30")
                .setBackgroundDesc("1990年加入公司"))
            .setTop10ShareHolderInfo(KMapExecutiveInfoProto.Top10ShareHolderInfo.newBuilder().setShNum(4)
                .setEndDate("2023-12-31").setHoldVol(7_000_000.0).setHoldVal(50_000_000.0).setHoldPct(0.06))
            .addEventList(KMapExecutiveInfoProto.KMapExecutiveEventItem.newBuilder().setChangeType("增持")
                .setShareName("万科A").setTalk("看好长期发展").setTitle("关于董事长增持股份的公告").setAnnouncementId("88"))
        val body = ResultProto.Result.newBuilder()
            .setKMapExecutiveInfo(KMapExecutiveInfoProto.KMapExecutiveInfo.newBuilder().addBasicItems(item))
            .build().toByteArray()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path.endsWith("/kmap/executive/list")
            // rawQuery is decoded as UTF-8 so the name can be compared as its own characters.
            if (found) query = URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8")
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) body.size.toLong() else -1)
            exchange.responseBody.use { if (found) it.write(body) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        server.stop(0)
    }

    private fun findText(root: View, text: String): TextView? {
        // Unlike the equality search in the other tests, this one matches any shown TextView whose
        // text contains the given text, so labels with words around a value still match.
        if (root is TextView && root.isShown && root.text.toString().contains(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    @Test
    fun theDetailShowsTheServedPersonAndItsEventsOpenTheirList() {
        val intent = Intent(app, PersonInfoDetailActivity::class.java)
            .putExtra(PersonInfoDetailActivity.MEDIA_NAME_KEY, "郁亮")
            .putExtra(PersonInfoDetailActivity.BUNDLE_TICKER_KEY, "000002")
        val activity = Robolectric.buildActivity(PersonInfoDetailActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        assertTrue(idleUntil { findText(root, "董事会主席") != null })
        // The failure message is the whole query, printed if either part is missing.
        assertTrue(query!!, query!!.contains("ticker=000002") && query!!.contains("name=郁亮"))
        assertShown(findText(root, "郁亮")!!)
        assertShown(findText(root, "硕士")!!)
        // Rank of ten, and the volume in ten thousands.
        assertShown(findText(root, "4/10")!!)
        val volume = findText(root, "万股")!!
        // 7_000_000.0 / 10,000 = 700, which must appear inside the volume text.
        assertTrue(volume.text.toString(), volume.text.contains("700"))
        assertShown(volume)

        val events = activity.findViewById<View>(R.id.tv_share_event)
        assertShown(events)
        events.performClick()
        // The click only records the start on the shadow activity; nothing is launched.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PartEventListActivity::class.java.name, next.component!!.className)
        assertEquals("郁亮", next.getStringExtra(PersonInfoDetailActivity.MEDIA_NAME_KEY))
        // The recorded intent is built into a real activity, so the event list loads with the name
        // it was given.
        val list = Robolectric.buildActivity(PartEventListActivity::class.java, next).setup().visible().get()
        assertTrue(idleUntil { findText(list.window.decorView, "关于董事长增持股份的公告") != null })
        assertShown(findText(list.window.decorView, "看好长期发展")!!)
    }
}
