package com.calnetor.iia.stockmarket.marketv3.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The moving-average settings page, opened by its route, keeps a period typed in once it is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SettingsPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(): ActivityController<Activity> {
        ARouter.getInstance().build("/stockmarket/avg/line/settings").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible()
    }

    private fun firstPeriod(activity: Activity): EditText {
        val input = activity.findViewById<View>(R.id.settingsView01).findViewById<EditText>(R.id.etInput)
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertTrue("the period has no room", input.isShown && input.width > 0 && input.height > 0)
        return input
    }

    @Test
    fun aTypedAverageLinePeriodIsKeptWhenThePageIsLeft() {
        TestRouter.init(app)
        val first = open()
        firstPeriod(first.get()).setText("12")
        first.pause().stop().destroy()

        assertEquals("12", firstPeriod(open().get()).text.toString())
    }
}
