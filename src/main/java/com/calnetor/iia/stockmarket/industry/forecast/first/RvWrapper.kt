/*
 * Shows a list of CellBean rows in a RecyclerView with three kinds of row: a title header, content
 * rows and an announcement footer. getItemViewType turns each bean into an int from TypeEnum.
 * createItemView picks a layout for that int, and createItemHolder picks a holder for it. The
 * header and content holders set their click listeners once, when they are built, and each
 * listener opens an ARouter path. ContentHolder keeps the bean it was last bound to, so its
 * listeners always use the row it shows now.
 */
package com.calnetor.iia.stockmarket.industry.forecast.first

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R

/**
 * Passes the light theme and the page view model straight to BaseRecyclerWrapper; this class only
 * customises the background, the dividers and the rows.
 */
class RvWrapper(context: Context, rootView: View, viewModel: BasePageViewModel<CellBean>) :
    BaseRecyclerWrapper<CellBean>(context, rootView, EThemeColor.LIGHT, viewModel) {


    init {
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_H1))
        // The divider is transparent and 10dp tall, converted to pixels by ScreenUtils.dp2px, so
        // the gap between rows shows the H1 background set just above.
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.transparent))
                .size(ScreenUtils.dp2px(10f))
                .build())
    }

    override fun getItemViewType(position: Int, bean: CellBean?): Int {
        // A null bean falls back to CONTENT, so it gets the standard content layout and
        // ContentHolder.
        val viewType = bean?.viewType ?: TypeEnum.CONTENT
        return viewType.type
    }

    override fun createItemView(context: Context, parent: ViewGroup?, viewType: Int): View {
        // Any view type other than the three known ones also inflates the content layout.
        val layoutRes = when (viewType) {
            TypeEnum.TITLE.type -> {
                R.layout.stockmarket_item_industry_forecast_header
            }
            TypeEnum.CONTENT.type -> {
                R.layout.stockmarket_item_industry_forecast
            }
            TypeEnum.ANNOUNCE.type -> {
                R.layout.stockmarket_item_industry_forecast_footer
            }
            else -> R.layout.stockmarket_item_industry_forecast
        }
        // attachToRoot is false because the RecyclerView adds the item view itself; parent only
        // supplies the layout params.
        return LayoutInflater.from(context).inflate(layoutRes, parent, false)
    }

    override fun createItemHolder(
        context: Context?,
        view: View?,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder?
    ): BaseHolder<CellBean>? {
        // Stays null when the context or view is null, or when viewType is not TITLE, CONTENT or
        // ANNOUNCE.
        var holder: BaseHolder<CellBean>? = null
        if (context != null && view != null) {
            holder = when (viewType) {
                TypeEnum.TITLE.type -> {
                    TitleHolder(context, view)
                }
                TypeEnum.CONTENT.type -> {
                    ContentHolder(context, view)
                }
                TypeEnum.ANNOUNCE.type -> {
                    // Footer shows static content only
                    object : BaseHolder<CellBean>(context, view) {
                        override fun setContent(context: Context?, bean: CellBean?) {
                        }
                    }
                }
                else -> null
            }
        }
        return holder
    }

    /**
     * Header row that shows bean.title; its tv_more link opens the industry history route.
     */
    class TitleHolder(context: Context, view: View) : BaseHolder<CellBean>(context, view) {

        private val tvTitle by lazy {
            view.findViewById<TextView>(R.id.tv_title)
        }

        private val tvMore by lazy {
            view.findViewById<TextView>(R.id.tv_more)
        }

        /**
         * Set once per holder rather than on each bind, since the history route takes no data from
         * the row.
         */
        init {
            RxJavaUtils.viewClick(tvMore) {
                ARouter.getInstance()
                    .build("/rotation/industry/history")
                    .navigation()
            }
        }

        /**
         * A null bean leaves the title a recycled view already had.
         */
        override fun setContent(context: Context?, bean: CellBean?) {
            if (bean != null) {
                tvTitle.text = bean.title
            }
        }
    }

    class ContentHolder(context: Context, view: View) : BaseHolder<CellBean>(context, view) {

        /**
         * Last bound bean; the listeners set in init read it when clicked, so a recycled holder
         * navigates with the row it shows now. Before the first bind, or after binding null,
         * clicks do nothing.
         */
        private var dataBean: CellBean? = null

        private val container by lazy {
            view.findViewById<View>(R.id.container)
        }

        private val tvTitle by lazy {
            view.findViewById<TextView>(R.id.tv_title)
        }

        private val tvScore by lazy {
            view.findViewById<TextView>(R.id.tv_score)
        }

        private val tvMore by lazy {
            view.findViewById<TextView>(R.id.tv_more)
        }

        private val tvBasic by lazy {
            view.findViewById<TextView>(R.id.tv_basic)
        }

        private val tvFund by lazy {
            view.findViewById<TextView>(R.id.tv_fund)
        }

        private val tvTech by lazy {
            view.findViewById<TextView>(R.id.tv_tech)
        }

        private val tvDesc by lazy {
            view.findViewById<TextView>(R.id.tv_desc)
        }

        /**
         * The title opens the plate detail route with ticker as id, title as market and the fixed
         * type industry. tv_more, tv_score and the whole container each open the same industry
         * detail route with industry, ticker, point as score, and updateDate.
         */
        init {
            RxJavaUtils.viewClick(tvTitle) {
                dataBean?.let {
                    ARouter.getInstance().build("/market/plate/detail")
                        .withString("id", it.ticker)
                        .withString("type", "industry")
                        .withString("market", it.title)
                        .navigation()
                }
            }
            RxJavaUtils.viewClick(tvMore) {
                dataBean?.let {
                    ARouter.getInstance().build("/rotation/industry/detail")
                        .withString("industry", it.industry)
                        .withString("ticker", it.ticker)
                        .withString("score", it.point)
                        .withString("updateDate", it.updateDate)
                        .navigation()
                }
            }
            RxJavaUtils.viewClick(tvScore) {
                dataBean?.let {
                    ARouter.getInstance().build("/rotation/industry/detail")
                        .withString("industry", it.industry)
                        .withString("ticker", it.ticker)
                        .withString("score", it.point)
                        .withString("updateDate", it.updateDate)
                        .navigation()
                }
            }
            // A click anywhere else on the row's container goes to the same detail page as tv_more
            // and tv_score.
            RxJavaUtils.viewClick(container) {
                dataBean?.let {
                    ARouter.getInstance().build("/rotation/industry/detail")
                        .withString("industry", it.industry)
                        .withString("ticker", it.ticker)
                        .withString("score", it.point)
                        .withString("updateDate", it.updateDate)
                        .navigation()
                }
            }
        }

        override fun setContent(context: Context?, bean: CellBean?) {
            // Assigned before the null check, so binding null also clears the bean the click
            // listeners use.
            dataBean = bean
            if (bean != null) {
                tvTitle.text = bean.title
                tvScore.text = bean.point
                tvBasic.text = bean.basic
                tvFund.text = bean.fund
                tvTech.text = bean.tech
                // basicColor, fundColor and techColor are colour resource ids, turned into colours
                // through ContextCompat. Without a context the text is still set, but the views
                // keep their previous colours.
                context?.let { con ->
                    tvBasic.setTextColor(ContextCompat.getColor(con, bean.basicColor))
                    tvFund.setTextColor(ContextCompat.getColor(con, bean.fundColor))
                    tvTech.setTextColor(ContextCompat.getColor(con, bean.techColor))
                }

                // Set last, after the three score labels and their colours.
                tvDesc.text = bean.detail
            }
        }
    }
}
