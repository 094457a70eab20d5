/*
 * Checks the morning meeting screens against a GyProbe.Server built on a mutable answers map.
 * Tests replace entries in that map partway through, and later requests are expected to get the
 * new replies. setUp resets the router's recorded paths and the date manager singleton, so each
 * test starts on today. tearDown closes the server and clears CurrentUser, since both outlive a
 * single test. The screen tests sign in a tenant user, wait for a served source, then pick another
 * day and expect a request for that date and its new items.
 */
package com.calnetor.irr.gongyong.morningmeet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto.MoblieMorningList
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.ShareUsersListProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.view.monthdatepicker.MonthRecyclerViewAdapter
import com.calnetor.irr.gongyong.modules.morningmeet.EnumMorningMeetFragmentType
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningMeetDayFragment
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningMeetDetailListFragment
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningMeetFragment
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningReportStockListActivity
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetDateManager
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.utils.GlobalUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.YearMonth

/**
 * The morning meeting: its list screen (the week strip and the day's shared items, for a tenant
 * user) served from a server on this machine, and the report's stock list dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MorningMeetScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shared with the server by reference; entries set after the server is built still answer
     * later requests.
     */
    private val answers = mutableMapOf<String, Any>()
    /**
     * Built in setUp so a test can fill answers before opening a screen, and closed in tearDown.
     */
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        // Cleared so no test sees routes another test took.
        RouteRecorder.paths.clear()
        server = GyProbe.Server(answers)
        // the date manager lives as long as the program: each test starts on today, nothing cached, no page registered
        MorningMeetDateManager.INSTANCE.run { unRegisterAllControl(); refreshTodayDateModel(); setCurDataMode(todayMode); clearDetailCache() }
    }

    @After
    fun tearDown() {
        // The server and the signed-in user would otherwise carry over into the next test.
        server.close()
        CurrentUser.getInstance().clearUserInfo()
    }

    /**
     * Joins yearStr with dateAddZero of the month and of the day, the same form the tests look for
     * in the request's date parameter.
     */
    private fun date(model: com.calnetor.irr.gongyong.utils.monthdate.DateModel) =
        model.yearStr + GlobalUtil.dateAddZero(model.month) + GlobalUtil.dateAddZero(model.day)

    @Test
    fun tenantSeesTheDaysSharedNewsPicksAnotherDayAndOpensTheNews() {
        // A token plus zuHuAccount true makes this user the tenant whose content the screen shows.
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        CurrentUser.getInstance().setAccountInfo(Gson().fromJson("""{"zuHuAccount":true}""", AccountBean::class.java))
        // Kept as a builder so the second reply can reuse it with a new title and source.
        val news = MoblieMorningList.MoblieMorning.newBuilder().setType(1).setRid(77).setTitle("央行开展逆回购")
            .setSource("新华社").setPublishTime(1765760400000L).setShareCount(2)
        answers["/mobile/getMorningMeetList"] = ResultProto.Result.newBuilder().setCode(1)
            .setMoblieMorningList(MoblieMorningList.newBuilder().addNnewsList(news)).build().toByteArray()
        // An empty share-users reply.
        answers["/mobile/shareusers"] = ResultProto.Result.newBuilder().setCode(1)
            .setShareUsersList(ShareUsersListProto.ShareUsersList.newBuilder()).build().toByteArray()

        val activity = open("/home/search/morning_meeting") as FragmentActivity
        // The permission notice stays hidden for this tenant user.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.permission_state).visibility)
        assertEquals("/information/detail", tap(server.shown(activity, "新华社")))
        val today = date(MorningMeetDateManager.INSTANCE.todayMode)
        // The first load asks for today's date.
        assertTrue(server.asked.any { it.startsWith("/mobile/getMorningMeetList?date=$today") })

        // A day of the week strip, two or more days from today, is asked for once tapped, and its meetings show.
        val meet = activity.supportFragmentManager.fragments.filterIsInstance<MorningMeetFragment>().single()
        val week = meet.childFragmentManager.fragments.filterIsInstance<MorningMeetDayFragment>()
            .single { it.fragmentType == EnumMorningMeetFragmentType.CENTER }
        // Picks a cell at least two days from today. If today sits at index 2, cell 6 is four days
        // away; at index 5, cell 0 is five away. If today is not in the strip at all, indexOfFirst
        // gives -1 and cell 6 is used.
        val cell = if (week.modelList.indexOfFirst { date(it) == today } < 4) 6 else 0
        val picked = date(week.modelList[cell])
        // Swapped in before the tap, so only the request for the picked day can return the new
        // title and source.
        answers["/mobile/getMorningMeetList"] = ResultProto.Result.newBuilder().setCode(1).setMoblieMorningList(
            MoblieMorningList.newBuilder().addNnewsList(news.setTitle("国常会部署稳就业").setSource("人民日报"))).build().toByteArray()
        // The clicked button matches the chosen cell, 6 or 0.
        week.requireView().findViewById<View>(if (cell == 6) R.id.ll_btn_6 else R.id.ll_btn_0).performClick()
        // The detail list fragment whose bundle_morning_meet argument is 1 is the one the check
        // reads.
        val center = meet.childFragmentManager.fragments.filterIsInstance<MorningMeetDetailListFragment>()
            .single { it.requireArguments().getInt("bundle_morning_meet") == 1 }
        // Each poll lays the activity out before searching the centre fragment's view for the new
        // source.
        assertTrue("asked ${server.asked}", LocalServer.idleUntil { GyProbe.layOut(activity); GyProbe.find(center.requireView(), "人民日报") != null })
        assertTrue(server.asked.any { it.contains("date=$picked") })
    }

    /** The title's calendar holds the whole month; a day picked in it, two or more days from today, is asked for and its meetings show. */
    @Test
    fun aDayPickedInTheCalendarIsAskedForAndItsMeetingsShow() {
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        CurrentUser.getInstance().setAccountInfo(Gson().fromJson("""{"zuHuAccount":true}""", AccountBean::class.java))
        val news = MoblieMorningList.MoblieMorning.newBuilder().setType(1).setRid(77).setTitle("央行开展逆回购")
            .setSource("新华社").setPublishTime(1765760400000L)
        answers["/mobile/getMorningMeetList"] = ResultProto.Result.newBuilder().setCode(1)
            .setMoblieMorningList(MoblieMorningList.newBuilder().addNnewsList(news)).build().toByteArray()
        val activity = open("/home/search/morning_meeting") as FragmentActivity
        server.shown(activity, "新华社")
        val today = MorningMeetDateManager.INSTANCE.todayMode
        // A day at least two from today: today 8 picks 5 (three away), today 7 picks 10 (three
        // away), today 1 picks 10.
        val day = if (today.day > 7) 5 else 10
        answers["/mobile/getMorningMeetList"] = ResultProto.Result.newBuilder().setCode(1).setMoblieMorningList(
            MoblieMorningList.newBuilder().addNnewsList(news.setTitle("国常会部署稳就业").setSource("人民日报"))).build().toByteArray()
        // The title's right button opens the calendar in a popup window.
        tap(activity.findViewById(R.id.rightButton))
        val calendar = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.view_recycler)
        // the calendar opens on this month: its first cell of the day
        assertTrue(LocalServer.idleUntil { calendar.childCount > 0 })
        // the whole month fits: its last day has a cell with room inside the list
        val month = (calendar.adapter as MonthRecyclerViewAdapter).currentPosition.let { it until it + 43 }
        // The month's last day number, for example 29 for February 2024.
        val last = YearMonth.of(today.year, today.month).lengthOfMonth()
        // The first laid-out child whose adapter position is in that range and whose tv_day reads
        // the last day.
        val lastCell = (0 until calendar.childCount).map { calendar.getChildAt(it) }.firstOrNull {
            calendar.getChildAdapterPosition(it) in month && it.findViewById<TextView>(R.id.tv_day)?.text == "$last" }
        // The last day's cell must have height and end inside the list, otherwise the month is cut
        // off.
        assertTrue("day $last is cut", lastCell != null && lastCell.height > 0 && lastCell.bottom <= calendar.height)
        // Taps the first laid-out child showing the chosen day number.
        tap((0 until calendar.childCount).map { calendar.getChildAt(it).findViewById<TextView>(R.id.tv_day) }.first { it?.text == "$day" }!!)
        server.shown(activity, "人民日报")
        // The request's date must be the year, the padded month and the padded chosen day.
        assertTrue("asked ${server.asked}", server.asked.any { it.contains("date=${today.yearStr}${GlobalUtil.dateAddZero(today.month)}${GlobalUtil.dateAddZero(day)}") })
    }

    /** A day whose only entries are the user's notes shows them, and a note opens in the note editor. */
    @Test
    fun aDayOfOnlyNotesShowsTheNotes() {
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        CurrentUser.getInstance().setAccountInfo(Gson().fromJson("""{"zuHuAccount":true}""", AccountBean::class.java))
        // A type 3 entry, served in the note list rather than the news list, with the note source
        // shown.
        val note = MoblieMorningList.MoblieMorning.newBuilder().setType(3).setRid(78).setTitle("消费复苏跟踪")
            .setSource("我的笔记本").setPublishTime(1765760400000L)
        answers["/mobile/getMorningMeetList"] = ResultProto.Result.newBuilder().setCode(1)
            .setMoblieMorningList(MoblieMorningList.newBuilder().addNoteList(note)).build().toByteArray()
        val activity = open("/home/search/morning_meeting") as FragmentActivity
        // A note row must route to the note editor.
        assertEquals("/user/note/edit", tap(server.shown(activity, "我的笔记本")))
    }

    @Test
    fun stockListDialogShowsTheReportsStocksAndBondsAndOpensAStock() {
        // One stock (type E) with pe and market value, and one bond (type B) with a yield. They
        // are passed as a JSON string extra, and no server reply is involved.
        val securities = """[{"secType":"E","secShort":"贵州茅台","secCode":"600519","pe":30.5,"marketValue":2.1E12},
            {"secType":"B","secShort":"国债2405","chinaYield":2.35}]"""
        val activity = open("/morning/report/stock/list") {
            withString(MorningReportStockListActivity.REPORT_STOCK_LIST_DATAS, securities)
        }
        server.shown(activity, "国债2405")
        // The bond's yield must show as 2.35.
        server.shown(activity, "2.35")
        // Tapping the stock's code must route to the stock detail screen.
        assertEquals("/home/stock/detail", tap(server.shown(activity, "600519")))
    }
}
