/*
 * Shows a paged list of trace events in a RecyclerView, with an event row or a closing tips row
 * chosen by each item's type. The view model's status LiveData shows the empty view while loading.
 * setList then decides whether the empty view or the list stays visible. Each event row turns the
 * title's tag markers into a clickable short name that opens stock detail. Tapping the row itself
 * opens a web detail page through ARouter, with query parameters taken from the event.
 */
package com.calnetor.iia.news.trace.main.event

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.text.UnderLineClickSpan
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsItemTraceStockLayoutBinding
import com.calnetor.iia.news.trace.bean.TraceEventBean
import java.util.Locale

class TraceEventListRvWrapper(
    context: Context, rootView: View,
    viewModel: BasePageViewModel<MultiItemEntity>
) : BaseMoreRecyclerWrapper<MultiItemEntity>(context, rootView, EThemeColor.LIGHT, viewModel) {

    private var svEmpty: View? = null

    /**
     * The status observer is registered only when the context is a LifecycleOwner, so it follows
     * that owner's lifecycle. With any other context the empty view is not shown on LOADING.
     */
    init{
        recyclerView?.tag = "trace_event_list_recycler_view"
        svEmpty = rootView.findViewById(R.id.news_sv_empty)
        if (context is LifecycleOwner) {
            viewModel.status.observe(context, Observer { status->
                if (status == BasePageViewModel.EStatus.LOADING) {
                    svEmpty?.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun getItemViewType(position: Int, bean: MultiItemEntity?): Int {
        // A null bean falls back to the event row type, so a missing item still gets a holder and
        // layout.
        return bean?.itemType ?: TRACE_EVENT_LIST_TYPE_ITEM
    }

    override fun createItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder?
    ): BaseHolder<MultiItemEntity>? {
        return when(viewType){
            // Only the TIPS type gets TipsHolder; any other value, including unknown ones, gets
            // ItemHolder. This mirrors createItemView's branches, so each holder binds against the
            // layout it expects.
            TRACE_EVENT_LIST_TYPE_TIPS -> TipsHolder(context, view)
            else -> ItemHolder(context, view)
        }
    }
    override fun createItemView(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): View {
        return when (viewType) {
            TRACE_EVENT_LIST_TYPE_TIPS -> LayoutInflater.from(context).inflate(
                R.layout.news_merge_trace_product_tips_layout, parent, false
            )
            else -> LayoutInflater.from(context)
                .inflate(R.layout.news_item_trace_stock_layout, parent, false)
        }
    }
    /**
     * The adapter update and the empty check run later on the RecyclerView's queue, while the
     * non-empty branch below runs at once. A null or empty list leaves visibility to the posted
     * block, which then shows the empty view and hides the list.
     */
    override fun setList(list: List<MultiItemEntity>?) {
        mRecyclerView?.post {
            mAdapter?.setList(list)
            if (mAdapter?.list.isNullOrEmpty()) {
                onNoDataFail()
                svEmpty?.visibility = View.VISIBLE
                mRecyclerView?.visibility = View.GONE
            }
        }
        if (!list.isNullOrEmpty()) {
            hideLoading()
            svEmpty?.visibility = View.GONE
            mRecyclerView?.visibility = View.VISIBLE
        }
    }
    private class ItemHolder(context: Context, view: View) : BaseHolder<MultiItemEntity>(context, view) {
        private val binding = NewsItemTraceStockLayoutBinding.bind(view)

        override fun setContent(context: Context?, bean: MultiItemEntity?) {
            if (bean is TraceEventItemBean) {
                binding.newsTvTraceDate.text = bean.bean.timeStr
                binding.newsTvLabel.text = bean.bean.classify
                // The first event (position 0) hides the top line view, so the line starts below
                // the first row; every later row shows it.
                binding.newsLineTop.visibility = if (bean.bean.position == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.newsClItemRoot
                    .setOnClickListener {
                        jumpTraceDetail(bean.bean)
                    }
                binding.newsTvTraceIntro.movementMethod = CustomLinkMovementMethod.getInstance()
                binding.newsTvTraceIntro.text = RichTextUtils.ReplaceBuilder(
                    Utils.getContext(),
                    bean.bean.title
                ).apply {
                    // The loop repeats while hasNext is true, replacing each "tag" marker with the
                    // short name, or "--" when it is null. Every replacement gets its own span
                    // that opens stock detail for this event's ticker.
                    while (hasNext()) {
                        replaceTagWithSpanList(
                            "tag",
                            bean.bean.shortName ?: "--",
                            UnderLineClickSpan(ContextCompat.getColor(Utils.getContext(), R.color.color_B13), false, false) {
                                jumpStockDetail(bean.bean.ticker)
                            }
                        )
                    }
                }.build()
            }
        }
        private fun jumpStockDetail(ticker: String?) {
            // A null ticker is sent as an empty string rather than left out.
            ARouter.getInstance().build("/stock/detail")
                .withString("ticker", ticker ?: "")
                .navigation()
        }
        /**
         * Nothing happens for a null bean. Any exception while building the URI or navigating is
         * printed and swallowed, so a tap cannot crash the list. eventId, index and date are added
         * only when non-null; ticker and externalId are appended as they are. The date is
         * formatted as yyyyMMdd in Locale.CHINA, and hideNavBar is fixed at 1.
         */
        private fun jumpTraceDetail(bean: TraceEventBean?) {
            if (bean != null) {
                try {
                    val uriBuilder = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/intel/track/detail")
                        .buildUpon()
                    uriBuilder.appendQueryParameter("ticker", bean.ticker)
                    if (bean.eventId != null) {
                        uriBuilder.appendQueryParameter("eventId", "${bean.eventId}")
                    }
                    uriBuilder.appendQueryParameter("externalId", bean.externalId)
                    if (bean.index != null) {
                        uriBuilder.appendQueryParameter("index", "${bean.index}")
                    }
                    val date = bean.date
                    if (date != null) {
                        uriBuilder.appendQueryParameter(
                            "date", IiaTimeManager.safeFormat(
                                Locale.CHINA,
                                "yyyyMMdd", date
                            )
                        )
                    }
                    uriBuilder.appendQueryParameter("hideNavBar", "1")
                    val uri = uriBuilder.build()
                    ARouter.getInstance().build(uri).navigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * The tips row binds no data; its layout is shown as inflated.
     */
    private class TipsHolder(context: Context, view: View) :
        BaseHolder<MultiItemEntity>(context, view) {
        /**
         * 结尾提示语，
         * 啥也不用干
         */
        override fun setContent(context: Context?, bean: MultiItemEntity?) {}
    }

    companion object{
        /**
         * These values must match the itemType reported by the beans the view model builds, or
         * rows get the wrong holder.
         */
        const val TRACE_EVENT_LIST_TYPE_ITEM = 0
        const val TRACE_EVENT_LIST_TYPE_TIPS = 1
    }
}
