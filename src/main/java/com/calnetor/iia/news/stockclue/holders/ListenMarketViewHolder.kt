/*
 * Shows a row of tappable tag chips, one per WatchMessageBean in a MarketListenInfo, built in code
 * rather than inflated. setContent clears the container and rebuilds it on every bind.
 * createTagView styles one chip and attaches its click handler, which jumps through
 * StockClueHelper and then reports the click through onListenMarketClickTrack.
 */
package com.calnetor.iia.news.stockclue.holders

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.WatchMessageBean
import com.calnetor.iia.news.databinding.NewsItemMarketListenLayoutBinding
import com.calnetor.iia.news.stockclue.child.StockClueViewModel
import com.calnetor.iia.news.stockclue.child.infos.MarketListenInfo
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.iia.news.utils.StockClueHelper
import com.calnetor.irr.rrp_api.track.ITrackService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 盯市有讯
 */
class ListenMarketViewHolder(context: Context, view: View) :
    BaseHolder<MultiItemEntity>(context, view) {

    private val viewModel: StockClueViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(StockClueViewModel::class.java)
    }
    private val trackService: ITrackService? by lazy {
        ARouter.getInstance().navigation(ITrackService::class.java)
    }
    private var binding: NewsItemMarketListenLayoutBinding? = null
    override fun setContent(context: Context, bean: MultiItemEntity?) {
        // The binding is recreated from layoutView on every bind and is used only to reach the tag
        // container.
        binding = NewsItemMarketListenLayoutBinding.bind(layoutView)
        binding?.llTags?.let { linear ->
            linear.removeAllViews()
            if (bean is MarketListenInfo) {
                val list = bean.list
                for ((index, tagBean) in list.withIndex()) {
                    linear.addView(createTagView(context, index, tagBean))
                }
            }
        }
    }

    private fun createTagView(
        context: Context,
        index: Int,
        tagBean: WatchMessageBean
    ): View {
        // A tag counts as VIP only by having params. That switches both the background and text
        // colors to the VIP pair; otherwise the neutral skin colors are used.
        val isVip = tagBean.params != null
        val bgColor = if (isVip) SkinColorUtils.getSkinColor(context,
            "color_20b13_ebf2ff") else SkinColorUtils.getSkinColor(context, "color_10w1_h14")
        val color = if (isVip) ContextCompat.getColor(context,
            R.color.color_B13) else SkinColorUtils.getSkinColor(context, "color_80w1_666")
        return TextView(context).apply {
            setTextColor(color)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColor)
                cornerRadius = ScreenUtils.dp2px(2f).toFloat()
            }
            setTextSize(13f)
            typeface = Typeface.DEFAULT_BOLD
            minHeight = ScreenUtils.dp2px(26f)
            // The same 6dp value is used as left and right padding, with none vertically.
            ScreenUtils.dp2px(6f).apply {
                setPadding(this, 0, this, 0)
            }
            gravity = Gravity.CENTER
            text = tagBean.tagName
            // Only chips after the first get a 5dp left margin, which spaces them without
            // offsetting the start. For three tags, index 0 gets none and indices 1 and 2 each get
            // 5dp.
            if (index > 0) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.leftMargin = ScreenUtils.dp2px(5f)
                layoutParams = params
            }
            // The jump runs before tracking, and both use the tagBean captured when the chip was
            // created.
            setOnClickListener {
                StockClueHelper.stockClueJump(tagBean.landingType, tagBean.params)
                onListenMarketClickTrack(tagBean)
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Sends the event only when both the bean and its landingType are present. Ticker and id are
     * forwarded as they are and are null when params is null.
     */
    fun onListenMarketClickTrack(tagBean: WatchMessageBean?) {
        val code = tagBean?.landingType
        if (tagBean != null && code != null) {
            NewsTrackUtils.clickStareMarketTrack(code,
                tagBean.params?.ticker, tagBean.params?.id)
        }
    }
}
