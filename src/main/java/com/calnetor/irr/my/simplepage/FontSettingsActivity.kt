/*
 * Shows a font-size picker above sample text views. On creation the current size is read from
 * X5WebViewManager and applied to the samples. Each change from FontSizeChangeView is written back
 * to X5WebViewManager and reapplied to the samples at once.
 */
package com.calnetor.irr.my.simplepage

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView
import com.calnetor.irr.my.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FontSettingsActivity : BaseActivity() {
    /**
     * These view references stay null until onCreate looks them up, hence the safe calls.
     */
    private var commonTitleBar: DYTitleBar? = null
    private var fontView: FontSizeChangeView? = null
    private var tvStockName: AppCompatTextView? = null
    private var tvStockCode: AppCompatTextView? = null
    private var tvNewVal: AppCompatTextView? = null
    private var tvChgPct: AppCompatTextView? = null
    private var tvLabel1: AppCompatTextView? = null
    private var tvFeedContent: AppCompatTextView? = null


    override fun getContentLayoutRes(): Int {
        return R.layout.my_activity_font_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonTitleBar = findViewById(R.id.common_title_bar)
        fontView = findViewById(R.id.font_view)
        tvStockName = findViewById(R.id.tv_stock_name)
        tvStockCode = findViewById(R.id.tv_stock_code)
        tvNewVal = findViewById(R.id.tv_new_val)
        tvChgPct = findViewById(R.id.tv_chg_pct)
        tvLabel1 = findViewById(R.id.tv_label_1)
        tvFeedContent = findViewById(R.id.tv_feed_content)

        val curFontSize = X5WebViewManager.INSTANCE.getFontSize()
        // The stored size is treated as a 1-based position in FontEnum, so 1 selects the first
        // constant. A value of 0, or one above the constant count, throws an index exception.
        val fontEnum = FontSizeChangeView.FontEnum.values()[curFontSize - 1]
        refreshFontSize(fontEnum)

        commonTitleBar?.setLeftButtonClickListener { view ->
            finish()
            // Both analytics helpers record the click with the clicked view, after the screen is
            // finished.
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        fontView?.curFontSize = fontEnum
        fontView?.onFontChangeListener = object: FontSizeChangeView.OnFontChangeListener {
            override fun onFontChange(fontType: FontSizeChangeView.FontEnum) {
                X5WebViewManager.INSTANCE.setFontSize(fontType.font)
                refreshFontSize(fontType)
            }
        }
    }

    /**
     * Each FontEnum carries three sizes. The first goes to the price, change and label samples,
     * the second to the name and feed text, and the third to the code. Values are set through
     * TextView.setTextSize, so they are read as sp.
     */
    private fun refreshFontSize(fontType: FontSizeChangeView.FontEnum) {
        val textPair = fontType.fontSize
        tvStockName?.textSize = textPair.second
        tvStockCode?.textSize = textPair.third
        tvNewVal?.textSize = textPair.first
        tvChgPct?.textSize = textPair.first
        tvLabel1?.textSize = textPair.first
        tvFeedContent?.textSize = textPair.second
    }
}
