/*
 * Registers the generated rrpqa route group, navigates to the question comment route with a
 * rawUrl, and checks that the activity ARouter starts is QuestionCommentWebActivity. The captured
 * intent then builds that activity, and the test waits until its web view's URL equals the rawUrl
 * it was handed.
 */
package com.calnetor.irr.balance.qa

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$rrpqa`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.qa.detail.QuestionCommentWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A question's page ("/rrpqa/question/comment" with the rawUrl the question cards put): it opens
 * the question's web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class QuestionCommentWebTest {

    @Test
    fun opensTheQuestionPageItIsGiven() {
        val app = RuntimeEnvironment.getApplication()
        // Only this group is added, so the route resolves through the rrpqa table alone.
        TestRouter.addGroup(app, `ARouter$$Group$$rrpqa`())
        val url = "http://localhost:1/qa/question/detail?id=41"
        // Robolectric records the started intent instead of launching the activity, so the test
        // builds the activity itself from that intent.
        ARouter.getInstance().build("/rrpqa/question/comment").withString("rawUrl", url).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(QuestionCommentWebActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(QuestionCommentWebActivity::class.java, intent).setup().get()
        val web = activity.getStatusWebView()!!.webView!!
        // No LocalServer is created here; only the address the web view was given is compared, not
        // any content.
        LocalServer.idleUntil { web.url == url }
        assertEquals(url, web.url)
    }
}
