/*
 * Shows one month's report view on a major event, or an empty placeholder when the comment is
 * blank. It also shows a subscribe group unless the auth bean says access is granted. bindData and
 * syncAuth act on separate views, so they can be called in either order. The subscribe button
 * routes through ARouter to the trace goods page.
 */
package com.calnetor.iia.news.trace.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.news.common.bean.TraceEventReportMonthBean
import com.calnetor.iia.news.common.bean.TraceTickerAuthBean
import com.calnetor.iia.news.databinding.NewsTraceEventReportCardBinding
import com.calnetor.irr.rrp_api.trace.ISmartTraceService

/**
 * 近3个月股票相关重大事件研报观点
 */
class EventReportCard @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?
) : BaseStatusCardView(ctx, attrs) {

    private val binding by lazy {
        NewsTraceEventReportCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        initView()
    }

    private fun initView() {
        // ISmartTraceService is looked up through ARouter again on each click.
        binding.newsTvSubscribeBtn.setOnClickListener {
            // 跳转到订阅页面
            ARouter.getInstance()
                .navigation(ISmartTraceService::class.java)
                .jumpTraceGoodsPage()
        }
    }

    fun bindData(bean: TraceEventReportMonthBean?) {
        visibility = if (bean == null) View.GONE else {
            render(bean)
            View.VISIBLE
        }
    }

    fun syncAuth(bean: TraceTickerAuthBean?) {
        // The group is hidden only when hasAuth is exactly true; a null bean or a null hasAuth
        // keeps it visible.
        binding.newsGroupSubscribe.isVisible = bean?.hasAuth != true
    }

    private fun render(bean: TraceEventReportMonthBean) {
        binding.run {
            newsTvMonth.text = bean.dateStr
            // The empty view and the event text always toggle opposite to each other. A null or
            // blank comment shows the placeholder, and any other comment is set and shown.
            newsTvEmpty.visibility = bean.comment.isNullOrBlank().let {
                if (it) {
                    newsTvEvent.visibility = View.GONE
                    View.VISIBLE
                } else {
                    newsTvEvent.text = bean.comment
                    newsTvEvent.visibility = View.VISIBLE
                    View.GONE
                }
            }
        }
    }

    /**
     * There are no resources to release.
     */
    override fun destroy() = Unit
}
