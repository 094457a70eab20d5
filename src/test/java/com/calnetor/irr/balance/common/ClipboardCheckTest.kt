/*
 * Checks when a copied redeem code reaches the server. ClipboardServiceImpl is set up against a
 * local whitelist config, a code is copied, an activity is started, and the server's asked paths
 * show whether the code was queried. codeAfterStart keeps that order: the service must hold the
 * served config before the clipboard is set and the activity starts. The two dialog tests show
 * that a 404 claim and the back key each hand null to the confirm listener. They also show that
 * both experience dialogs show the goods name again after their activity is recreated.
 */
package com.calnetor.irr.balance.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.clipboard.experience.ExperienceInfoDialog
import com.calnetor.irr.balance.common.clipboard.experience.ExperienceRewardDialog
import com.calnetor.irr.balance_api.beans.ExperienceReward
import org.junit.Assert.assertEquals
import com.calnetor.irr.balance.common.clipboard.ClipboardServiceImpl
import com.calnetor.irr.balance.common.clipboard.IClipboardService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The clipboard check that runs when the app comes to the front: the server's config switches it
 * on and names the activities that do not start it; a copied redeem code is then asked about.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ClipboardCheckTest {

    /**
     * Twelve lower-case letters and digits, the form the redeem code rule accepts.
     */
    private val code = "2hmwa88g7m4h"

    /**
     * Starts the module as the program does with the served config (waits until [served] sees it),
     * copies a code, opens an activity and checks whether the code is asked about.
     */
    private fun codeAfterStart(config: String, served: (IClipboardService) -> Boolean, activity: Class<out Activity>, asked: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        TestRouter.init(app)
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/config" to config)).use { server ->
            // The module's init has ARouter make the service with the application (this test's).
            val service = ClipboardServiceImpl().apply { init(app) }
            // The clipboard is set only after served returns true, so the activity started below
            // meets the served config rather than an earlier one.
            assertTrue("config not answered: ${server.asked}", LocalServer.idleUntil { served(service) })
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, code))
            Robolectric.buildActivity(activity).setup()
            // A lambda, so each call reads server.asked again. The code counts as asked when it
            // appears in any asked path.
            val codeAsked = { server.asked.any { it.contains(code) } }
            if (asked) {
                assertTrue("code not asked: ${server.asked}", LocalServer.idleUntil(codeAsked))
            } else {
                // the clipboard would be read a second after the config's next answer
                LocalServer.idleFor(1500)
                assertFalse("code asked: ${server.asked}", codeAsked())
            }
        }
    }

    @Test
    fun aCopiedCodeIsAskedAboutWhenTheServerSwitchesTheCheckOn() {
        // Status true and no blacklist, so the plain Activity starts the check.
        codeAfterStart("{\"data\":{\"status\":true}}", { it.isOpenCheck() && it.getBlacklist() == null }, Activity::class.java, asked = true)
    }

    @Test
    fun noCheckWhenTheServerSwitchesItOffOrLeavesTheActivityOut() {
        codeAfterStart("{\"data\":{\"status\":false}}", { !it.isOpenCheck() }, Activity::class.java, asked = false)
        // The check is on, but android.app.Activity is blacklisted by its class name, so starting
        // that activity asks nothing.
        codeAfterStart("{\"data\":{\"status\":true,\"blacklist\":[\"android.app.Activity\"]}}",
            { it.getBlacklist() == listOf("android.app.Activity") }, Activity::class.java, asked = false)
    }

    @Test
    fun aFailedClaimOrTheBackKeyOffersNoRewardAfterTheExperienceDialog() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        // A token is set for the claim request and cleared before the final assert, so later tests
        // start without one.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        val reward = ExperienceReward(8L, "妖股捕手", "tool", 7, true, "")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val handedOn = mutableListOf<ExperienceReward?>()
        // Each call makes a new dialog whose listener records what it hands on, shows it, and runs
        // the looper so its view exists.
        val show = {
            ExperienceInfoDialog.getInstance(reward).apply {
                onConfirmListener = { handedOn.add(it) }
                show(screen.get().supportFragmentManager)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // The claim is answered 404.
        LocalServer(emptyMap()).use { server ->
            show().requireView().findViewById<View>(R.id.tv_btn_confirm).performClick()
            // The failed claim hands on null, which becomes the first recorded entry.
            assertTrue("asked ${server.asked}", LocalServer.idleUntil { handedOn.isNotEmpty() })
        }
        // The back key on a second dialog, shown with no server, hands on the second null.
        show().requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        User.clear()
        // Two nulls: neither path handed the reward on.
        assertEquals(listOf<ExperienceReward?>(null, null), handedOn)
    }

    @Test
    fun theExperienceDialogsShowTheirGoodsAgainWhenTheirScreenIsMadeAgain() {
        val reward = ExperienceReward(8L, "妖股捕手", "tool", 7, true, "")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Both dialogs share one fragment manager. Their tags are the names looked up after the
        // rebuild.
        ExperienceInfoDialog.getInstance(reward).show(screen.get().supportFragmentManager)
        ExperienceRewardDialog.getInstance(reward).show(screen.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity, and the fragment manager restores both
        // dialogs. They must show the title again without being given the reward anew.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        for (tag in listOf("ExperienceInfoDialog", "ExperienceRewardDialog")) {
            val dialog = screen.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment
            assertEquals(tag, "妖股捕手", dialog.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_title).text.toString())
        }
    }
}
