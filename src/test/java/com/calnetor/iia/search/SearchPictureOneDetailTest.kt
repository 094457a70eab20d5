/*
 * Checks the picture result's detail page from its router path through to its report link. A local
 * HttpServer answers every path with the same 1x1 PNG, so any picture address loads. The bean
 * carries two picture addresses on that server, a title and a report address. Navigating through
 * ARouter only records the start intent, which is then built into the activity. The index text,
 * the pager, the loaded picture and the source link are checked in turn, and the link opens the
 * report with ACTION_VIEW.
 */
package com.calnetor.iia.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.main.typecast.blocklist.pictureone.PictureOneBean
import com.calnetor.iia.search.main.typecast.blocklist.pictureone.detail.PictureOneDetailActivity
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** The picture result's detail page, opened from its route as a picture result opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchPictureOneDetailTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var server: HttpServer
    /**
     * Only valid after setUp has started the server, because the port is not known before then.
     */
    private val base get() = "http://localhost:${server.address.port}"

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        // A 1x1 PNG for every picture address.
        val png = java.io.ByteArrayOutputStream().also {
            // The image is drawn once, and its bytes are reused for every response.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    @Test
    fun theRouteOpensThePicturesWithTheirIndexAndTheSourceOpensTheReport() {
        val bean = PictureOneBean().apply {
            picStoreUrl = listOf("$base/a.png", "$base/b.png")
            repTitle = "光伏行业深度报告"
            repUrl = "$base/report/7"
        }
        // The route carries the bean under dataInfo and the starting position 0 under index;
        // navigation(app) records the start instead of launching.
        ARouter.getInstance().build("/searchv2/pictureone/detail").withParcelable("dataInfo", bean).withInt("index", 0).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PictureOneDetailActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PictureOneDetailActivity::class.java, intent).setup().visible().get()
        // Runs work posted during setup before the index and pages are read.
        shadowOf(Looper.getMainLooper()).idle()
        val index = activity.findViewById<TextView>(R.id.tv_index)
        // Position 0 of two pictures shows as 1/2: the one-based position over the count.
        assertEquals("1/2", index.text.toString())
        assertShown(index)
        val pager = activity.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage)
        assertEquals(2, pager.adapter!!.count)
        // The pager's first child is the first page's photo; the picture can load after the view
        // shows, so its drawable is polled.
        val photo = pager.getChildAt(0) as PhotoView
        assertShown(photo)
        assertTrue("picture loaded", idleUntil { photo.drawable != null })

        // Moving without animation updates the index at once, so 2/2 can be read right away.
        pager.setCurrentItem(1, false)
        assertEquals("2/2", index.text.toString())

        val source = activity.findViewById<TextView>(R.id.tv_watch_source)
        assertShown(source)
        // The source link records an ACTION_VIEW start whose data is exactly repUrl.
        source.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("$base/report/7", view.dataString)
    }
}
