/*
 * Runs the self-stock screens under Robolectric against a SelfStockTestServer that answers with
 * canned JSON, and checks both the screen and the requests the server recorded. setUp resets the
 * ARouter providers, the router and tracking, signs in with a token and loads the default answers.
 * openList then waits for ISelfStockService to sync from the server before it adds
 * SelfStockMainFragment, so the page starts from the server's list. Tests press real views, popup
 * menus and dialogs that they reach through Robolectric shadows. Where a write should change the
 * server's list, a test sets onRequest so the /personal/selfstocks answer is swapped when that
 * write arrives.
 */
package com.calnetor.irr.selfstock

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.irr.selfstock.search.StockSearchActivity
import com.calnetor.irr.selfstock.main.SelfStockMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/**
 * The self-stock list as its page lays it out: the server's stocks with their quotes, the sort
 * headers, and the row's menu that removes a stock or moves it between groups, a new one among them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SelfStockScreensTest {

    /**
     * A getter, so each use reads the application Robolectric made for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new server is made in each setUp; building it is what points the gateway base URL at its
     * port.
     */
    private lateinit var server: SelfStockTestServer
    /**
     * Each activity a test builds is kept here so tearDown can run it down.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Group 1 is the super group: the 改分组 dialog lists only groups 2 and 3, yet its POST still
     * carries 1 in groupIds.
     */
    private val groups = """{"code":1,"data":[{"groupId":1,"groupName":"全部自选","isSuper":true},{"groupId":2,"groupName":"银行"},{"groupId":3,"groupName":"观察"}]}"""
    /**
     * The code matches a quote's stockId, while the secid is what a delete sends in secIds, as the
     * DELETE checks show.
     */
    private val pufa = """{"code":"600000","name":"浦发银行","secid":"600000.SH"}"""
    private val pingan = """{"code":"000001","name":"平安银行","secid":"000001.SZ"}"""

    /**
     * Builds the self-stock answer with group 1 holding `all` and group 2 holding `bank`; the
     * default gives group 2 an empty list, so stocks(pufa, "") means pufa is no longer in 银行.
     */
    private fun stocks(all: String, bank: String = "") = """{"code":1,"data":[{"groupId":1,"stocks":[$all]},{"groupId":2,"stocks":[$bank]}]}"""

    @Before
    fun setUp() {
        Utils.init(app)
        // Clears ARouter's cached providers, so each service this test navigates to is created
        // again, after the previous test's sign-in state is gone.
        SelfStockRules.freshProviders()
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Made before any request, since its constructor sets the base URL the app's calls go to.
        server = SelfStockTestServer()
        // A token counts as signed in; the signed-out test clears it and refreshes the providers
        // again.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        // A Wednesday at 10:00 (the device's time zone): the market is open, so the quotes are polled.
        IiaTimeManager.syncServerTime(Calendar.getInstance().apply {
            set(2024, Calendar.JANUARY, 3, 10, 0, 0)
        }.timeInMillis)
        server.answer("/personal/stockgroups", groups)
        // pufa sits in both groups at the start, which is why 改分组 on it finds 银行 already checked
        // and the later move sends a DELETE for group 2.
        server.answer("/personal/selfstocks", stocks("$pufa,$pingan", pufa))
        // One answer serves the single-stock endpoint for both DELETE and POST; only the method
        // tells them apart in the recorded requests.
        server.answer("/personal/selfstock", """{"code":1}""")
        // pingan has the lower change (-0.02 against 0.0123) and the lower price (9.2 against
        // 10.5), so every rising sort below puts it first. trimMargin strips the | margins.
        server.answer("/snapshot/tickers", """{"code":1,"data":{"snapshotList":[
            |{"stockId":"600000","lastPrice":10.5,"changePct":0.0123,"change":0.13,"value":120000000,"turnoverRate":0.004,"score":71},
            |{"stockId":"000001","lastPrice":9.2,"changePct":-0.02,"change":-0.19,"value":90000000,"turnoverRate":0.006,"score":65}]}}""".trimMargin())
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy, in lifecycle order, for every activity built, so no page
        // outlives its test.
        controllers.forEach { it.pause().stop().destroy() }
        server.stop()
        // setUp sets the token again, so every test starts signed in unless it clears the token
        // itself.
        User.setTokenBean(null)
    }

    /** The self-stock tab as the menu creates it, its list synced from the server and shown. */
    private fun openList(): Pair<View, RecyclerView> {
        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controllers.add(controller)
        val activity = controller.get()
        val service = ARouter.getInstance().navigation(ISelfStockService::class.java)
        var synced = false
        // Waits for the sync to report true, so the fragment added next reads a list the service
        // already holds.
        service.syncFromNet(true).subscribe { synced = it }
        assertTrue(idleUntil { synced })
        // commitNow adds the fragment at once, so its views exist when they are looked up below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SelfStockMainFragment()).commitNow()
        // visible() attaches the window; without it no view is laid out and the isShown and size
        // checks fail.
        controller.visible()
        val root = activity.findViewById<View>(android.R.id.content)
        // The root is returned as well, for the sort headers and other views outside the list.
        return root to root.findViewById<View>(R.id.stock_list_container).findViewById(R.id.common_recyclerview)
    }

    /** Taps a view whose clicks the code takes at most once in RxJavaUtils.CLICK_INTERVAL_MS. */
    private fun tap(view: View) {
        // Advances the main looper's clock past the click throttle, so this tap is not dropped as
        // too close to the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RxJavaUtils.CLICK_INTERVAL_MS + 50))
        view.performClick()
    }

    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        // A view can be shown and still have zero size; the message reports its measured size.
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    /**
     * Only rows attached as children are read, in screen order; rows without tv_name, such as
     * headers, are skipped.
     */
    private fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /**
     * Throws NoSuchElementException when no attached row carries the name.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name)?.text == name }

    @Test
    fun listShowsTheServersStocksWithQuotesAndTheSortHeadersReorderIt() {
        val (root, list) = openList()
        assertTrue(idleUntil { names(list) == listOf("浦发银行", "平安银行") })
        // A lastPrice of 10.5 is expected to show with two decimals as "10.50".
        assertTrue(idleUntil { row(list, "浦发银行").findViewById<TextView>(R.id.tv_cur_price).text.toString() == "10.50" })
        assertShown(row(list, "浦发银行").findViewById(R.id.tv_cur_price))
        assertShown(row(list, "平安银行").findViewById(R.id.tv_name))

        // The change header sorts rising, then falling, then back to the user's order.
        val changeHeader = root.findViewById<View>(R.id.tv_sort_change_pct)
        assertShown(changeHeader)
        // First tap on the change header: -0.02 sorts before 0.0123, so pingan leads.
        tap(changeHeader)
        assertTrue(idleUntil { names(list) == listOf("平安银行", "浦发银行") })
        // The cancel control appears once a sort is on.
        assertShown(root.findViewById(R.id.tv_cancel_sort))
        // Second tap sorts falling, which puts pufa back in front.
        tap(changeHeader)
        assertTrue(idleUntil { names(list) == listOf("浦发银行", "平安银行") })
        // A different header starts with a rising sort: price 9.2 before 10.5.
        tap(root.findViewById(R.id.tv_sort_cur_price))
        assertTrue(idleUntil { names(list) == listOf("平安银行", "浦发银行") })
        // Cancel returns to the order the server sent.
        tap(root.findViewById(R.id.tv_cancel_sort))
        assertTrue(idleUntil { names(list) == listOf("浦发银行", "平安银行") })
    }

    @Test
    fun recommendedStockShowsAgainWhenThePageViewIsMadeAgain() {
        // Set before openList so that the first load gets the recommended stock.
        server.answer("/selfstock/hotstocks", """{"code":1,"data":[{"stockId":"600519","stockName":"贵州茅台","changePct":0.01}]}""")
        val (root, _) = openList()
        assertTrue(idleUntil { root.findViewById<TextView>(R.id.tvStockName).text.toString() == "贵州茅台" })
        val fragments = (root.context as FragmentActivity).supportFragmentManager
        val page = fragments.findFragmentById(android.R.id.content)!!
        // Detach then attach destroys and recreates the fragment's view while keeping the
        // fragment, so the recommendation must be bound again to new views.
        fragments.beginTransaction().detach(page).commitNow()
        fragments.beginTransaction().attach(page).commitNow()
        // findViewById runs again, so it finds the recreated TextView, not the old one.
        assertTrue(idleUntil { root.findViewById<TextView>(R.id.tvStockName).text.toString() == "贵州茅台" })
    }

    @Test
    fun signingOutHidesTheClueCount() {
        // A clue count of 3 is expected to show as "3".
        server.answer("/selfstock/remind/counts", """{"code":1,"data":{"clue":3}}""")
        val (root, _) = openList()
        val clue = root.findViewById<TextView>(R.id.tv_remind_clue)
        assertTrue(idleUntil { clue.isShown && clue.text.toString() == "3" })
        // Signing out must hide the count, which shows when signed in.
        UserManager.loginOut()
        assertTrue(idleUntil { !clue.isShown })
    }

    @Test
    fun rowMenuDeletesTheStockOnTheServerAndMovesAnotherBetweenGroups() {
        val (_, list) = openList()
        assertTrue(idleUntil { names(list) == listOf("浦发银行", "平安银行") })
        // Runs when a request arrives and before the answer is picked, so the list fetched after
        // the delete holds pufa alone.
        server.onRequest = { method, path ->
            if (method == "DELETE" && path.endsWith("/personal/selfstock")) server.answer("/personal/selfstocks", stocks(pufa, pufa))
        }
        // A long press opens a popup whose menu items are TextViews, found by their text.
        row(list, "平安银行").performLongClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.menuContainer)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { (it as? TextView)?.text == "删除" }.performClick()
        val confirm = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // Confirming is what sends the delete.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { names(list) == listOf("浦发银行") && ShadowToast.getTextOfLatestToast() == "删除成功" })
        // The request was logged as method, URI with query, and body, so the query is checked
        // here: pingan's secid and the super group.
        assertTrue(server.requested("DELETE").single().contains("secIds=000001.SZ&groupId=1"))

        // 改分组 offers the groups but the super one, the stock's own checked; the choice is sent.
        server.onRequest = { method, path ->
            if (method == "POST" && path.endsWith("/personal/selfstock")) server.answer("/personal/selfstocks", stocks(pufa, ""))
        }
        row(list, "浦发银行").performLongClick()
        val menu2 = shadowOf(app).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.menuContainer)
        (0 until menu2.childCount).map { menu2.getChildAt(it) }.first { (it as? TextView)?.text == "改分组" }.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val groupList = dialog.findViewById<ListView>(R.id.list)
        // Lays out the ListView so it creates its item views; childCount is zero before that.
        shadowOfList(groupList)
        val titles = (0 until groupList.childCount).map { groupList.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("银行", "观察"), titles)
        // 银行 off, 观察 on.
        groupList.performItemClick(groupList.getChildAt(0), 0, 0)
        groupList.performItemClick(groupList.getChildAt(1), 1, 1)
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        // Leaving a group and joining groups are separate requests, so the test waits for both:
        // the second DELETE and a POST.
        assertTrue(idleUntil { server.requested("POST").isNotEmpty() && server.requested("DELETE").size == 2 })
        // Leaving 银行 goes out as a DELETE for group 2 with the stock's secid.
        assertTrue(server.requested("DELETE")[1].contains("secIds=600000.SH&groupId=2"))
        // The POST lists the super group 1 plus 观察 (3); 银行 (2) is absent.
        assertTrue(server.requested("POST").single().contains("\"groupIds\":[1,3]"))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" })
    }

    /** 改分组's 新建分组: an empty name is refused, a good one is created on the server and listed. */
    @Test
    fun newGroupFromTheGroupDialogNeedsANameAndIsCreatedOnTheServer() {
        val (_, list) = openList()
        assertTrue(idleUntil { names(list) == listOf("浦发银行", "平安银行") })
        row(list, "浦发银行").performLongClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.menuContainer)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { (it as? TextView)?.text == "改分组" }.performClick()
        val groups = ShadowDialog.getLatestDialog()
        // 新建分组 opens a second dialog over the group dialog.
        groups.findViewById<View>(R.id.tv_create).performClick()
        var rename = ShadowDialog.getLatestDialog()
        // Waits until the OK button is laid out before pressing it.
        assertTrue(idleUntil { rename.findViewById<View>(R.id.tv_ok).width > 0 })
        assertShown(rename.findViewById(R.id.tv_ok))
        // With nothing typed the name is empty.
        rename.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "分组名称不能为空" })
        // The empty name closes the dialog without sending anything.
        assertTrue(!rename.isShowing && server.requested("POST").isEmpty())

        // Answers the create request; it is set only now, after the empty-name check sent no POST.
        server.answer("/personal/stockgroup", """{"code":1,"info":"7"}""")
        // The group dialog is still open, so the same create button is used again.
        groups.findViewById<View>(R.id.tv_create).performClick()
        rename = ShadowDialog.getLatestDialog()
        rename.findViewById<android.widget.EditText>(R.id.editText).setText("科技")
        rename.findViewById<View>(R.id.tv_ok).performClick()
        val groupList = groups.findViewById<ListView>(R.id.list)
        // Two groups listed before plus the new one makes three entries.
        assertTrue(idleUntil { groupList.adapter.count == 3 })
        shadowOfList(groupList)
        assertEquals("科技", groupList.getChildAt(2).findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(server.requested("POST").single().contains("\"groupName\":\"科技\""))
    }

    /** Signed out, a stock added from the search by its code is listed, and offered for deletion, by its name. */
    @Test
    fun signedOutAStockAddedByItsCodeIsListedWithItsName() {
        // Signed out, with providers refreshed so the services start in the signed-out state.
        User.setTokenBean(null)
        SelfStockRules.freshProviders()
        server.answer("/stock/table", """{"code":1,"data":[{"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}""")
        // Loads the stock table into the local store that search reads, and waits until it reports
        // success.
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        ARouter.getInstance().build("/selfstock/search").navigation()
        // The navigation above only recorded an intent; the search activity is built from it.
        val search = Robolectric.buildActivity(StockSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        controllers.add(search)
        // Searched by code; the row must still show the name.
        search.get().findViewById<DYSearchBar>(R.id.search_bar).editText.editText.setText("600519")
        val found = search.get().findViewById<RecyclerView>(R.id.common_recyclerview)
        // Waits for the row to exist and have a width before tapping its button.
        assertTrue(idleUntil { names(found) == listOf("贵州茅台") && found.getChildAt(0).width > 0 })
        tap(row(found, "贵州茅台").findViewById(R.id.iv_add))
        // Signed out, the addition shows up in the service's local check.
        assertTrue(idleUntil { ARouter.getInstance().navigation(ISelfStockService::class.java).isContainsSelfStock("600519") })

        // The list opened afterwards must show the stock by its name, not by the code it was added
        // with.
        val (_, list) = openList()
        assertTrue(idleUntil { names(list) == listOf("贵州茅台") })
        assertShown(row(list, "贵州茅台").findViewById(R.id.tv_name))
        row(list, "贵州茅台").performLongClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.menuContainer)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { (it as? TextView)?.text == "删除" }.performClick()
        val confirm = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The delete prompt quotes the stock's name.
        assertEquals("确定删除\"贵州茅台\"?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    private fun shadowOfList(list: ListView) {
        // Measures at a fixed width of 1080 and at most 1920 high, then lays out at least 600
        // high, so a short list still gets room to create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(600))
    }

    @Test
    fun searchFindsAStockByItsLettersAndItsButtonAddsItToTheSelfStocks() {
        // Synced first so the service already holds the server's list before the search adds to
        // it.
        val service = ARouter.getInstance().navigation(ISelfStockService::class.java)
        var synced = false
        service.syncFromNet(true).subscribe { synced = it }
        assertTrue(idleUntil { synced })
        server.answer("/stock/table", """{"code":1,"data":[{"code":"600036","name":"招商银行","secid":"600036.XSHG","pinyin":"zsyh","type":"stock","market":"XSHG"}]}""")
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())

        ARouter.getInstance().build("/selfstock/search").navigation()
        val controller = Robolectric.buildActivity(StockSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        controllers.add(controller)
        val activity = controller.get()
        // Searched by the pinyin letters of the name, not by its code.
        activity.findViewById<DYSearchBar>(R.id.search_bar).editText.editText.setText("zsyh")
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        assertTrue(idleUntil { names(list) == listOf("招商银行") && list.getChildAt(0).width > 0 })
        val found = row(list, "招商银行")
        assertShown(found.findViewById(R.id.tv_name))
        // The row shows the code as ticker text.
        assertEquals("600036", found.findViewById<TextView>(R.id.tv_ticker).text.toString())
        assertShown(found.findViewById(R.id.tv_ticker))

        // The server keeps what it is sent: its list holds the stock once it was added.
        val zhaoshang = """{"code":"600036","name":"招商银行","secid":"600036.SH"}"""
        // Once the add is POSTed, the server's list starts with the new stock.
        server.onRequest = { method, path ->
            if (method == "POST" && path.endsWith("/personal/selfstock")) server.answer("/personal/selfstocks", stocks("$zhaoshang,$pufa,$pingan", pufa))
        }
        tap(found.findViewById(R.id.iv_add))
        // Success is read from the service, and the POST must carry the code.
        assertTrue(idleUntil { service.isContainsSelfStock("600036") })
        assertTrue(server.requested("POST").any { it.contains("600036") })
    }
}
