/*
 * Renders a card with a title, a time label, a vertical list of rich-text rows and an optional
 * jump button. onDataChanged handles only the profit-forecast type: it copies the bean's title and
 * date into that card info and hands it to setData, while any other type leaves the card as it
 * was. setData looks up each view in rootView and skips any that is missing, so it only has an
 * effect once the layout has been inflated. Taps on a row, on a link inside a row, or on the
 * button all navigate through ARouter with a parsed Uri.
 */
package com.calnetor.irr.selfstock.monitor.main.card

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class SimpleListCard(context: Context) : BaseMonitorCard(context) {

    override fun getLayout(): Int {
        return R.layout.selfstock_card_simple_list_layout
    }

    override fun onDataChanged(bean: MonitorBean) {
        var cardInfo: SimpleListCardInfo? = null
        when (bean.type) {
            EMonitorCard.PROFIT_FORECAST.key -> {
                // apply changes the profitPreCardInfo object held by the bean itself, so that
                // object keeps the title and date afterwards. If profitPreCardInfo is null,
                // cardInfo stays null and nothing is rendered.
                cardInfo = bean.profitPreCardInfo?.apply {
                    title = bean.title
                    timeStr = bean.date
                }
            }
        }

        if (cardInfo != null) {
            setData(cardInfo)
        }
    }

    fun setData(cardInfo: SimpleListCardInfo) {
        rootView?.let {
            it.findViewById<ExpandableTextView>(R.id.tv_title)?.let { tvTitle ->
                tvTitle.setContent(cardInfo.title)
                // titleIcon is used directly as a drawable resource id. A null result means no new
                // icon is set on the title.
                val drawable = ContextCompat.getDrawable(tvTitle.context, cardInfo.titleIcon)
                if (drawable != null) {
                    // setCompoundDrawables draws nothing unless bounds are set, unlike the
                    // WithIntrinsicBounds variant. The bounds here come from the drawable's
                    // minimum size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvTitle.setCompoundDrawables(drawable, null, null, null)
                }
            }
            it.findViewById<TextView>(R.id.tv_time)?.let { tvTime ->
                tvTime.text = cardInfo.timeStr
            }
            it.findViewById<RecyclerView>(R.id.rv_simple_list)?.let { rvList ->
                rvList.layoutManager = LinearLayoutManager(rvList.context)
                val adapter = InnerRvAdapter(cardInfo.itemList)
                adapter.setOnItemClickListener { _, _, position ->
                    val itemData = adapter.getItem(position)
                    // The pair's second value is the route. A null or blank value means the tap is
                    // ignored; for example, Pair("text", "") does nothing.
                    if (itemData != null && !itemData.second.isNullOrBlank()) {
                        ARouter.getInstance().build(Uri.parse(itemData.second)).navigation()
                    }
                }
                rvList.adapter = adapter
            }

            it.findViewById<TextView>(R.id.btn_jump)?.let { btnJump ->
                if (cardInfo.jumpPair != null) {
                    // Visibility is set in both branches, so a card refilled with data that has no
                    // jump pair hides a button shown earlier.
                    btnJump.visibility = View.VISIBLE
                    btnJump.text = cardInfo.jumpPair.first
                    btnJump.setOnClickListener { view ->
                        try {
                            ARouter.getInstance().build(Uri.parse(cardInfo.jumpPair.second)).navigation()
                        } catch (ex: Exception) {
                            // Routing failures, such as an unparsable target, are only printed, so
                            // the tracking calls below still run.
                            ex.printStackTrace()
                        }

                        // The click is reported by hand to both analytics SDKs after navigation is
                        // attempted.
                        ViewClickHookAop.trackViewOnClick(view)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                } else {
                    btnJump.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Nothing is prepared here because setData builds the list and its listeners on every call.
     */
    override fun onViewCreated(view: View?) {
    }

    override fun destroy() {
    }

    /**
     * Pair<String, String>: first is content, second is router url (if it is null or blank, means do not route)
     */
    private class InnerRvAdapter(dataList: List<Pair<String, String>>, layout: Int = R.layout.selfstock_item_simple_rich_text_layout)
        : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(layout, dataList) {

        /**
         * Each row's text goes into an ExpandableTextView. Only SELF-type links are routed, using
         * the link content as the Uri. Other link types get no handling here.
         */
        override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
            helper.getView<ExpandableTextView>(R.id.tv_item)?.let {
                it.setContent(item.first)
                it.setLinkClickListener { type, _, content ->
                    if (type == LinkType.SELF) {
                        try {
                            ARouter.getInstance().build(Uri.parse(content)).navigation()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

        }
    }
}
