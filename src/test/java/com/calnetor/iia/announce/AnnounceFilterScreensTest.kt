/*
 * Drives the announcement list's filter popup against GyProbe.Server answers. Each test preloads
 * the categories and industries, opens the list through its route and taps 筛选. It then moves
 * between the popup's pages, picks a row, and checks two things: the list shows the filtered
 * page's title, and a request carried the pick. The popup is taken as Robolectric's latest popup
 * window and is laid out by hand before its texts are searched. AnnounceDataManager and the
 * day-list memory cache live for the whole process, so they are emptied before the list opens and
 * again after each test, along with the token.
 */
package com.calnetor.iia.announce

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.baseapp.model.cache.MemoryCacheManager
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementClassProto.AnnouncementClass
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto.AnnouncementPage
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto.Announcement
import com.calnetor.bdb.rrp.common.pb.bean.ChannelListProto.ChannelList
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.GyProbe.tapRow
import com.calnetor.irr.gongyong.comm.model.cache.EMemoryCache
import com.calnetor.irr.gongyong.modules.news.announcement.AnnounceDataManager
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The announcement list's 筛选 (/home/announce/list): its popup opens its three pages (the self-stock
 * groups, the industries, the categories), signed out and signed in, and a pick filters the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AnnounceFilterScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * One category with a single sub-class; the type page is expected to show its key 定期报告.
     */
    private val classes = AnnouncementClass.newBuilder().addClassMap(AnnouncementClass.ClassMap.newBuilder().setKey("定期报告")
            .setSubClassGroup(AnnouncementClass.ClassMap.SubClassGroup.newBuilder().addSubClass("年度报告"))).build()
    /**
     * A single industry, 银行, which the signed-out test picks.
     */
    private val channels = ChannelList.newBuilder().addChannel("银行").build()

    /**
     * Every page holds one announcement with the given title, so the title seen on screen tells
     * which answer the list received.
     */
    private fun page(title: String) = AnnouncementPage.newBuilder().addList(Announcement.newBuilder()
            .setAid(31).setTitle(title).setStockName("贵州茅台").setPublishDate(System.currentTimeMillis())).build()

    /** The announcements, categories and industries, the filtered list's answer first. */
    private fun answers(filtered: Pair<String, Any>) = mapOf(filtered,
            "/mobile/whitelist/announcements" to page("关于召开股东大会的通知"),
            "/announcement/classes" to classes, "/announcement/channels" to channels)

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @After
    fun tearDown() {
        // Clears the token that the signed-in test sets, so each test begins signed out.
        User.setTokenBean(null)
        // the filters and the day's first page stay in the process: the next test starts without them
        AnnounceDataManager.INSTANCE.recyle()
        MemoryCacheManager.INSTANCE.container().remove(EMemoryCache.ANNOUNCE_DAY_WEEK_DATA_LIST)
    }

    /** Opens the list from its route and taps 筛选: the list and the popup's content. */
    private fun GyProbe.Server.openFilter(): Pair<Activity, View> {
        // Cleared here before the screen opens as well, so the list's first page and filters come
        // from this test's server.
        AnnounceDataManager.INSTANCE.recyle()
        MemoryCacheManager.INSTANCE.container().remove(EMemoryCache.ANNOUNCE_DAY_WEEK_DATA_LIST)
        // the categories and industries, asked as the data manager does when the program first uses it
        var answered = 0
        // Each callback adds one to answered; the wait below ends only when both lists have
        // arrived, so the popup's type and industry pages have data when it opens.
        AnnounceDataManager.INSTANCE.getAnnouncementClass { answered++ }
        AnnounceDataManager.INSTANCE.getChannelList { answered++ }
        assertTrue(idleUntil { answered == 2 })
        val screen = GyProbe.open("/home/announce/list")
        // Waits for the unfiltered announcement's title, so 筛选 is tapped only after the first page
        // has loaded.
        shown(screen, "关于召开股东大会的通知")
        tap(shown(screen, "筛选"))
        // The popup is read from Robolectric's record of the last popup window shown, which is the
        // one 筛选 opened.
        return screen to shadowOf(app).latestPopupWindow.contentView
    }

    /** The popup's shown text holding part, laid out with room. */
    private fun inPopup(popup: View, part: String): TextView {
        var found: TextView? = null
        idleUntil {
            // Each pass measures the content at exactly 1080×1920 and lays it out, so rows that
            // arrived since the last pass get bounds before find searches them; the wait ends when
            // a view holding part turns up.
            popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            popup.layout(0, 0, 1080, 1920)
            found = GyProbe.find(popup, part)
            found != null
        }
        // On failure the message lists the texts the popup does show.
        assertTrue("no \"$part\" in the filter among ${GyProbe.texts(popup)}", found != null)
        return found!!
    }

    /** Taps the popup's tab titled title (its tab view takes the tap). */
    private fun tab(popup: View, title: String) {
        (inPopup(popup, title).parent as View).performClick()
    }

    /**
     * Recorded requests are still encoded, so each one is URL-decoded before the readable part is
     * looked for; at least one request must contain it.
     */
    private fun GyProbe.Server.askedFor(part: String) =
            assertTrue("asked $asked", asked.any { URLDecoder.decode(it, "UTF-8").contains(part) })

    @Test
    fun signedOutItsPagesOpenAndAnIndustryFiltersTheList() {
        // The key holds the industry percent-encoded because it is matched against the request as
        // sent; seeing 银行业年度报告 proves the list took the pick.
        GyProbe.Server(answers("industry=" + URLEncoder.encode("银行", "UTF-8") to page("银行业年度报告"))).use { server ->
            val (screen, popup) = server.openFilter()
            // Signed out, the popup opens on its first page, which shows 全部股票.
            inPopup(popup, "全部股票")
            tab(popup, "类型")
            inPopup(popup, "定期报告")
            tab(popup, "行业")
            tapRow(inPopup(popup, "银行"))
            server.shown(screen, "银行业年度报告")
            server.askedFor("industry=银行")
        }
    }

    @Test
    fun signedInItListsTheSelfStockGroupsAndAGroupFiltersTheList() {
        // The self-stock answers are appended after the announcement answers: group 1 is the super
        // group 全部自选 and group 3 is 观察, both with empty stock lists.
        GyProbe.Server(answers("groupId=3" to page("观察组年度报告")) + mapOf(
                "/personal/stockgroups" to """{"code":1,"data":[{"groupId":1,"groupName":"全部自选","isSuper":true},{"groupId":3,"groupName":"观察"}]}""",
                "/personal/selfstocks" to """{"code":1,"data":[{"groupId":1,"stocks":[]},{"groupId":3,"stocks":[]}]}""")).use { server ->
            User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
            var synced = false
            // The token is set before the sync, which reads the groups from this server; the popup
            // opens only after the sync reports true, so the self-stock page has groups to list.
            ARouter.getInstance().navigation(ISelfStockService::class.java).syncFromNet(true).subscribe { synced = it }
            assertTrue(idleUntil { synced })
            val (screen, popup) = server.openFilter()
            // Signed in, the first page shows the super group's name.
            inPopup(popup, "全部自选")
            tab(popup, "类型")
            inPopup(popup, "定期报告")
            tab(popup, "自选股")
            // Picking 观察 must send groupId=3, and that answer carries the title checked next.
            tapRow(inPopup(popup, "观察"))
            server.shown(screen, "观察组年度报告")
            server.askedFor("groupId=3")
        }
    }
}
