/*
 * Opens the research-data picture screen through its router path with a bean that carries a title
 * and a picture URL. It then checks that the title and the picture are both laid out, and that one
 * tap on the picture finishes the activity. setUp starts a local HTTP server on a free port that
 * answers every path with a one-pixel PNG, so the image loader has real bytes to fetch, and
 * tearDown stops it. The bean's URL is built from the port only after setUp has started the
 * server.
 */
package com.calnetor.iia.search

import android.view.MotionEvent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.main.typecast.blocklist.none.reportdata.ResearchDataBean
import com.calnetor.iia.search.main.typecast.blocklist.none.reportdata.detail.ResearchDataPictureActivity
import com.github.chrisbanes.photoview.PhotoView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** A research-data picture, opened from its route with the picture as the data tabs hand it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchResearchDataPictureTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created in each setUp and stopped in tearDown; the picture URL is built from its bound port.
     */
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        // A 1×1 RGB image encoded as PNG in memory; these bytes are the body for every request,
        // whatever the path.
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        // Port 0 lets the system pick a free port, so runs do not clash over a fixed one; backlog
        // 0 takes the default.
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

    @Test
    fun theRouteShowsThePictureWithItsTitleAndATapClosesIt() {
        val bean = ResearchDataBean().apply {
            title = "2023年光伏装机量"
            imgUrlStr = "http://localhost:${server.address.port}/chart.png"
        }
        // navigation(app) is expected to start an activity, and the shadowed application records
        // that start; the next line reads the intent back and the activity is built from it, so
        // the extras arrive as the route packed them.
        ARouter.getInstance().build("/search/research/data/picture").withObject("pictureInfo", bean).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ResearchDataPictureActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ResearchDataPictureActivity::class.java, intent).setup().visible().get()

        val title = activity.findViewById<TextView>(R.id.tv_title)
        assertEquals("2023年光伏装机量", title.text.toString())
        assertTrue(title.isShown && title.width > 0 && title.height > 0)
        val photo = activity.findViewById<PhotoView>(R.id.photo_view)
        // The image arrives over HTTP after layout, so the drawable is polled rather than checked
        // at once.
        assertTrue("picture loaded", LocalServer.idleUntil { photo.drawable != null })
        assertTrue(photo.isShown && photo.width > 0 && photo.height > 0)

        // Down and up share one timestamp and one point, so the pair reads as a tap rather than a
        // drag or a long press.
        val t = android.os.SystemClock.uptimeMillis()
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(activity.isFinishing)
    }
}
