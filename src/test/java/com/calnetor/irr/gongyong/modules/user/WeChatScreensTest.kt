/*
 * Checks two WeChat screens. The binding page asks for the account id and a code, shows the code,
 * and copies it to the system clipboard when the copy button is tapped. The article detail screen
 * is started with the article id as a String extra, fetches that article by id, and loads the
 * served URL into its WebView. The test waits until the WebView's last loaded URL is set before
 * comparing it.
 */
package com.calnetor.irr.gongyong.modules.user

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.calnetor.bdb.rrp.common.pb.bean.FavoriteListProto
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.user.collection.MyWeChatDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** WeChat: the binding page shows the served code and copies it; a collected WeChat article opens its served page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class WeChatScreensTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun bindingShowsTheServedCodeAndCopiesIt() {
        // The code arrives as a JSON number but must show as the text 654321.
        GyProbe.Server(mapOf("/mobile/wechat/id" to """{"code":0,"info":"研报小助手"}""",
                "/mobile/wechat/code" to """{"code":0,"data":654321}""")).use { server ->
            val screen = open("/user/wechat/bind/mian")
            server.shown(screen, "654321")
            tap(server.shown(screen, screen.getString(R.string.wechat_bind_copy)))
            val clip = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The first clip item must hold exactly the shown code.
            assertEquals("654321", clip.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun collectedArticleOpensItsServedPage() {
        // The article's id, 7, must match both the request path and the extra below, and its URL
        // is what the WebView must load.
        val item = FavoriteListProto.WechatInformationItem.newBuilder().setWiId(7).setTitle("行业周报")
                .setUrl("http://localhost/wechat/7.html").build().toByteArray()
        GyProbe.Server(mapOf("/mobile/share/wechat/content/7" to item)).use { server ->
            val app = RuntimeEnvironment.getApplication()
            val screen = GyProbe.started(Intent(app, MyWeChatDetailActivity::class.java)
                    .putExtra("bundle_collection_wechat_id", "7"))
            server.shown(screen, screen.getString(R.string.detail))
            val web = screen.findViewById<WebView>(R.id.wv_webview)
            // Waits until the served reply has been turned into a page load.
            LocalServer.idleUntil { shadowOf(web).lastLoadedUrl != null }
            assertEquals("asked ${server.asked}", "http://localhost/wechat/7.html", shadowOf(web).lastLoadedUrl)
            assertTrue(web.isShown)
        }
    }
}
