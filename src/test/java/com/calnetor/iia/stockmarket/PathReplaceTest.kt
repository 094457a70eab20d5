/*
 * Checks that the router's path replace service, given raw links as it receives them, starts the
 * diagnosis web page only for the link the app's own URL builder makes and starts nothing for
 * links elsewhere.
 */
package com.calnetor.iia.stockmarket

import android.net.Uri
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.stockdiagnose.StockDiagnoseWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A diagnosis link, as the router hands links to the modules, opens the diagnosis page only on the app's own web host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PathReplaceTest {

    @Test
    fun onlyTheAppsOwnDiagnosisLinkOpensTheDiagnosisPage() {
        val app = RuntimeEnvironment.getApplication()
        val replace = ARouter.getInstance().navigation(PathReplaceService::class.java)
        // The second link carries the diagnosis path only inside another host's query string, so a
        // match on text anywhere in the link would open the page; only host and path keep it out.
        for (outside in listOf("https://other.example.com/stockDiagnose?stockId=600519", "https://other.example/page?next=.com/stockDiagnose?stockId=600519")) {
            replace.forUri(Uri.parse(outside))
            // nextStartedActivity takes the next recorded start off the queue and gives null when
            // none was made, so each outside link is judged on its own.
            assertNull(outside, shadowOf(app).nextStartedActivity)
        }

        replace.forUri(Uri.parse(StockMarket.getIiaStockDiagnoseUrl("600519", "贵州茅台")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StockDiagnoseWebViewActivity::class.java.name, started?.component?.className)
        // The name given to the URL builder must come back as the page's title extra.
        assertEquals("贵州茅台", started.getStringExtra("title"))
    }
}
