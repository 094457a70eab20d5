package com.calnetor.irr.my

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.simplepage.ShareAppActivity
import com.calnetor.servicethirdparty.ServiceThirdParty
import com.tencent.mm.sdk.modelmsg.SendMessageToWX
import com.tencent.mm.sdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * my's share page ("/my/appshare"): 朋友圈 and 微信好友 hand the app's link to WeChat, the one to
 * the moments and the other to a chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ShareAppScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun momentsAndWeChatShareTheLinkToTheirScenes() {
        // The program's start keeps the open activities and sets up the third-party services.
        ActivityStackManager.init(app)
        ServiceThirdParty.init(app, "wx-app", "gh-program", R.drawable.common_ic_share_logo)
        ARouter.getInstance().build("/my/appshare").navigation(app)
        val activity = Robolectric.buildActivity(ShareAppActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        activity.findViewById<View>(R.id.tv_share_friends).performClick()
        activity.findViewById<View>(R.id.tv_share_weixin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The WeChat stand-in keeps what it was handed (and answers unshared).
        val api = ServiceThirdParty.getWeiXin().wxApi
        val sent = (api.javaClass.getDeclaredField("unsent").apply { isAccessible = true }.get(api) as List<*>).map { it as SendMessageToWX.Req }
        assertEquals(listOf(SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneSession), sent.map { it.scene })
        for (req in sent) {
            assertEquals("https://share.example/home/download_redirect.html", (req.message.mediaObject as WXWebpageObject).webpageUrl)
            assertEquals("发现一款投资研究利器，让投资更高效！", req.message.title)
        }
    }
}
