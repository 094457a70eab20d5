/*
 * Shows a titled block of product rows: setContent fills the title, shows the more link only when
 * one exists, and rebuilds the row container with one HighPointNormalChildView per product item.
 * The binding is created lazily and attached in init, so it exists before any setContent call, and
 * the more-link handler set in init is replaced by the one set in setContent.
 */
package com.calnetor.modulehighpoint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calnetor.common_utils.toast.DyToast
import com.calnetor.modulehighpoint.common.bean.HighPointBean
import com.calnetor.modulehighpoint.common.bean.HighPointItemBean
import com.calnetor.modulehighpoint.databinding.HightPointDetailNormalBinding
import com.calnetor.modulehighpoint.utils.Utils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HighPointNormalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the root gets its layout params only when addView attaches it
     * in initView.
     */
    private val binding: HightPointDetailNormalBinding by lazy {
        HightPointDetailNormalBinding.inflate(LayoutInflater.from(context))
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        addView(binding.root)
        binding.apply {
            tvMore.setOnClickListener { view ->
                DyToast.toast("更多")
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    fun setContent(t: HighPointBean) {
        binding.apply {
            tvTitle.text = t.title ?: "--"
            // A null or empty moreLink hides the link, but the click handler below is still
            // replaced either way.
            tvMore.visibility = if (t.moreLink.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvMore.setOnClickListener { view ->
                Utils.startArouter(t.moreLink)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // Clearing first keeps repeated setContent calls from stacking rows; a null
            // productList leaves the container empty.
            llContainer.removeAllViews()
            for (bean in t.productList ?: emptyList()) {
                llContainer.addView(createChild(bean))
            }
        }
    }

    private fun createChild(highPointItemBean: HighPointItemBean): View {
        val view = HighPointNormalChildView(context).apply {
            setContent(highPointItemBean)
        }
        return view
    }
}
