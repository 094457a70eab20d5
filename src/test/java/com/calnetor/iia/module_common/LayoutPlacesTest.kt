package com.calnetor.iia.module_common

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.calnetor.common_utils.Utils
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Written rows, cards and state views (issue 51) that no tested screen reaches: each, laid out
 * 360dp wide as its caller shows it, gives every shown child of its ConstraintLayouts a place of
 * its own (texts filled in, the states that the code hides one at a time hidden).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class LayoutPlacesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private val layouts = listOf(
        "balance_item_ai_weekly_rank_list", "balance_item_risk_stock_warn_header", "balance_item_stock_features",
        "balance_item_table_3_column_layout", "balance_item_table_4_column_header_layout", "balance_item_table_4_column_layout",
        "balance_stock_daly_score_pie_card", "common_font_size_change_view", "news_item_theme_main_potential_card",
        "news_smart_trace_info_status_view", "news_smart_trace_status_view", "news_theme_potential_status_view",
        "stockmarket_item_stockdetail_org_hold", "stockmarket_view_transaction_area_statistics"
    )

    /** A plain View (a box or line behind others) and an empty frame are backdrops, not places. */
    private fun isBackdrop(view: View) = view.javaClass == View::class.java ||
        view is ConstraintHelper || view is Guideline || view is androidx.legacy.widget.Space ||
        (view.javaClass == FrameLayout::class.java && (view as ViewGroup).childCount == 0)

    private fun fillTexts(view: View) {
        if (view is TextView && view.text.isNullOrEmpty()) view.text = "文字"
        if (view is ViewGroup) (0 until view.childCount).forEach { fillTexts(view.getChildAt(it)) }
    }

    private fun nameOf(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else app.resources.getResourceEntryName(view.id)

    private fun rectOf(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Each ConstraintLayout's shown children: texts and images with room, no two on one spot. */
    private fun checkPlaces(name: String, view: View, faults: MutableList<String>) {
        if (view !is ViewGroup) return
        if (view is ConstraintLayout) {
            val shown = (0 until view.childCount).map { view.getChildAt(it) }.filter { it.isShown && !isBackdrop(it) }
            for (child in shown.filter { it is TextView || it is ImageView }) {
                if (child.width == 0 || child.height == 0) faults += "$name: ${nameOf(child)} ${child.width}x${child.height}"
            }
            val placed = shown.filter { it.width > 0 && it.height > 0 }
            for (i in placed.indices) for (j in i + 1 until placed.size) {
                val a = placed[i]
                val b = placed[j]
                if (Rect.intersects(rectOf(a), rectOf(b))) faults +=
                    "$name: ${nameOf(a)} ${rectOf(a)} overlaps ${nameOf(b)} ${rectOf(b)}"
            }
        }
        (0 until view.childCount).forEach { checkPlaces(name, view.getChildAt(it), faults) }
    }

    @Test
    fun writtenRowsGiveEachChildItsOwnPlace() {
        Utils.init(app)
        val faults = mutableListOf<String>()
        for (name in layouts) {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
            val layout = app.resources.getIdentifier(name, "layout", app.packageName)
            assertNotEquals(name, 0, layout)
            val host = FrameLayout(activity)
            activity.setContentView(ScrollView(activity).apply { addView(host) })
            val root = LayoutInflater.from(activity).inflate(layout, host, true)
            fillTexts(root)
            shadowOf(Looper.getMainLooper()).idle()
            checkPlaces(name, root, faults)
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
