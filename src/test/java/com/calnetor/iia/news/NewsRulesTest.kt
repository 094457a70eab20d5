package com.calnetor.iia.news

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.news.common.NewsServiceImpl
import com.calnetor.iia.news.common.NewsServiceV2Impl
import com.calnetor.iia.news.common.NewsSubscribeImpl
import com.calnetor.iia.news.common.bean.SelfClueMonitorBean
import com.calnetor.iia.news.detail.NewsDetailViewModel
import com.calnetor.iia.news.trace.main.event.CustomLinkMovementMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The news rules: subscriptions, read state, the detail font switch, signal formatting and taps
 * on linked text.
 */
@RunWith(RobolectricTestRunner::class)
class NewsRulesTest {

    @Test
    fun subscriptionsKeepTheirOrderWithoutDuplicates() {
        val store = NewsSubscribeImpl()
        store.add("港股")
        store.add("新能源")
        store.add("港股")
        assertEquals(listOf("港股", "新能源"), NewsSubscribeImpl.names())
        assertTrue(store.contains("新能源"))
        store.delete("港股")
        assertEquals(listOf("新能源"), NewsSubscribeImpl.names())
        assertFalse(store.contains("港股"))
    }

    @Test
    fun readStateIsSharedByBothNewsServices() {
        NewsServiceImpl().setNewsReaded("101")
        assertTrue(NewsServiceV2Impl().isNewsReaded("101"))
        assertFalse(NewsServiceV2Impl().isNewsReaded("102"))
        NewsServiceV2Impl().setNewsReaded("102")
        assertTrue(NewsServiceImpl().isNewsReaded("102"))
    }

    @Test
    fun detailFontSwitchesBetweenNormalAndLargest() {
        val viewModel = NewsDetailViewModel()
        assertFalse(viewModel.isMaxFontSize())
        viewModel.changeFontSizeState()
        assertTrue(viewModel.isMaxFontSize())
        assertEquals(5, X5WebViewManager.getFontSize())
        assertEquals(true, viewModel.checkFontSize.value)
        viewModel.changeFontSizeState()
        assertEquals(3, X5WebViewManager.getFontSize())
        assertEquals(false, viewModel.checkFontSize.value)
    }

    @Test
    fun signalRowFormatsPriceAndChange() {
        val bean = SelfClueMonitorBean()
        assertEquals("--", bean.getFormatPrice())
        assertEquals("--", bean.getFormatChgPct())
        assertNull(bean.chgColor)
        bean.price = 12.3
        bean.chgPct = 1.5
        assertEquals("12.30", bean.getFormatPrice())
        assertEquals("+1.50%", bean.getFormatChgPct())
        assertEquals(ContextCompat.getColor(Utils.getContext(), R.color.color_R7), bean.chgColor)
        bean.chgPct = -0.25
        assertEquals("-0.25%", bean.getFormatChgPct())
        assertEquals(ContextCompat.getColor(Utils.getContext(), R.color.color_G3), bean.chgColor)
    }

    @Test
    fun linkedTextHandlesOnlyTapsOnItsLinks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var linkClicks = 0
        val text = SpannableString("看好 平安银行 的走势，后续关注").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClicks++
                }
            }, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val view = TextView(activity)
        view.setText(text, TextView.BufferType.SPANNABLE)
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        shadowOf(Looper.getMainLooper()).idle()
        val method = CustomLinkMovementMethod.getInstance()
        val spannable = view.text as Spannable

        assertTrue(tap(method, view, spannable, 1f))
        assertEquals(1, linkClicks)
        // a tap on plain text is left to the row
        assertFalse(tap(method, view, spannable, view.layout.getPrimaryHorizontal(view.text.length - 1)))
        assertEquals(1, linkClicks)
    }

    private fun tap(method: CustomLinkMovementMethod, view: TextView, text: Spannable, x: Float): Boolean {
        val y = view.layout.getLineBaseline(0).toFloat() - 1 + view.totalPaddingTop
        val now = SystemClock.uptimeMillis()
        val down = method.onTouchEvent(view, text, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        val up = method.onTouchEvent(view, text, MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        return down && up
    }
}
