/*
 * Drives gongyong's self-selected stock screens under Robolectric: stock search, group creation,
 * the stock tab and its group popup, the market, news and announcement pages, event rows and the
 * long-press group menu. Most tests open a GyProbe.Server over answers(), which serves protobuf
 * results for one stock, 600519: its table entry, its quote, one news item and one announcement.
 * fillStockTable then downloads the table and waits until the stock DAO finds the code. Signed-in
 * tests merge GyProbe's sign-in answers and call server.signIn before opening a screen.
 * Self-selected stocks are put straight into the TICKER sync data manager; openWithStock does this
 * for 600519, then opens the stock tab by route.
 */
package com.calnetor.irr.gongyong.selfstock

import android.app.ActivityGroup
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsPageProto
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.StockGroupListProto
import com.calnetor.bdb.rrp.common.pb.bean.StockGroupProto
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventType as EventBeanType
import com.calnetor.irr.gongyong.modules.selfstock.view.event.SelfStockEventDetailListAdapter
import com.calnetor.irr.gongyong.modules.selfstock.view.event.bean.SelfStockEventType
import com.calnetor.bdb.rrp.common.pb.bean.StocksPropListProto
import com.calnetor.common.LocalServer
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksTableUpdateManager
import org.robolectric.shadows.ShadowLooper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import com.calnetor.common_view.widget.CEditText
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao
import com.calnetor.irr.launch.splash.SplashActivity
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.irr.gongyong.modules.selfstock.view.SelfStockActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4Activity
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config as RoboConfig

