/*
 * Drives the PDF screens under Robolectric against a JDK HttpServer on a free local port. The
 * server answers each request under /files/ with the next queued status and body. Each test queues
 * its answers and then opens a screen: PdfMainActivity through its route, or PdfReaderFragment
 * inside a bare FragmentActivity. It then waits until the screen reaches the expected state and
 * checks the PDFView, the status text, the password dialog or the started intents. The asked queue
 * records every request, so its size shows how many downloads a screen made, down to none for an
 * empty address.
 */
package com.calnetor.pdf

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$pdf`
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.pdf.main.PdfMainActivity
import com.calnetor.pdf.main.PdfPasswordDialog
import com.calnetor.pdf.main.PdfReaderFragment
import com.github.barteksc.pdfviewer.PDFView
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
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/** The PDF page and the PDF reader download the served file and show its pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PdfScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Responses for the server, taken one per request in the order queued. A request that finds
     * the queue empty gets 404 with no body, so a screen that asks more often than expected sees a
     * failure.
     */
    private val answers = ConcurrentLinkedQueue<Pair<Int, String>>()
    /**
     * Request URIs in arrival order, one per request handled under /files/. Tests compare its size
     * with the number of downloads they expect.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    /**
     * Created in setUp, so base and every helper that reads it may only be used after setUp has
     * run.
     */
    private lateinit var server: HttpServer
    /**
     * The port is read from the bound address because the server binds port 0 and lets the system
     * pick a free one.
     */
    private val base get() = "http://localhost:${server.address.port}"

    @Before
    fun setUp() {
        // Registers the pdf route group so that ARouter can resolve /pdf/detail in open.
        TestRouter.addGroup(app, `ARouter$$Group$$pdf`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // Port 0 lets the system choose a free port, and backlog 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The context matches every path starting with /files/, so each test uses its own file
        // name with one shared handler.
        server.createContext("/files/") { exchange ->
            asked.add(exchange.requestURI.toString())
            // poll removes the head, so each queued answer serves exactly one request. An empty
            // queue yields 404 with an empty body.
            val (status, body) = answers.poll() ?: (404 to "")
            // ISO-8859-1 turns each character into one byte, so the generated PDF text is sent
            // byte for byte.
            val bytes = body.toByteArray(Charsets.ISO_8859_1)
            // In the JDK server a length of -1 means no body and 0 would mean chunked. So an empty
            // body, such as the 500 answer, is sent as -1, and any other body with its exact byte
            // count.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // Closing the body stream through use completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Builds the smallest PDF text the tests need: object 1 is the catalog, object 2 the page
     * tree, and page objects are numbered from 3. For pages = 3, Kids is "3 0 R 4 0 R 5 0 R" and
     * Count is 3, followed by objects 3, 4 and 5, each a Page whose parent is 2. With encrypted
     * set, the trailer also carries an /Encrypt entry, which the password tests rely on to make
     * the page ask for a password.
     */
    private fun pdf(pages: Int, encrypted: Boolean = false): String {
        val kids = (0 until pages).joinToString(" ") { "${3 + it} 0 R" }
        val objects = (0 until pages).joinToString("\n") { "${3 + it} 0 obj << /Type /Page /Parent 2 0 R >> endobj" }
        return "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [$kids] /Count $pages /MediaBox [0 0 595 842] >> endobj\n$objects\n" +
            "trailer << /Root 1 0 R ${if (encrypted) "/Encrypt 9 0 R" else ""} >>\n%%EOF\n"
    }

    /** Opens the page the way the web view does: the route with the file's address. */
    private fun open(url: String): PdfMainActivity {
        // Navigating from the application only records the intent under Robolectric. The next line
        // takes it back so the page is built with its extras.
        ARouter.getInstance().build("/pdf/detail").withString("url", url).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        // setup runs create, start and resume and makes the activity visible, so views are
        // measured and the download starts.
        return Robolectric.buildActivity(PdfMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun pdfPageShowsTheServedPagesAndTurnsToLandscape() {
        // Only one answer is queued, so if the second page below asked again it would get 404 and
        // never show three pages.
        answers.add(200 to pdf(3))
        val activity = open("$base/files/report-1.pdf")
        val pdfView = activity.findViewById<PDFView>(R.id.pv_pdfView)
        // idleUntil is given the condition that the next assertion checks, so loading has finished
        // before the checks.
        idleUntil { pdfView.pageCount == 3 }
        assertEquals(3, pdfView.pageCount)
        assertTrue(pdfView.width > 0 && pdfView.height > 0)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.net_state).visibility)
        assertEquals("PDF原文", activity.titleBar.titleText)

        // The title bar's right text turns the page to landscape and shows a back button inside
        // the page.
        activity.titleBar.rightTextView.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        val back = activity.findViewById<View>(R.id.iv_backBtn)
        assertEquals(View.VISIBLE, back.visibility)
        // Opened in portrait: back only turns the page back.
        back.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertTrue(!activity.isFinishing)

        // The file is cached: a second page opens it without asking the server.
        val again = open("$base/files/report-1.pdf")
        val second = again.findViewById<PDFView>(R.id.pv_pdfView)
        idleUntil { second.pageCount == 3 }
        assertEquals(3, second.pageCount)
        // Both pages together made a single request.
        assertEquals(1, asked.size)
    }

    @Test
    fun readerLoadsWhenShownAndItsButtonOpensTheLandscapePage() {
        answers.add(200 to pdf(2))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PdfReaderFragment.newInstance("$base/files/reader-2.pdf")
        // commitNow attaches the fragment at once, so requireView below does not throw.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val pdfView = view.findViewById<PDFView>(R.id.pdfView)
        idleUntil { pdfView.pageCount == 2 }
        assertEquals(2, pdfView.pageCount)
        assertTrue(pdfView.width > 0 && pdfView.height > 0)
        val change = view.findViewById<View>(R.id.btnChange)
        assertEquals(View.VISIBLE, change.visibility)

        change.performClick()
        // The button starts the page for a result, so the intent is read from the host's
        // started-for-result record.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(PdfMainActivity::class.java.name, started.intent.component!!.className)
        assertEquals("$base/files/reader-2.pdf", started.intent.getStringExtra("url"))
        // The extras ask for the landscape page on the same address, starting at page 0.
        assertTrue(started.intent.getBooleanExtra("isHorizontal", false))
        assertEquals(0, started.intent.getIntExtra("page", -1))
    }

    @Test
    fun failedDownloadOffersRetryWhichLoadsTheFile() {
        answers.add(500 to "")
        val activity = open("$base/files/retry-3.pdf")
        val status = activity.findViewById<TextView>(R.id.tvStatus)
        // The wait ends when the page shows its failure text on the status view.
        idleUntil { status.text.toString() == "PDF加载失败，点击重试" }
        assertEquals("PDF加载失败，点击重试", status.text.toString())

        // Queued only after the failure, so this answer can only serve the retry.
        answers.add(200 to pdf(4))
        status.performClick()
        val pdfView = activity.findViewById<PDFView>(R.id.pv_pdfView)
        idleUntil { pdfView.pageCount == 4 }
        assertEquals(4, pdfView.pageCount)
        // One request for the failure and one for the retry.
        assertEquals(2, asked.size)
    }

    @Test
    fun unreadableFileOffersRetryWhichDownloadsItAgain() {
        // Status 200 with a body that is not PDF text, so the download succeeds but the file
        // cannot be opened.
        answers.add(200 to "not a pdf")
        val activity = open("$base/files/broken-6.pdf")
        val status = activity.findViewById<TextView>(R.id.tvStatus)
        // The wait also needs the status view to be shown, since matching text alone does not
        // prove it is on screen.
        idleUntil { status.isShown && status.text.toString() == "PDF加载失败，点击重试" }
        assertTrue(status.isShown)
        assertEquals("PDF加载失败，点击重试", status.text.toString())

        answers.add(200 to pdf(2))
        status.performClick()
        val pdfView = activity.findViewById<PDFView>(R.id.pv_pdfView)
        idleUntil { pdfView.pageCount == 2 }
        assertEquals(2, pdfView.pageCount)
    }

    @Test
    fun readerWithoutAddressShowsNoPdf() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PdfReaderFragment.newInstance("")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs pending main-thread work so the fragment has reacted to the empty address before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未发现原文PDF", fragment.requireView().findViewById<TextView>(R.id.tvStatus).text.toString())
        // No request reached the server.
        assertTrue(asked.isEmpty())
    }

    @Test
    fun protectedPdfAsksForThePasswordAndCancelLeavesWithThePage() {
        answers.add(200 to pdf(2, encrypted = true))
        val activity = open("$base/files/locked-4.pdf")
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PdfPasswordDialog") != null }
        // A toast about a wrong password appears before any password is typed.
        assertEquals("PDF密码错误！", ShadowToast.getTextOfLatestToast())
        val dialog = activity.supportFragmentManager.findFragmentByTag("PdfPasswordDialog") as PdfPasswordDialog
        // Runs pending work so the dialog's view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        // An empty password is refused and the dialog stays.
        root.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        // Cancelling finishes the page with RESULT_OK and page 0 in the result.
        root.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(0, shadowOf(activity).resultIntent.getIntExtra("page", -1))
    }

    @Test
    fun protectedPdfOpensWithTheTypedPassword() {
        answers.add(200 to pdf(2, encrypted = true))
        val activity = open("$base/files/locked-5.pdf")
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PdfPasswordDialog") != null }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PdfPasswordDialog") as PdfPasswordDialog
        dialog.requireView().findViewById<EditText>(R.id.et_password).setText("123456")
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val pdfView = activity.findViewById<PDFView>(R.id.pv_pdfView)
        idleUntil { pdfView.pageCount == 2 }
        assertEquals(2, pdfView.pageCount)
        // The password opens the file already downloaded, without a second request.
        assertEquals(1, asked.size)
    }
}
