/*
 * Robolectric test of the points mall home, routed as /mall/points/home while a local server gives
 * user info, two rewards and empty task lists. setUp adds the route recorder group and signs a
 * user in, and tearDown clears the user. The first test checks the points and rewards, then taps
 * each reward's exchange button. It reads the hint dialog text that RewardPointsMallFragment shows
 * through its child fragment manager, and checks that the detail link records its route. Other
 * tests recreate the activity and count mall fragments, and open the task dialog to check its rows
 * and a row's route.
 */
package com.calnetor.irr.balance.points

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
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
import org.robolectric.annotation.Config

/**
 * The points mall ("/mall/points/home"): a signed-in user's points and the rewards from the server;
 * a reward the points pay for asks to exchange them, a dearer one asks to earn more; 全部任务 lists the
 * served tasks, each opening its link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class RewardPointsHomeTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Shared by all three tests. The user has 1280 points, and the rewards cost 800 and 2000, so
     * one can be paid for and one cannot.
     */
    private val answers = mapOf(
        "/rrp_mammon/mobile/pointmall/user/info" to """{"code":1,"data":{"userPoints":1280,"rankPercent":0.35}}""",
        "/rrp_mammon/mobile/whitelist/pointmall/exchange/reward/list" to """{"code":1,"data":[
            {"rewardId":2,"name":"月度会员","description":"一个月","point":800,"type":1},
            {"rewardId":3,"name":"年度会员","description":"一年","point":2000,"type":1}]}""",
        "/rrp_mammon/mobile/whitelist/pointmall/highscore/task/list" to """{"code":1,"data":[]}""",
        "/rrp_mammon/mobile/pointmall/user/point/uncollected" to """{"code":1,"data":[]}"""
    )

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7","userName":"lee"}""", AccountBean::class.java))
    }

    @After
    fun tearDown() {
        User.clear()
    }

    private fun laidOut(view: View) = view.isShown && view.width > 0 && view.height > 0

    /**
     * Returns null until the mall fragment's child manager holds the hint dialog and its dialog
     * window has content, which makes it usable as a wait condition.
     */
    private fun hint(activity: RewardPointsHomeActivity): String? {
        val mall = activity.supportFragmentManager.findFragmentByTag("RewardPointsMallFragment")!!
        val dialog = mall.childFragmentManager.findFragmentByTag("PointChangeHintDialog") as? DialogFragment
        return dialog?.dialog?.findViewById<TextView>(R.id.tv_content)?.text?.toString()
    }

    @Test
    fun showsThePointsAndRewardsAndExchangesOnlyWhatThePointsPayFor() {
        LocalServer(answers).use { server ->
            val intent = Intent(app, RewardPointsHomeActivity::class.java)
            val activity = Robolectric.buildActivity(RewardPointsHomeActivity::class.java, TestRouter.routed(app, "/mall/points/home", intent.extras)).setup().visible().get()
            val points = activity.findViewById<TextView>(R.id.tv_points)
            val rewards = activity.findViewById<RecyclerView>(R.id.rv_content)
            // Waits for both requests to have landed: the points text and both reward rows.
            LocalServer.idleUntil { points.text.toString() == "1280" && rewards.childCount == 2 }
            assertEquals(server.asked.toString(), "1280", points.text.toString())
            assertTrue(laidOut(points))
            val first = rewards.getChildAt(0)
            assertEquals("月度会员", first.findViewById<TextView>(R.id.tv_product_title).text.toString())
            assertTrue(laidOut(first.findViewById(R.id.tv_product_title)))

            first.findViewById<View>(R.id.btn_change).performClick()
            LocalServer.idleUntil { hint(activity) != null }
            // 800 is within the 1280 owned, so the dialog asks to confirm spending 800 on 月度会员.
            assertEquals("确定消耗800积分兑换【月度会员】？", hint(activity))
            val dialogs = activity.supportFragmentManager.findFragmentByTag("RewardPointsMallFragment")!!.childFragmentManager
            (dialogs.findFragmentByTag("PointChangeHintDialog") as DialogFragment).dismissAllowingStateLoss()
            // The dismissal is executed at once, so the old dialog has left the manager. Otherwise
            // hint() would find it at the next wait and return its old text straight away.
            dialogs.executePendingTransactions()

            rewards.getChildAt(1).findViewById<View>(R.id.btn_change).performClick()
            LocalServer.idleUntil { hint(activity) != null }
            // 2000 is above the 1280 owned, so the dialog states both numbers instead of offering
            // the exchange.
            assertEquals("现有积分:1280 所需积分:2000", hint(activity))

            activity.findViewById<View>(R.id.tv_points_detail).performClick()
            // Only the last recorded path is checked, so routes recorded earlier in the test do
            // not matter.
            assertEquals("/mall/points/detail", RouteRecorder.paths.last())
        }
    }

    @Test
    fun aRecreatedPointsMallHoldsOneMallFragment() {
        LocalServer(answers).use {
            val controller = Robolectric.buildActivity(RewardPointsHomeActivity::class.java, TestRouter.routed(app, "/mall/points/home", null)).setup()
            // Recreation restores the fragment manager's fragments. The count of exactly one
            // checks that the rebuilt activity does not add a second mall fragment on top of the
            // restored one.
            controller.recreate()
            assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is RewardPointsMallFragment })
        }
    }

    @Test
    fun theTaskDialogListsTheServedTasksAndATaskOpensItsLink() {
        // The first task has done 1 of 3 with a link, and the second has done 1 of 1 with no link,
        // so the two rows differ in count text and button.
        val tasks = """{"code":1,"data":[
            {"taskId":7,"name":"每日阅读","type":2,"executedCount":1,"maxTime":3,"extraInfo":{"desc":"阅读一篇研报"},"linkUrl":"/mall/home"},
            {"taskId":8,"name":"首次充值","type":1,"executedCount":1,"maxTime":1,"extraInfo":{"desc":"充值任意金额"}}]}"""
        // Adding the pair to the shared map serves the task list for this test only.
        LocalServer(answers + ("/rrp_mammon/mobile/whitelist/pointmall/user/point/list" to tasks)).use {
            val activity = Robolectric.buildActivity(RewardPointsHomeActivity::class.java, TestRouter.routed(app, "/mall/points/home", null)).setup().visible().get()
            activity.findViewById<View>(R.id.tv_all_task).performClick()
            val mall = activity.supportFragmentManager.findFragmentByTag("RewardPointsMallFragment")!!
            fun rows() = (mall.childFragmentManager.findFragmentByTag("PointTaskDialog") as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.rv_task)
            // Waits until both rows exist and the second row has been laid out, because the
            // dialog's list fills after its request completes.
            LocalServer.idleUntil { rows()?.childCount == 2 && laidOut(rows()!!.getChildAt(1)) }
            fun text(row: Int, id: Int) = rows()!!.getChildAt(row).findViewById<TextView>(id)
            // The name is shown with executedCount and maxTime, so 1 and 3 give "每日阅读(1/3)".
            assertEquals("每日阅读(1/3)", text(0, R.id.tv_risk_name).text.toString())
            assertEquals("阅读一篇研报", text(0, R.id.tv_risk_intro).text.toString())
            assertEquals("去完成", text(0, R.id.btn_action).text.toString())
            // executedCount 1 equals maxTime 1, so the second row shows 已完成 instead of 去完成.
            assertEquals("已完成", text(1, R.id.btn_action).text.toString())
            assertTrue(laidOut(text(0, R.id.tv_risk_name)) && laidOut(text(1, R.id.btn_action)))

            // Earlier routes are cleared, so the exact list compared below holds only what the row
            // click records.
            RouteRecorder.paths.clear()
            rows()!!.getChildAt(0).performClick()
            assertEquals(listOf("/mall/home"), RouteRecorder.paths.toList())
        }
    }
}
