/*
 * Binds one picture-and-text news cell: title, source, date and a rounded thumbnail, with the
 * title colored by whether the story was read. A tap routes the story through OuterNewsService,
 * marks it read in INewsService, recolors the title at once and, for indexes 0 to 2, sends a click
 * event. refreshCellTitleUI serves both binding and clicking, so read state is asked of the
 * service each time rather than kept in the holder.
 */
package com.calnetor.iia.news.stockclue.holders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.stockclue.child.infos.StockNewsInfo
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.irr.rrp_api.news.INewsService
import com.calnetor.irr.rrp_api.news.OuterNewsService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.random.Random

/**
 * 图文样式资讯
 */
class NewsNormalViewHolder(
    context: Context,
    view: View,
    val ticker: String?
) :
    BaseHolder<MultiItemEntity>(context, view) {

    /**
     * Resolved once per holder on first use. If it resolves to null, stories count as unread and
     * marking as read is skipped.
     */
    private val newsService: INewsService? by lazy {
        ARouter.getInstance().navigation(INewsService::class.java)
    }

    override fun setContent(context: Context, bean: MultiItemEntity?) {
        if (bean is StockNewsInfo) {
            // The color is recomputed on each bind because a recycled holder may have shown a read
            // story before.
            layoutView.findViewById<TextView>(R.id.tv_title)?.let {
                it.text = bean.title
                refreshCellTitleUI(bean, it)
            }
            layoutView.findViewById<TextView>(R.id.tv_source)?.text = bean.source
            layoutView.findViewById<TextView>(R.id.tv_date)?.text = bean.formatDate
            layoutView.findViewById<ImageView>(R.id.iv_picture)?.let {
                // Corners are rounded by 4dp on all sides, and the same placeholder covers both
                // the loading and the failed state.
                Glide.with(it)
                    .load(bean.imageUrl)
                    .dontAnimate()
                    .transform(RoundedCornersTransformation(ScreenUtils.dp2px(4f),
                        0, RoundedCornersTransformation.CornerType.ALL))
                    .placeholder(R.drawable.news_ic_cell_placeholder)
                    .error(R.drawable.news_ic_cell_placeholder)
                    .into(it)
            }
            layoutView.setOnClickListener {
                onCellClicked(bean)
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * 动态获取底部资讯背景
     */
    private fun refreshBgView() {
        layoutView.findViewById<ImageView>(R.id.iv_feed_bg)?.let {
            if (it.drawable == null) {
                val drawable = when (Random.nextInt(0, 4)) {
                    0 -> R.drawable.news_stock_detail_feed_bg_0
                    1 -> R.drawable.news_stock_detail_feed_bg_1
                    2 -> R.drawable.news_stock_detail_feed_bg_2
                    3 -> R.drawable.news_stock_detail_feed_bg_3
                    4 -> R.drawable.news_stock_detail_feed_bg_4
                    else -> {
                        0
                    }
                }
                if (drawable != 0) {
                    it.setImageResource(drawable)
                }
            }
        }
    }


    /**
     * The read mark is written before refreshCellTitleUI runs, so the title turns to the read
     * color in the same tap.
     */
    private fun onCellClicked(newsBean: StockNewsInfo) {
        ARouter.getInstance().navigation(OuterNewsService::class.java)
            ?.adaptNewsJump(
                newsBean.infoId.toString(),
                newsBean.infoUrl,
                newsBean.copyrightLock
            )
        newsService?.setNewsReaded(newsBean.infoId.toString())
        val view = layoutView.findViewById<TextView>(R.id.tv_title)
        refreshCellTitleUI(newsBean, view)
        val layoutPosition = newsBean.index
        // A null index or, for example, index 3 still navigates and marks the story read but sends
        // no click event.
        if (layoutPosition != null && layoutPosition in 0..2) {
            NewsTrackUtils.clickClueNewsTrack(layoutPosition,
                ticker, newsBean.infoId.toString())
        }
    }

    /**
     * Read items use color_50w1_h5 for the title and the detail line. Unread items use
     * color_80w1_333 for the title and a fixed #666666 for the detail line, which is skipped when
     * the layout has no tv_detail_info.
     */
    private fun refreshCellTitleUI(bean: StockNewsInfo, textView: TextView) {
        val read = newsService?.isNewsReaded(bean.infoId.toString()) ?: false
        val color = SkinColorUtils.getSkinColor(mContext, if (read) "color_50w1_h5" else "color_80w1_333")
        textView.setTextColor(color)
        layoutView.findViewById<TextView>(R.id.tv_detail_info)?.apply {
            if (read) {
                setTextColor(color)
            } else {
                setTextColor(Color.parseColor("#666666"))
            }
        }
    }
}
