/*
 * Opens the share page by its route and checks that both share buttons show their texts, are laid
 * out and have click listeners, and that the back view finishes the page. The router is
 * initialised inside the test, since the class has no setUp.
 */
package com.calnetor.irr.my.simplepage

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The share page ("/my/appshare", the my page's 分享好友): its Moments and WeChat buttons, and its back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ShareAppTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theSharePageOffersBothSharesAndItsBackLeaves() {
        TestRouter.init(app)
        // navigation(app) passes the application as context; the started intent is then read from
        // the shadow application.
        ARouter.getInstance().build("/my/appshare").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShareAppActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ShareAppActivity::class.java, intent).setup().visible().get()
        // Each pair is a button id with the text it must show.
        listOf(R.id.tv_share_friends to "朋友圈", R.id.tv_share_weixin to "微信好友").forEach { (id, word) ->
            val button = activity.findViewById<TextView>(id)
            assertEquals(word, button.text.toString())
            // The message is the button's word, so a failure names the button.
            assertTrue(word, button.isShown && button.width > 0 && button.height > 0 && button.hasOnClickListeners())
        }
        // iv_back_ is the id as it stands, with its trailing underscore.
        activity.findViewById<View>(R.id.iv_back_).performClick()
        assertTrue(activity.isFinishing)
    }
}
