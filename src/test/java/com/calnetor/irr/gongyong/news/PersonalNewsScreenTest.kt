package com.calnetor.irr.gongyong.news

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsListProto.HotInfoNewsList
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto.InfoNews
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.baseapp.utils.SPUtils
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.irr.gongyong.modules.news.personal.news.NewsTabActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** The personal news tabs, opened as the bottom menu opens them: the recommended and hot tabs list the news a server on this machine sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PersonalNewsScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, Any>()
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        server = GyProbe.Server(answers)
    }

    @After
    fun tearDown() {
        // the screen listens on the subscriptions' bus, shared by the process: it ends with its test
        screen?.pause()?.stop()?.destroy()
        server.close()
    }

    private var screen: ActivityController<NewsTabActivity>? = null

    private fun open() = Robolectric.buildActivity(NewsTabActivity::class.java).also { screen = it }.setup().visible().get()

    @Test
    fun addButtonOpensTheSubscribeScreen() {
        val activity = open()
        server.shown(activity, "热门")
        assertEquals("/information/news/subscribe", tap(activity.findViewById(com.calnetor.irr.R.id.iv_addTab)))
    }

    @Test
    fun recommendedTabListsTheServedNewsAndOpensOne() {
        answers["/mobile/whitelist/news/recommend"] = """{"code":0,"infoNewsPage":{"total":1,"list":[{"infoNewsId":41,"title":"券商板块集体走强","source":"上海证券报","publishtime":${System.currentTimeMillis()}}]}}"""
        val activity = open()
        server.shown(activity, "上海证券报")
        assertEquals("/information/detail", tap(server.shown(activity, "券商板块集体走强")))
    }

    @Test
    fun hotTabListsTheServedHotNewsAndOpensOne() {
        // a batch of fewer than eight new items is held back and the next page asked for: the server sends eight
        val hot = HotInfoNewsList.newBuilder().setDataTime("2026-12-15")
        (0 until 8).forEach { hot.addInfoNews(InfoNews.newBuilder().setInfoNewsId(42L + it).setTitle("新能源车销量再创新高$it").setSource("证券日报").setPublishtime(System.currentTimeMillis())) }
        answers["/mobile/whitelist/newsPopularity"] = ResultProto.Result.newBuilder().setCode(1).setHotInfoNewsList(hot).build().toByteArray()
        val activity = open()
        tap(server.shown(activity, "热门"))
        server.shown(activity, "证券日报")
        assertEquals("/information/detail", tap(server.shown(activity, "新能源车销量再创新高0")))
    }

    @Test
    fun hotTabGoesOnFromTheStoredPageAndAsksTheNextOneForTooFewNewItems() {
        // the last run stopped at page 3 of this data time: page 4 sends five new items, too few, so page 5 is asked for
        SPUtils.put(app, "HOT_NEWS_SP_SAVE_KEY_PAGE_NUM", 3)
        SPUtils.put(app, "HOT_NEWS_SP_SAVE_KEY_CLIENT_DATE", "2026-12-15")
        for ((page, count) in listOf(4 to 5, 5 to 8)) {
            val hot = HotInfoNewsList.newBuilder().setDataTime("2026-12-15")
            (0 until count).forEach { hot.addInfoNews(InfoNews.newBuilder().setInfoNewsId(page * 100L + it).setTitle("第${page}页热点$it").setSource("证券日报").setPublishtime(System.currentTimeMillis())) }
            answers[if (page == 4) "pageNum=4" else "newsPopularity"] = ResultProto.Result.newBuilder().setCode(1).setHotInfoNewsList(hot).build().toByteArray()
        }
        val activity = open()
        tap(server.shown(activity, "热门"))
        server.shown(activity, "第5页热点0")
        assertEquals("asked ${server.asked}", listOf(4, 5), server.asked.filter { "newsPopularity" in it }.take(2).mapNotNull { Regex("pageNum=(\\d+)").find(it)?.groupValues?.get(1)?.toInt() })
    }
}
