/*
 * Hosts MyMainFragment in a plain AppCompatActivity and checks it against a LocalServer. setUp
 * initialises tracking and push, clears ARouter's cached providers and signs in a token and an
 * account. serve registers the page's endpoints and copies CommonConfig's gateway into Config.
 * tearDown clears the sales cache, closes the server and signs out. Each test must call serve
 * first, since tearDown closes the server that it sets. The tests cover a signed-in user with the
 * gray switch on, a signed-out user with it off, and a failing gray request.
 */
package com.calnetor.irr.my.main

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.Config
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.report.history.MyBrowseHistoryActivity
import com.calnetor.irr.my.R
import com.calnetor.irr.my.main.common.MyServiceEnum
import com.calnetor.irr.my.order.OrderListActivity
import com.calnetor.irr.my.notification.main.NotificationMainActivity
import com.calnetor.irr.my.user.mobile.MobileInputActivity
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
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
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The my page, as the main menu adds it: the signed-in user's name, the function cells once the
 * gray switch answers (with the sales entry when the user has a sales contact), the unread dot;
 * a cell opens its page and the message button the messages. A failed gray switch leaves the
 * cells as under review.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class MyMainPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by serve; a test that skips serve fails in tearDown.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Services start afresh in each test (the gray service keeps the switches it was told).
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
            .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The program's start initialises push, which gives the push layer's helper its context.
        PushServiceFactory.init(app, "test-key", "test-secret")
        // Token and account userId u-7 match the userId served by account.json.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7"}""", AccountBean::class.java))
    }

    /** Serves the page's requests; the gray switch says whether the app is out of review (null: it fails). */
    private fun serve(grayOpen: Boolean?) {
        // listOfNotNull drops the gray entry when grayOpen is null, leaving that request
        // unanswered; otherwise its data is the literal true or false.
        server = LocalServer(listOfNotNull(
            grayOpen?.let { "/rrp_mammon/mobile/whitelist/gray/func/enable" to """{"code":1,"data":$it}""" },
            "/scrm/mobile/whitelist/wxStore/salesman/info" to """{"code":1,"data":{"serviceKey":"sk-9"}}""",
            "/usermaster/user/account.json" to """{"userId":"u-7","profile":{"nickName":"王小二"},"user":{"principalName":"p-7"}}""",
            "/paas_message/webmail/unread.json" to """{"code":1,"data":3}""",
            "/rrp_mammon/mobile/user/assets" to """{"code":1,"data":{"orders":4,"coupons":2,"favorites":7,"purse":12345}}"""
        ).toMap())
        // Config's gateway is copied from CommonConfig after the server has been created.
        Config.INSTANCE.setGateWayBaseUrl(CommonConfig.gateWayBaseUrl)
    }

    @After
    fun tearDown() {
        Config.INSTANCE.setGateWayBaseUrl(null)
        // The sales service stores the served key once its fetch is answered; later tests' shares must not carry it.
        val sales = ARouter.getInstance().navigation(ISalesService::class.java)
        // Waiting until the sales info is cached means clearCache runs after the fetch, so a late
        // answer cannot refill the cache.
        idleUntil { sales.getCacheSalesInfo() != null }
        sales.clearCache()
        server.close()
        User.clear()
    }

    private fun View.hasRoom() = isShown && width > 0 && height > 0

    /**
     * Returns the first attached row whose service or function name equals title; only laid-out
     * children are searched, so an unbound or scrolled-away row gives null.
     */
    private fun RecyclerView.cell(title: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { row -> listOf(R.id.tvServiceName, R.id.tvFuncName).any { row.findViewById<TextView>(it)?.text?.toString() == title } }

    @Test
    fun showsTheUsersPageAndItsCellsOpenTheirPages() {
        serve(grayOpen = true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MyMainFragment.newInstance(), "MyMainFragment").commitNow()
        val core = activity.findViewById<RecyclerView>(R.id.coreRecyclerView)
        val name = activity.findViewById<TextView>(R.id.tvUserName)
        // Waits for the sales cell and for the nickname served by account.json.
        idleUntil { core.cell("专属服务") != null && name.text.toString() == "王小二" }

        assertTrue(name.hasRoom())
        // The order, coupon, wallet and favourites cells: the served figure over what the cell opens.
        idleUntil { activity.findViewById<TextView>(R.id.tv_collect_count).text.toString() == "7" }
        // Each area is paired with its served figure; purse 12345 is expected as ¥123.45, that is,
        // read as hundredths.
        val cells = listOf(R.id.v_order_area to "4", R.id.v_coupon_area to "2", R.id.v_wallet_area to "¥123.45", R.id.v_collect_area to "7")
        // Each area is also zipped with the entry whose intro its second text must show.
        cells.zip(listOf(MyServiceEnum.MY_ORDER, MyServiceEnum.COUPON, MyServiceEnum.MY_WALLET, MyServiceEnum.MY_FAVORITE)) { (id, figure), entry ->
            val cell = activity.findViewById<android.view.ViewGroup>(id)
            // Every child of an area is taken as a TextView, figure first and intro second.
            val texts = (0 until cell.childCount).map { cell.getChildAt(it) as TextView }
            assertEquals(listOf(figure, entry.intro), texts.map { it.text.toString() })
            assertTrue(texts.all { it.hasRoom() })
        }
        activity.findViewById<View>(R.id.v_order_area).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(OrderListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val sales = core.cell("专属服务")!!
        assertTrue(sales.findViewById<View>(R.id.tvFuncName).hasRoom())
        // Six cells while the sales entry is present, against four in the signed-out review case.
        assertEquals(6, core.adapter!!.itemCount)

        core.cell("浏览历史")!!.performClick()
        assertEquals(MyBrowseHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.btnMessage).performClick()
        // The message click's start is only seen after the main looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(NotificationMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The service line is called once the phone permission is granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        activity.findViewById<View>(R.id.v_service_call_area).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val call = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CALL, call.action)
        // The dial goes to the my_service_phone string as a tel: URI.
        assertEquals("tel:" + app.getString(R.string.my_service_phone), call.dataString)
    }

    @Test
    fun signedOutUnderReviewAsksToSignInOnceAndHidesTheAccountOpening() {
        User.clear()
        // The user is signed out before serving, and the gray switch answers false.
        serve(grayOpen = false)
        run {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MyMainFragment.newInstance(), "MyMainFragment").commitNow()
            val core = activity.findViewById<RecyclerView>(R.id.coreRecyclerView)
            idleUntil { core.cell("浏览历史") != null }

            // The first visit opens the sign-in page by itself, once.
            assertEquals(MobileInputActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            val name = activity.findViewById<TextView>(R.id.tvUserName)
            // Signed out, the name field shows the sign-in label instead of a nickname.
            assertEquals("登录/注册", name.text.toString())
            assertTrue(name.hasRoom())
            assertEquals(View.GONE, activity.findViewById<View>(R.id.base_layout).visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.welfareCardView).visibility)
            assertEquals(null, core.cell("港股开户"))
            // Four cells, with the account-opening cell absent.
            assertEquals(4, core.adapter!!.itemCount)

            name.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Tapping the label opens the sign-in page again, on demand.
            assertEquals(MobileInputActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aFailedGraySwitchShowsTheCellsAsUnderReview() {
        // With no gray answer, the cells must fall back to the review layout.
        serve(grayOpen = null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MyMainFragment.newInstance(), "MyMainFragment").commitNow()
        val core = activity.findViewById<RecyclerView>(R.id.coreRecyclerView)
        assertTrue(idleUntil { core.cell("浏览历史")?.hasRoom() == true })
        // As under review, the account-opening cell is absent.
        assertEquals(null, core.cell("港股开户"))
    }
}