/** The self-selected stock screens, opened by their routes with their callers' extras. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h1200dp")
class SelfStockScreensTest {

    @Before
    fun setUp() = GyProbe.startRouter()

    @Test
    fun searchFindsStocksOfTheStockTableAndOpensOne() {
        // The server only has to live for the table download; the search then reads the stored
        // table.
        GyProbe.Server(answers()).use { fillStockTable(it) }
        val screen = GyProbe.open("/home/stock/search")
        // The partial code 6005 is enough to list 600519 with its name.
        screen.findViewById<DYSearchBar>(R.id.searchBar).editText.setText("6005")
        val name = GyProbe.shown(screen, "贵州茅台")
        GyProbe.shown(screen, "600519")
        // Tapping the found name leads to the stock detail route.
        assertEquals("/home/stock/detail", GyProbe.tap(name))
    }

    /** From a fresh start (its privacy terms agreed) the splash fills the stock table: the search finds a served stock, and its 添加 adds it. */
    @Test
    fun aFreshStartFillsTheStockTableSoTheSearchFindsAndAddsAStock() {
        GyProbe.Server(answers()).use { server ->
            SplashActivity::class.java.getDeclaredField("sIsAppOpened").apply { isAccessible = true }.setBoolean(null, false)
            // a new program opens gongyong's database anew (the helper lives as long as the program)
            BaseDao::class.java.getDeclaredField("sHelper").apply { isAccessible = true }.set(null, null)
            // With the privacy terms agreed, the splash goes on to its start-up downloads when
            // built.
            AppPrivacyManager.restoreAgreeStatus()
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val dao = StockDao(RuntimeEnvironment.getApplication())
            // Waits until the splash's download has stored 600519; if it never does, the message
            // lists the requests.
            assertTrue("asked ${server.asked}", LocalServer.idleUntil { dao.findCode("600519").isNotEmpty() })
            val screen = GyProbe.open("/home/stock/search")
            screen.findViewById<DYSearchBar>(R.id.searchBar).editText.setText("600519")
            var row: View = GyProbe.shown(screen, "贵州茅台")
            // Climb from the name until reaching the row that holds the add button.
            while (row.findViewById<View>(R.id.button) == null) row = row.parent as View
            val add = row.findViewById<TextView>(R.id.button)
            // its word shows at the row's end
            assertTrue(add.isShown && add.width in 1 until row.width / 2 && add.right == row.width - row.paddingRight)
            // Before the tap, the button reads 添加.
            assertEquals("添加", add.text.toString())
            add.performClick()
            // The tap stores 600519 in the local TICKER data with no sign-in, and the button turns
            // to 删除.
            assertTrue((UserDataSyncManager.getSyncData(SynchronizeType.TICKER) as SelfSelectStockDataManager).contains("600519"))
            assertEquals("删除", add.text.toString())
        }
    }

    @Test
    fun newGroupIsCreatedOnTheServerAndTakesTheSearchedStock() {
        // Group creation is answered with code 1 and info g9, on top of the stock answers.
        GyProbe.Server(answers() + ("/creatStockGroup" to """{"code":1,"info":"g9"}""")).use { server ->
            fillStockTable(server)
            // The type extra create, with the ticker and secId extras, names the stock the new
            // group takes.
            val screen = GyProbe.open("/home/stock/group/create") {
                withString("stock_gourp_type", "create").withString("CREATE_SEARCH_TICKER", "600519").withString("CREATE_SEC_ID_TICKER", "600519.XSHG")
            }
            screen.findViewById<CEditText>(R.id.et_create_stock_group).setText("成长股")
            val ok = screen.findViewById<Button>(R.id.btn_ok)
            // OK must be enabled and laid out once a name is typed.
            assertTrue(ok.isEnabled && ok.width > 0 && ok.height > 0)
            GyProbe.tap(ok)
            // Runs posted main-thread work, then waits for the screen to finish after the server
            // answers; the finish is asserted below with the latest toast as the message.
            ShadowLooper.idleMainLooper()
            LocalServer.idleUntil { screen.isFinishing }
            assertTrue("asked ${server.asked}", server.asked.any { it.contains("/creatStockGroup") })
            assertTrue("toast ${ShadowToast.getTextOfLatestToast()}", screen.isFinishing)
            // The success toast names the new group.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("成长股"))
        }
    }

    @Test
    fun stockTabShowsTheGroupAndItsPagesAndOpensSearch() {
        GyProbe.Server(mapOf()).use { server ->
            val screen = GyProbe.open("/main/home/stock")
            // With no groups served, the title falls back to the all_my_stock string; the page's
            // 行情 and 研报 tabs also show.
            GyProbe.shown(screen, RuntimeEnvironment.getApplication().getString(com.calnetor.irr.gongyong.R.string.all_my_stock), server)
            GyProbe.shown(screen, "行情")
            GyProbe.shown(screen, "研报")
            // The title's right button leads to the search route.
            assertEquals("/home/stock/search", GyProbe.tap(screen.findViewById(R.id.rightButton)))
        }
    }

    /** Signed in, the page takes the groups the server lists: its title shows the first, the group list holds them all. */
    @Test
    fun signedInThePageShowsTheServedGroups() {
        // Two normal groups, ids 7 and 8, in this order.
        val reply = ResultProto.Result.newBuilder().setCode(1).setStockGroupList(StockGroupListProto.StockGroupList.newBuilder()
            .addStockGroup(StockGroupProto.StockGroup.newBuilder().setGroupId(7).setGroupName("白酒股").setIsSuper(false))
            .addStockGroup(StockGroupProto.StockGroup.newBuilder().setGroupId(8).setGroupName("银行股").setIsSuper(false))).build()
        GyProbe.Server(GyProbe.signInAnswers() + ("/personal/stockgroups" to reply)).use { server ->
            server.signIn()
            val screen = GyProbe.open("/main/home/stock")
            GyProbe.shown(screen, "白酒股", server)
            // The group manager holds the served groups in the server's order.
            assertEquals(listOf("白酒股", "银行股"), StockGroupManager.getInstance().stockGroupBeans.map { it.groupName })
        }
    }

    /**
     * Signed in, the page as a child of an activity group, as gongyong's menu embeds it (the popup takes the group's
     * window): the title lists the groups in the switch popup, the current one checked; a row switches to it.
     */
    @Test
    fun signedInTheTitleSwitchesTheGroupFromItsPopup() {
        val reply = ResultProto.Result.newBuilder().setCode(1).setStockGroupList(StockGroupListProto.StockGroupList.newBuilder()
            .addStockGroup(StockGroupProto.StockGroup.newBuilder().setGroupId(7).setGroupName("白酒股").setIsSuper(false))
            .addStockGroup(StockGroupProto.StockGroup.newBuilder().setGroupId(8).setGroupName("银行股").setIsSuper(false))).build()
        GyProbe.Server(GyProbe.signInAnswers() + ("/personal/stockgroups" to reply)).use { server ->
            server.signIn()
            // The page is created, started and resumed on its own, given the ActivityGroup as
            // parent, and its decor view becomes the group's content, so its popup opens on the
            // group's window.
            val menu = Robolectric.buildActivity(ActivityGroup::class.java).setup().get()
            val page = Robolectric.buildActivity(SelfStockActivity::class.java).create().start().postCreate(null).resume().get()
            shadowOf(page).setParent(menu)
            menu.setContentView(page.window.decorView)
            // The title shows the first group; tapping it opens the switch popup.
            GyProbe.tap(GyProbe.shown(menu, "白酒股", server))
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            // Waits until the popup has a text view with the name and returns its parent, the row.
            fun row(name: String): View {
                var found: TextView? = null
                LocalServer.idleUntil { found = GyProbe.find(popup, name); found != null }
                return found!!.parent as View
            }
            // Only the current group's row shows a check drawable.
            assertTrue(row("白酒股").findViewById<ImageView>(R.id.groupCheckImage).drawable != null)
            assertTrue(row("银行股").findViewById<ImageView>(R.id.groupCheckImage).drawable == null)
            GyProbe.tapRow(row("银行股"))
            // Tapping the second row makes it the current group, and the title follows.
            assertEquals("银行股", StockGroupManager.getInstance().currentGroupBean.groupName)
            GyProbe.shown(menu, "银行股", server)
        }
    }

    /** Outside market hours (a Sunday noon by the server's clock) the market page's index drawer shows the served index. */
    @Test
    fun outsideMarketHoursTheIndexDrawerShowsTheServedIndex() {
        // The server clock is set to a Sunday at 12:00 Shanghai time, outside market hours; the
        // finally block resets it to now so later tests see the real time.
        IiaTimeManager.syncServerTime(Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).apply {
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis)
        val index = ResultProto.Result.newBuilder().setCode(1).setTickRTSnapshotList(TickRTSnapshotProto.TickRTSnapshotList.newBuilder()
            .addTickRTSnapshot(TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot.newBuilder().setTicker("000001")
                .setShortNM("上证指数").setLastPrice(3350.12).setChange(12.5).setChangePct(0.0037))).build()
        try {
            // The index answer is keyed by its id 000001.ZICN rather than a path; the drawer must
            // show the last price 3350.12.
            GyProbe.Server(mapOf("000001.ZICN" to index)).use { server -> GyProbe.shown(GyProbe.open("/main/home/stock"), "3350.12", server) }
        } finally {
            IiaTimeManager.syncServerTime(System.currentTimeMillis())
        }
    }

    /** An event row reused for a merged issuance row of the same offering keeps no link to the last row's announcement. */
    @Test
    fun aReusedEventRowShowsNoLinkOfTheEventItShowedBefore() {
        // A bare activity gives the adapter a context; the view holder is built straight from the
        // adapter for the EVENT_ITEM_2 type, with a plain LinearLayout as parent.
        val context = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val adapter = SelfStockEventDetailListAdapter(context)
        val row = adapter.onCreateViewHolder(LinearLayout(context), SelfStockEventType.EVENT_ITEM_2.ordinal)
            as SelfStockEventDetailListAdapter.ContentViewHolder
        // Only mergeType and announcementId are set on the issuance data, the two values this test
        // varies.
        fun issuance(mergeType: Int, id: String?) = SelfStockEventBean(EventBeanType.EVENT_ITEM_2).apply {
            vequSpoBean = SelfStockEventBean.VequSpoBean().apply { this.mergeType = mergeType; announcementId = id }
        }
        val more = row.itemView.findViewById<View>(R.id.tv_more)
        // The first bind, with mergeType 0 and id 77, shows the more link; rebinding the same
        // holder with mergeType 2 and no id must hide it again.
        row.setView(issuance(0, "77"), 0)
        assertEquals(View.VISIBLE, more.visibility)
        row.setView(issuance(2, null), 1)
        assertEquals(View.GONE, more.visibility)
    }

    /** The stock table and its answers for one self-selected stock, 600519. */
    private fun answers(): Map<String, Any> {
        // The table entry for 600519 with its name, pinyin initials gzmt, secId and state L; the
        // search tests match on these.
        val table = ResultProto.Result.newBuilder().setCode(1).setStocksPropList(StocksPropListProto.StocksPropList.newBuilder()
            .setTimestamp("20261215093000").addStockProp(StocksPropListProto.StocksPropList.StockProp.newBuilder()
                .setTicker("600519").setShortNM("贵州茅台").setPinyin("gzmt").setSecId("600519.XSHG").setState("L"))).build()
        // Last price 1688 against a previous close of 1650; the pages wait for the text 1688.
        val quote = ResultProto.Result.newBuilder().setCode(1).setTickRTSnapshotList(TickRTSnapshotProto.TickRTSnapshotList.newBuilder()
            .addTickRTSnapshot(TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot.newBuilder().setTicker("600519")
                .setShortNM("贵州茅台").setLastPrice(1688.0).setPrevClosePrice(1650.0).setChangePct(0.023))).build()
        // One news item and one announcement, both published now, for the news and announcement
        // pages.
        val news = ResultProto.Result.newBuilder().setCode(1).setInfoNewsPage(InfoNewsPageProto.InfoNewsPage.newBuilder().setTotal(1)
            .addList(InfoNewsProto.InfoNews.newBuilder().setInfoNewsId(11).setTitle("茅台提价").setSource("财新").setPublishtime(System.currentTimeMillis()))).build()
        val announcements = ResultProto.Result.newBuilder().setCode(1).setAnnouncementPage(AnnouncementPageProto.AnnouncementPage.newBuilder().setTotal(1)
            .addList(AnnouncementProto.Announcement.newBuilder().setAid(12).setTitle("茅台分红公告").setPublishDate(System.currentTimeMillis()))).build()
        // Each answer is keyed by the path it replies to.
        return mapOf("/whitelist/stocks" to table, "/whitelist/stock/ticker" to quote, "/getNewsByStocks" to news, "/whitelist/announcements" to announcements)
    }

    /** Downloads the stock table from the server and stores it, as the program does. */
    private fun fillStockTable(server: GyProbe.Server) {
        // Asks for the table, waits until the DAO finds 600519, then asserts the stored name; if
        // the name is wrong, the message lists the requests.
        StocksTableUpdateManager.getInstance().sendRefreshStockRequest()
        val dao = StockDao(RuntimeEnvironment.getApplication())
        LocalServer.idleUntil { dao.findCode("600519").isNotEmpty() }
        assertEquals("asked ${server.asked}", "贵州茅台", dao.findCode("600519"))
    }

    /** Opens the stock tab with 600519 among the self-selected stocks, as the search's add button keeps it while signed out. */
    private fun openWithStock(server: GyProbe.Server): android.app.Activity {
        // The table comes first, so the stock added at index 0 of the local list can be shown with
        // its name.
        fillStockTable(server)
        (UserDataSyncManager.getSyncData(SynchronizeType.TICKER) as SelfSelectStockDataManager)
            .add(0, SelfStockBean().apply { name = "600519"; secID = "600519.XSHG" }, false)
        return GyProbe.open("/main/home/stock")
    }

    /** With two stocks in the list (the market page's + hidden), the title's search button shows and opens the stock search. */
    @Test
    fun withTwoStocksTheTitlesSearchButtonShowsAndOpensTheSearch() {
        // 000001 is added first; openWithStock then inserts 600519 in front, so the list holds two
        // stocks.
        GyProbe.Server(answers()).use { server ->
            (UserDataSyncManager.getSyncData(SynchronizeType.TICKER) as SelfSelectStockDataManager)
                .add(0, SelfStockBean().apply { name = "000001"; secID = "000001.XSHE" }, false)
            val screen = openWithStock(server)
            GyProbe.shown(screen, "贵州茅台", server)
            val search = screen.findViewById<TextView>(R.id.rightButton)
            // compoundDrawables[2] is the search button's right-hand icon; the button must be
            // shown with a size.
            assertTrue(search.isShown && search.width > 0 && search.height > 0 && search.compoundDrawables[2] != null)
            assertEquals("/home/stock/search", GyProbe.tap(search))
        }
    }

    /** A row's tap opens the program's stock detail on the tapped stock. */
    @Test
    fun marketPageShowsTheSelfStocksQuoteAndOpensTheStock() {
        // The program-wide stock table, served as JSON from /stock/table.
        val table = """{"code":1,"data":[{"code":"600519","name":"贵州茅台","secid":"600519.XSHG","type":"stock","market":"XSHG"}]}"""
        GyProbe.Server(answers() + ("/stock/table" to table)).use { server ->
            // the program's stock table, which the splash fills at each start
            assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
            val screen = openWithStock(server)
            GyProbe.shown(screen, "1688", server)
            // A tap on the stock's name leads to the detail route, and the started activity is
            // StockDetailV4Activity showing the name with the code in parentheses.
            assertEquals("/home/stock/detail", GyProbe.tap(GyProbe.shown(screen, "贵州茅台", server)))
            val detail = GyProbe.started()
            assertTrue(detail is StockDetailV4Activity)
            GyProbe.shown(detail, "贵州茅台(600519)", server)
        }
    }

    /** A sort's result holds the quotes' polling for 5 s; a page that leaves before then asks for no quotes until it is back. */
    @Test
    fun marketPageAsksForNoQuotesWhileOutOfSight() {
        GyProbe.Server(answers()).use { server ->
            fillStockTable(server)
            (UserDataSyncManager.getSyncData(SynchronizeType.TICKER) as SelfSelectStockDataManager)
                .add(0, SelfStockBean().apply { name = "600519"; secID = "600519.XSHG" }, false)
            val app = RuntimeEnvironment.getApplication()
            ARouter.getInstance().build("/main/home/stock").navigation(app)
            // The page is built from the intent the route navigation started, so it carries that
            // intent's extras, and it is made visible.
            val page = Robolectric.buildActivity(SelfStockActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
            GyProbe.shown(page.get(), "1688", server)
            // The price header is the sort control tapped below.
            val price = page.get().findViewById<View>(R.id.header_new_price)
            // A tap while a quote refresh is in flight is ignored, so it is repeated until the sort goes out.
            assertTrue(LocalServer.idleUntil { price.performClick(); server.asked.any { it.contains("/whitelist/stock/tickerBySelect") } })
            // Idles 1000 ms, well inside the 5 s hold, before pausing the page.
            LocalServer.idleFor(1000)
            page.pause()
            // Counts every quote request; the sort path /whitelist/stock/tickerBySelect contains
            // /whitelist/stock/ticker, so sort requests count too.
            fun quotes() = server.asked.count { it.contains("/whitelist/stock/ticker") }
            val asked = quotes()
            // The main looper is moved 30 s ahead, well past the 5 s hold, and the count must not
            // grow while the page is paused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            LocalServer.idleFor(300)
            assertEquals(server.asked.toString(), asked, quotes())
            page.resume()
            // After resume, quote requests start again.
            assertTrue(LocalServer.idleUntil { quotes() > asked })
        }
    }

    @Test
    fun newsPageShowsTheSelfStocksNewsAndOpensOne() {
        GyProbe.Server(answers()).use { server ->
            val screen = openWithStock(server)
            // The 新闻 tab switches to the news page, whose served item leads to the information
            // detail route.
            GyProbe.tap(GyProbe.shown(screen, "新闻"))
            assertEquals("/information/detail", GyProbe.tap(GyProbe.shown(screen, "茅台提价", server)))
        }
    }

    @Test
    fun announcementPageShowsTheSelfStocksAnnouncementsAndOpensOne() {
        GyProbe.Server(answers()).use { server ->
            val screen = openWithStock(server)
            // The 公告 tab switches to the announcement page, whose served item leads to the same
            // detail route.
            GyProbe.tap(GyProbe.shown(screen, "公告"))
            assertEquals("/information/detail", GyProbe.tap(GyProbe.shown(screen, "茅台分红公告", server)))
        }
    }

    /** Signed in, a stock's group dialog offers 新建分组: an empty name is refused, a good one is created on the server and offered. */
    @Test
    fun signedInAStocksGroupDialogCreatesANewGroupOnTheServer() {
        // The account text's zuHuAccount flag is set to false before it is served.
        val account = GyProbe.SIGNED_IN_ACCOUNT.replace("\"zuHuAccount\":true", "\"zuHuAccount\":false")
        GyProbe.Server(answers() + GyProbe.signInAnswers(account) + ("/creatStockGroup" to """{"code":1,"info":"g9"}""")).use { server ->
            server.signIn()
            fillStockTable(server)
            (UserDataSyncManager.getSyncData(SynchronizeType.TICKER) as SelfSelectStockDataManager)
                .add(0, SelfStockBean().apply { name = "600519"; secID = "600519.XSHG"; groupId = "" }, false)
            val screen = GyProbe.open("/main/home/stock")
            var row: View = GyProbe.shown(screen, "贵州茅台", server)
            // Climb from the name to the first long-clickable ancestor, the row the menu opens
            // from.
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.menuContainer)
            // the menu's second item: 添加到分组, or 改分组 where the stock is in a group already
            (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<TextView>()[1].performClick()
            // The groups dialog stays open while its create button opens a second, naming dialog;
            // OK with no text is refused with a toast.
            val groups = ShadowDialog.getLatestDialog()
            groups.findViewById<View>(R.id.createGroupBtn).performClick()
            val rename = ShadowDialog.getLatestDialog()
            rename.findViewById<View>(R.id.tv_ok).performClick()
            assertEquals("分组名称不能为空", ShadowToast.getTextOfLatestToast())
            // The create button is pressed again, and the naming dialog found before is used for
            // the name and OK.
            groups.findViewById<View>(R.id.createGroupBtn).performClick()
            rename.findViewById<EditText>(R.id.editText).setText("成长股")
            val ok = rename.findViewById<View>(R.id.tv_ok)
            // Waits until OK is shown and laid out before clicking it.
            assertTrue(LocalServer.idleUntil { ok.isShown && ok.width > 0 && ok.height > 0 })
            ok.performClick()
            // the group listed and asked of the server (the request may go after the list shows it)
            assertTrue("asked ${server.asked}", LocalServer.idleUntil {
                GyProbe.find(groups.window!!.decorView, "成长股") != null && server.asked.any { it.contains("/creatStockGroup") } })
        }
    }

    /** Signed in, in a super group, a stock that a normal group listed before it also holds offers 改分组 on a long press. */
    @Test
    fun signedInASuperGroupsStockAlsoInAnEarlierNormalGroupOffersTheGroupChange() {
        // The account text's zuHuAccount flag is set to false before it is served.
        val account = GyProbe.SIGNED_IN_ACCOUNT.replace("\"zuHuAccount\":true", "\"zuHuAccount\":false")
        // Normal group 7 is listed before super group 8.
        val groups = ResultProto.Result.newBuilder().setCode(1).setStockGroupList(StockGroupListProto.StockGroupList.newBuilder()
            .addStockGroup(StockGroupProto.StockGroup.newBuilder().setGroupId(7).setGroupName("白酒股").setIsSuper(false))
            .addStockGroup(StockGroupProto.StockGroup.newBuilder().setGroupId(8).setGroupName("核心股").setIsSuper(true))).build()
        GyProbe.Server(answers() + GyProbe.signInAnswers(account) + ("/personal/stockgroups" to groups)).use { server ->
            server.signIn()
            fillStockTable(server)
            // The stock is added once with each group id, so it sits in both groups.
            for (group in listOf("7", "8")) (UserDataSyncManager.getSyncData(SynchronizeType.TICKER) as SelfSelectStockDataManager)
                .add(0, SelfStockBean().apply { name = "600519"; secID = "600519.XSHG"; groupId = group }, false)
            // The super group is made current before the tab opens.
            StockGroupManager.getInstance().saveCurrentGroupId(StockGroupBean().apply { groupId = "8"; groupName = "核心股"; isSuper = "true" })
            val screen = GyProbe.open("/main/home/stock")
            GyProbe.shown(screen, "核心股", server)
            // Waits until both served groups are held, before the long press reads them.
            assertTrue(LocalServer.idleUntil { StockGroupManager.getInstance().stockGroupBeans.size == 2 })
            var row: View = GyProbe.shown(screen, "贵州茅台", server)
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.menuContainer)
            // The menu must read exactly 删除 then 改分组.
            assertEquals(listOf("删除", "改分组"), (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() })
        }
    }
}
