package com.calnetor.irr.balance.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.common.clipboard.ClipboardServiceImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The clipboard check that runs when the app comes to the front: the server's config switches it
 * on and names the activities that do not start it; a copied redeem code is then asked about.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ClipboardCheckTest {

    private val code = "2hmwa88g7m4h"

    /** Starts the module as the program does, copies a code, opens an activity; true when the code was asked about. */
    private fun codeAskedAfterStart(config: String, activity: Class<out Activity>): Boolean {
        val app = RuntimeEnvironment.getApplication()
        TestRouter.init(app)
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/config" to config)).use { server ->
            // The module's init has ARouter make the service with the application (this test's).
            ClipboardServiceImpl().init(app)
            LocalServer.idleUntil { server.asked.any { it.contains("key=clipboardCheck") } }
            Thread.sleep(300)
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, code))
            Robolectric.buildActivity(activity).setup()
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (server.asked.any { it.contains(code) }) return true
                Thread.sleep(20)
            }
            assertTrue("config not asked: ${server.asked}", server.asked.any { it.contains("key=clipboardCheck") })
            return false
        }
    }

    @Test
    fun aCopiedCodeIsAskedAboutWhenTheServerSwitchesTheCheckOn() {
        assertTrue(codeAskedAfterStart("{\"data\":{\"status\":true}}", Activity::class.java))
    }

    @Test
    fun noCheckWhenTheServerSwitchesItOffOrLeavesTheActivityOut() {
        assertFalse(codeAskedAfterStart("{\"data\":{\"status\":false}}", Activity::class.java))
        assertFalse(codeAskedAfterStart("{\"data\":{\"status\":true,\"blacklist\":[\"android.app.Activity\"]}}", Activity::class.java))
    }
}
