/*
 * Runs downloadFileWithThread against a local ServerSocket on a free port, so the request connects
 * but gets no reply. The download must then give up on its own timeout and report the timeout
 * message through its failure callback.
 */
package com.calnetor.iia.module_common.view.dialog.bottom

import android.os.Looper
import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class DownloadUtilTest {

    @Test
    fun aServerThatNeverAnswersEndsInATimeoutFailure() {
        // Connections are taken into the backlog but never answered.
        ServerSocket(0).use { server ->
            var failure: String? = null
            val thread = downloadFileWithThread("http://localhost:${server.localPort}/files/report.pdf",
                RuntimeEnvironment.getApplication(), { }, { failure = it })
            // Waits up to 30 s for the download thread. idle() then runs anything the thread
            // posted to the main looper, so a failure delivered there is recorded before the
            // check.
            thread.join(30_000)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("下载超时", failure)
        }
    }
}
