/*
 * Drives the base paged view model, the list wrapper around it, the gateway addresses, the window
 * queue, the trading-hour checks and the number formatters through their public calls, and checks
 * what each produces. ScriptedViewModel sits between the test and the paging base. Each
 * startRequest takes the next scripted answer and reports it as rows, no data or failure, and the
 * wrapper shows the matching status view on the host layout. Steps that post to the main thread
 * are followed by idle(), so views and LiveData are updated before the asserts.
 */
package com.calnetor.iia.module_common

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.baseapp.model.network.Environment
import com.calnetor.common.Config
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.EThemeColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Locale

/**
 * The rules the feature modules rest on: paged lists and the states they show, the network
 * layer's addresses, the window queue, trading hours and number texts.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleCommonRulesTest {

    /**
     * Runs every task queued on the main looper, so posted state changes land before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The host layout holds the recycler and status views that the wrapper binds to.
            setContentView(R.layout.common_merge_recyclerview_loadmore_status)
        }
    }

    /** Answers each page from a script: a list, null for "no data", or an error. */
    class ScriptedViewModel : BasePageViewModel<String>() {
        /**
         * The script is consumed from the front; when the queue is empty the answer is null, which
         * is reported as no data.
         */
        val answers = ArrayDeque<Any?>()
        /**
         * Counts startRequest calls, so the tests can tell whether a refresh or a load-more
         * reached the request step.
         */
        var requests = 0

        override fun startRequest(page: Int) {
            requests++
            when (val answer = answers.removeFirstOrNull()) {
                is List<*> -> onNewDataList(answer.map { it as String }, 3)
                is Throwable -> onFail()
                else -> onNoData()
            }
        }
    }

    /**
     * Builds the load-more wrapper over the host's content view; each row is a plain TextView that
     * shows its string.
     */
    private fun wrapperOn(activity: Activity, viewModel: ScriptedViewModel) =
        object : BaseMoreRecyclerWrapper<String>(activity, activity.findViewById(android.R.id.content), EThemeColor.LIGHT, viewModel) {
            override fun createItemView(context: android.content.Context, parent: ViewGroup, viewType: Int): View = TextView(context)

            override fun createItemHolder(context: android.content.Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<String> =
                object : BaseHolder<String>(context, view) {
                    override fun setContent(context: android.content.Context?, bean: String?) {
                        (view as TextView).text = bean
                    }
                }
        }

    @Test
    fun pagedListShowsLoadingThenRowsEmptyOrFailureWithRetry() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val viewModel = ScriptedViewModel()
        val wrapper = wrapperOn(activity, viewModel)
        val status = activity.findViewById<View>(R.id.common_status_view)

        // Calling loading() by itself shows the status view with its progress bar before any
        // request is made.
        viewModel.loading()
        idle()
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.pb_progressBar).visibility)

        viewModel.answers.add(listOf("a", "b"))
        viewModel.onRefresh()
        idle()
        // Once rows arrive, the list holds them and the status view is hidden.
        assertEquals(listOf("a", "b"), wrapper.list)
        assertEquals(View.GONE, status.visibility)

        viewModel.answers.add(null)
        viewModel.onRefresh()
        idle()
        // The empty state shows its message but no refresh button; the failure state further down
        // is the one that shows the button.
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(View.GONE, status.findViewById<View>(R.id.tv_btn_refresh).visibility)
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.tv_content).visibility)

        viewModel.answers.add(RuntimeException("offline"))
        viewModel.onRefresh()
        idle()
        val retry = status.findViewById<TextView>(R.id.tv_btn_refresh)
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals("刷新", retry.text.toString())

        viewModel.answers.add(listOf("c"))
        val before = viewModel.requests
        // A tap on refresh runs exactly one more request, and its rows replace the earlier list
        // rather than being added to it.
        retry.performClick()
        idle()
        assertEquals(before + 1, viewModel.requests)
        assertEquals(listOf("c"), wrapper.list)
    }

    @Test
    fun laterPagesAppendAndAFailedPageIsRequestedAgain() {
        val viewModel = ScriptedViewModel()
        viewModel.answers.addAll(listOf(listOf("a", "b"), RuntimeException("offline"), listOf("c")))
        viewModel.onRefresh()
        // The second scripted answer is a failure, so the page counter stays at 1 after this
        // load-more.
        viewModel.onLoadMore()
        assertEquals(1, viewModel.curPage)
        // The failed page is requested again and its row is appended: ["a","b"] followed by ["c"]
        // gives three rows on page 2.
        viewModel.onLoadMore()
        idle()
        assertEquals(2, viewModel.curPage)
        assertEquals(listOf("a", "b", "c"), viewModel.listData.value)
        assertTrue(viewModel.isAllLoaded)
        // Once everything is loaded, a further load-more starts no request, so the count stays at
        // the three answers used.
        viewModel.onLoadMore()
        assertEquals(3, viewModel.requests)
    }

    @Test
    fun serviceAddressesFollowTheGatewayOfTheCurrentEnvironment() {
        // the environment's own gateway, not the tests' one on this machine (TestRouter.pointHere), until the end
        Config.INSTANCE.setGateWayBaseUrl(null)
        Environment.INSTANCE.type = Environment.EType.STG
        // With the override cleared, the address is built from the STG environment's gateway plus
        // the service path. The enum's url and the static property are expected to read the same
        // value.
        val stg = CommonConfig.adventureSubUrl
        assertEquals(Config.INSTANCE.gateWayBaseUrl + "/rrp_adventure/mobile", stg)
        assertEquals(stg, ESubUrl.ADVENTURE.url)
        assertEquals(CommonConfig.INSTANCE.getRrpMammonSubUrl(), CommonConfig.rrpMammonSubUrl)

        Environment.INSTANCE.type = Environment.EType.PRD
        // Switching to PRD changes the address, and it still begins with the now-current gateway.
        assertTrue(CommonConfig.adventureSubUrl.startsWith(Config.INSTANCE.gateWayBaseUrl))
        assertFalse(CommonConfig.adventureSubUrl == stg)
        TestRouter.pointHere()
    }

    @Test
    fun windowQueueShowsOneWindowAtATimeOnTheTopScreen() {
        // The module is initialised before the queue is used; the host created after it is the
        // screen the handlers are shown on.
        ModuleCommon.init(RuntimeEnvironment.getApplication(), com.calnetor.common.net.Environment.QA, true)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val shown = mutableListOf<String>()
        fun handler(name: String) = object : BaseWindowHandler() {
            override fun onShow(activity: Activity) {
                shown.add(name + "@" + activity.javaClass.simpleName)
            }
        }
        val queue = WindowQueueManager.instance()
        // While popping is off, pushed handlers wait in the queue and none of them is shown.
        queue.isPopEnable = false
        queue.pushHandler(handler("privacy"))
        queue.pushHandler(handler("update"))
        assertTrue(shown.isEmpty())

        // Turning popping on shows only the first handler pushed. Each windowFinish then shows the
        // next one in push order, and after the last one the queue is empty.
        queue.isPopEnable = true
        assertEquals(listOf("privacy@HostActivity"), shown)
        queue.windowFinish()
        assertEquals(listOf("privacy@HostActivity", "update@HostActivity"), shown)
        queue.windowFinish()
        assertFalse(queue.hasHandler())
        activity.finish()
    }

    @Test
    fun tradingHoursFollowTheServerClock() {
        // Sets the server clock to a December 2026 day and time in the China locale; the trading
        // checks read this clock, not the device's.
        fun at(day: Int, hour: Int, minute: Int) {
            val c = Calendar.getInstance(Locale.CHINA).apply { clear(); set(2026, Calendar.DECEMBER, day, hour, minute) }
            IiaTimeManager.syncServerTime(c.timeInMillis)
        }
        // 10:00 on Monday the 14th is inside trading hours and 12:00 is not. 9:20 falls in the
        // auction but not in open trading. 10:00 on Saturday the 12th is outside trading.
        at(14, 10, 0)
        assertTrue(TimeUtils.judgeInOPenMarket())
        at(14, 12, 0)
        assertFalse(TimeUtils.judgeInOPenMarket())
        at(14, 9, 20)
        assertTrue(TimeUtils.checkInAuction())
        assertFalse(TimeUtils.judgeInOPenMarket())
        at(12, 10, 0)
        assertFalse(TimeUtils.judgeInOPenMarket())
    }

    @Test
    fun numberTextsRoundPercentAndUnit() {
        // Worked values: 0.012345 is 1.2345 percent, rounded to two places with a plus sign;
        // -0.012 with one place gives -1.2%. 123456 divided by 10 000 is 12.3456, rounded to
        // 12.35, and -1.5e8 divided by 10^8 gives -1.50. A null number gives the dash text, and
        // 950 is shown without a unit.
        assertEquals("+1.23%", NumberFormatUtils.anyNumber2StringWithPercent(0.012345, true))
        assertEquals("-1.2%", NumberFormatUtils.anyNumber2StringWithPercent(-0.012, false, 1))
        assertEquals("12.35万", NumberFormatUtils.number2StringWithUnit(123456))
        assertEquals("-1.50亿", NumberFormatUtils.anyNumber2StringWithUnit(-1.5e8, true))
        assertEquals("--", NumberFormatUtils.number2Round(null as Number?))
        assertEquals("950", NumberFormatUtils.number2VolumeString(950))
    }
}
