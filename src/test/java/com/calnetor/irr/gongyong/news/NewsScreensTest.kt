/*
 * Robolectric tests of the news screens, each run against a GyProbe.Server that answers from the
 * answers map of request paths to protobuf bytes, messages or JSON text. A test fills answers
 * first, opens its screen by route or with Robolectric, waits with server.shown for a text to
 * appear, then taps it and compares the route the tap gives with the one expected. setUp prepares
 * the router, registers RouteRecorder's group and empties its recorded paths before the server
 * starts. tearDown closes the server and clears CurrentUser, which the comment and subscribe tests
 * sign in.
 */
package com.calnetor.irr.gongyong.news

import com.calnetor.irr.gongyong.GyProbe
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto.AnnouncementPage
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto.Announcement
import com.calnetor.bdb.rrp.common.pb.bean.CommentsInfoProto.CommentsInfo
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto.Result
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsListProto.InfoNewsList
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsPageProto.InfoNewsPage
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto.InfoNews
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.irr.gongyong.modules.comment.EInfoType
import com.calnetor.irr.gongyong.modules.news.InformationActivity
import com.calnetor.irr.gongyong.modules.news.news.fragment.NewsTabFragment
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean
import com.calnetor.irr.gongyong.modules.news.news.view.InformationClusterActivity
import com.calnetor.irr.gongyong.modules.news.personal.announce.AnnounceListActivity
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.LoginReason
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean
import com.calnetor.irr.gongyong.modules.user.notify.EFromType
import com.calnetor.irr.gongyong.GyProbe.tapRow
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The news and announcements screen: its news tabs list the news a server on this machine sends, and a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsScreensTest {

    /**
     * Read anew on each use, so it always gives the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Handed to the server in setUp, and tests may change entries after the server starts, as the
     * comment test does to serve a new count after sending.
     */
    private val answers = mutableMapOf<String, Any>()
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        // Initialises the router for this application, then registers RouteRecorder's group with
        // it, both before any screen is opened.
        TestRouter.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        // Paths recorded by an earlier test are dropped, so each test starts with none recorded.
        RouteRecorder.paths.clear()
        // Made fresh for each test, so nothing served or asked carries over from the one before.
        server = GyProbe.Server(answers)
    }

    @After
    fun tearDown() {
        server.close()
        // Clears what the comment and subscribe tests save into CurrentUser, so a later test does
        // not start signed in.
        CurrentUser.getInstance().clearUserInfo()
    }

    /**
     * Builds the serialized bytes of a one-item news page; for example page(11, "央行公开市场操作",
     * "央行网站") gives one item with id 11, that title and source, published now.
     */
    private fun page(id: Long, title: String, source: String) = InfoNewsPage.newBuilder()
        .addList(InfoNews.newBuilder().setInfoNewsId(id).setTitle(title).setSource(source).setPublishtime(System.currentTimeMillis()))
        .build().toByteArray()

    @Test
    fun macroTabListsTheDailyNewsAndOpensOne() {
        // Keyed by the full path with its query, page 1 of 20 in category 2, the request the first
        // tab is expected to make.
        answers["/mobile/whitelist/news/?type=daily&page=1&pageSize=20&category=2"] = page(11, "央行公开市场操作", "央行网站")
        // TAB_INDEX 0 selects the news tab of the news and announcements screen.
        val activity = open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0) }
        // Waits until the served title shows, so the list has loaded before the preload check
        // below.
        server.shown(activity, "央行公开市场操作")
        // the listed news' page is preloaded from this machine
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { server.asked.any { it.contains("/ira/information/news/11?") } })
        // Tapping the row's source text opens the news detail route.
        assertEquals("/information/detail", tap(server.shown(activity, "央行网站")))
    }

    @Test
    fun companyTabListsCompanyNewsOnceChosen() {
        // The company tab asks a different path from the category tabs, searchNews with type
        // daily.
        answers["/mobile/whitelist/searchNews?type=daily"] = page(12, "公司发布年报", "证券时报")
        val activity = open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0) }
        // The tab title is read from resources, so the test follows the shipped string.
        tap(server.shown(activity, app.getString(com.calnetor.irr.gongyong.R.string.tab_title_company)))
        server.shown(activity, "公司发布年报")
        assertEquals("/information/detail", tap(server.shown(activity, "证券时报")))
    }

    /** Opened with the company sub tab asked for, the page shows that tab. */
    @Test
    fun theAskedSubTabIsShownOnOpening() {
        answers["/mobile/whitelist/searchNews?type=daily"] = page(12, "公司发布年报", "证券时报")
        // TAB_SUB_INDEX 2 asks for the company sub tab, which is why only the searchNews answer is
        // needed.
        val activity = open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0).withInt(InformationActivity.TAB_SUB_INDEX, 2) }
        server.shown(activity, "公司发布年报")
        // single() fails the test unless there is exactly one NewsTabFragment.
        val tabs = (activity as InformationActivity).supportFragmentManager.fragments.filterIsInstance<NewsTabFragment>().single()
        assertEquals(2, tabs.curTabIndex)
    }

    @Test
    fun industryTabListsIndustryNewsOnceChosen() {
        // Category 1 is the one the industry tab asks for, unlike the macro tab's category 2.
        answers["/mobile/whitelist/news/?type=daily&page=1&pageSize=20&category=1"] = page(13, "光伏装机量创新高", "产经日报")
        val activity = open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0) }
        tap(server.shown(activity, app.getString(com.calnetor.irr.gongyong.R.string.tab_title_chanjing)))
        server.shown(activity, "光伏装机量创新高")
        assertEquals("/information/detail", tap(server.shown(activity, "产经日报")))
    }

    @Test
    fun announcementListShowsTheDaysAnnouncementsOpensOneAndTheSearch() {
        // One announcement with id 31, its title, a stock name and the current time as its date.
        answers["/mobile/whitelist/announcements"] = AnnouncementPage.newBuilder().addList(Announcement.newBuilder()
            .setAid(31).setTitle("关于召开股东大会的通知").setStockName("贵州茅台").setPublishDate(System.currentTimeMillis()))
            .build().toByteArray()
        // Built directly rather than by route, then made visible so its rows get laid out.
        val activity = Robolectric.buildActivity(AnnounceListActivity::class.java).setup().visible().get()
        assertEquals("/information/detail", tapRow(server.shown(activity, "关于召开股东大会的通知")))
        // The title bar's right button is the search entry; it must be on screen, laid out with a
        // width and carry a right-hand drawable, index 2 of compoundDrawables.
        val search = activity.titleBar.rightButton
        assertTrue(search.isShown && search.width > 0 && search.compoundDrawables[2] != null)
        assertEquals("/rrphome/information/search/announcement", tap(search))
    }

    /**
     * A result with code 1 carrying a comment count; comments(3) serves a count of 3.
     */
    private fun comments(count: Int) = Result.newBuilder().setCode(1).setCommentsInfo(CommentsInfo.newBuilder().setCount(count)).build()

    /** The served comment count shows, with room for a digit at its size; a comment sent from the box is told 评论发送成功 and the count is asked again. */
    @Test
    fun newsDetailLoadsTheNewsPageAndSendsACommentWithTheServedCount() {
        // The first count served is 3; the send answer has code 1 and the message success.
        answers["/mobile/comments/list"] = comments(3)
        answers["/mobile/comment/send"] = Result.newBuilder().setCode(1).setMessage("success").build()
        // Stores a token and a user name, so the detail screen sees a signed-in user when it
        // opens.
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        CurrentUser.getInstance().setAccountInfo(Gson().fromJson("""{"userName":"u1"}""", AccountBean::class.java))
        // infoId 11 is what the loaded page URL is checked to end with below.
        val bean = InformationBean().apply { infoId = "11"; infoType = 0; title = "央行公开市场操作" }
        val activity = open("/information/detail") {
            withSerializable("bundle_info_type", EInfoType.NEWS)
            withParcelable("bundle_information_bean", bean)
            withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
        }
        server.shown(activity, app.getString(com.calnetor.irr.gongyong.R.string.news))
        val web = activity.findViewById<WebView>(com.calnetor.irr.gongyong.R.id.wv_webView)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/ira/information/news/11"))
        // Robolectric's WebView loads no page, so page finished is called by hand with the last
        // URL, letting the screen go on as after a load.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val count = activity.findViewById<TextView>(com.calnetor.irr.gongyong.R.id.tv_comment_count)
        // Polls until the count view is shown, at least as wide as its text size, room for one
        // digit, and reads n; each poll lays the screen out first so the width is current.
        val counted = { n: String -> LocalServer.idleUntil { GyProbe.layOut(activity); count.isShown && count.width >= count.textSize && count.text.toString() == n } }
        assertTrue("asked ${server.asked}", counted("3"))
        tap(activity.findViewById(com.calnetor.irr.gongyong.R.id.tv_btn_comment))
        val box = ShadowDialog.getLatestDialog()
        assertTrue(box?.isShowing == true)
        // Changed before sending, so the count asked again after the send is served as 4.
        answers["/mobile/comments/list"] = comments(4)
        box.findViewById<EditText>(com.calnetor.irr.gongyong.R.id.et_comment).setText("息差见底")
        tap(box.findViewById(com.calnetor.irr.gongyong.R.id.btn_send_comment))
        assertTrue("asked ${server.asked}", counted("4"))
        // The last toast must be the send-success string.
        assertEquals(app.getString(com.calnetor.irr.gongyong.R.string.send_comment_succed), ShadowToast.getTextOfLatestToast())
    }

    /** A signed-out user's 去登录 opens the sign-in with the subscription's reason; a correct sign-in ends and returns. */
    @Test
    fun subscriptionTabSignsASignedOutUserInAndReturns() {
        // Adds the answers the sign-in screen needs.
        answers.putAll(GyProbe.signInAnswers())
        val activity = open("/main/home/info") { withInt(InformationActivity.TAB_INDEX, 0) }
        tap(server.shown(activity, app.getString(com.calnetor.irr.gongyong.R.string.tab_title_subscribe)))
        // The 去登录 prompt of the subscribe tab opens the sign-in route.
        assertEquals("/user/login", tap(server.shown(activity, "去登录")))
        // The sign-in was started for a result, and its intent must carry the news subscription as
        // login_reason.
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LoginReason.NEWS_SUBSCRIPTION, sent.getSerializableExtra("login_reason"))
        // Builds the sign-in screen from that intent so its fields can be filled.
        val login = GyProbe.started(sent)
        login.findViewById<EditText>(com.calnetor.irr.gongyong.R.id.et_account).setText("zhangsan")
        login.findViewById<EditText>(com.calnetor.irr.gongyong.R.id.et_password).setText("pass1234")
        tap(login.findViewById(com.calnetor.irr.gongyong.R.id.btn_login))
        // Waits for the sign-in to finish, then checks the user is signed in and the result intent
        // says so.
        assertTrue("the sign-in did not end; asked ${server.asked}", LocalServer.idleUntil { login.isFinishing })
        assertTrue(CurrentUser.getInstance().isLogin)
        assertTrue(shadowOf(login).resultIntent.getBooleanExtra("is_login_success", false))
    }

    @Test
    fun relatedNewsListsTheClustersNewsAndOpensOne() {
        answers["/mobile/infoNews/cluster"] = InfoNewsList.newBuilder().addInfoNews(InfoNews.newBuilder().setInfoNewsId(31)
            .setTitle("同一事件的后续报道").setSource("证券日报").setPublishtime(System.currentTimeMillis())).build().toByteArray()
        // Cluster id 5 and classification 1 go in as extras; the request checked below must carry
        // clusterId=5.
        val intent = Intent(app, InformationClusterActivity::class.java)
            .putExtra(InformationClusterActivity.ACTIVITY_INTENT_KEY_INFORMATION_CLUSTER_ID, 5L)
            .putExtra(InformationClusterActivity.ACTIVITY_INTENT_KEY_INFORMATION_CLUSTER_CLASSIFICATION, 1)
        val activity = Robolectric.buildActivity(InformationClusterActivity::class.java, intent).setup().visible().get()
        server.shown(activity, "同一事件的后续报道")
        assertTrue(server.asked.any { it.contains("clusterId=5") })
        assertEquals("/information/detail", tap(server.shown(activity, "证券日报")))
    }

    @Test
    fun subscribeScreenListsTheFixedTabsAndHandsTheTappedOneBack() {
        // No answers are set: the tabs listed come from the screen itself.
        val activity = open("/information/news/subscribe")
        server.shown(activity, "热门")
        tap(server.shown(activity, "推荐"))
        assertTrue(activity.isFinishing)
        // The tab index handed back for 推荐 is 0; the default -1 marks a missing extra.
        assertEquals(0, shadowOf(activity).resultIntent.getIntExtra("bundle_tab_index", -1))
    }

    /** A signed-in user's tapped group is created on the server and listed among the subscribed ones. */
    @Test
    fun subscribeScreenAddsTheTappedGroupForASignedInUser() {
        // The server answers the created rule with uid 8 and the name 数字经济.
        answers["/mobile/newsSubscribeRule"] = Result.newBuilder().setCode(1)
            .setInfoNewsSubscribeRule(InfoNewsSubscribeRule.newBuilder().setUid(8).setKeywords("数字经济").setName("数字经济")).build()
        // The test signs in with only a token before opening the screen.
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        val activity = open("/information/news/subscribe")
        tap(server.shown(activity, "数字经济"))
        val subscribed = activity.findViewById<android.view.View>(com.calnetor.irr.gongyong.R.id.subscribeRecyclerView)
        // Polls, laying out each time, until 数字经济 appears inside the subscribed list and not only
        // among the groups to tap.
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { GyProbe.layOut(activity); GyProbe.find(subscribed, "数字经济") != null })
    }

    @Test
    fun subscriptionSearchListsTheMatchingChannelsAndSubscribesOne() {
        // This answer is JSON text, not protobuf bytes, with one matching channel.
        answers["/mobile/whitelist/channel/selfDefined"] = """{"code":1,"selfDefSearchResList":{"count":1,"channelSearchRes":[{"channel":"储能电池"}]}}"""
        val activity = open("/home/information/subscription/search")
        // DYSearchBar wraps an edit view whose own editText is the field typed into.
        val input = ScreenProbe.first<DYSearchBar>(activity.window.decorView)!!.editText.editText
        input.setText("储能")
        // The search key action sends the query; the request path starting with input= is checked
        // once the result shows.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        server.shown(activity, "储能电池")
        assertTrue(server.asked.any { it.startsWith("/mobile/whitelist/channel/selfDefined?input=") })
        tap(activity.findViewById(com.calnetor.irr.gongyong.R.id.tv_subscribeBtn))
        // Subscribing keeps the channel in NewsSubscriptionDataManager's shared instance.
        assertTrue(NewsSubscriptionDataManager.INSTANCE.contains("储能电池"))
    }
}
