/*
 * Fills a monitor card about price or margin-balance changes from a MonitorBean. The bean's type
 * picks one StockChangeCardInfo from it, and the bean's title and date are written into that
 * object. setData then binds the title with its icon, the time, a jump button that routes through
 * ARouter, and a list. onViewCreated must attach InnerRvAdapter before setData runs, because
 * setData only updates an adapter it finds on the list. Each list row draws a ring marker in the
 * item's colour, then rebuilds its inner layout with rich-text lines first and tag-text lines
 * after them.
 */
package com.calnetor.irr.selfstock.monitor.main.card.stockchange

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.TagsTextView
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard
import com.calnetor.irr.selfstock.monitor.main.card.EMonitorCard

/**
 * 股票价格、融资融券金额异动 卡片
 */
class StockChangeCard(context: Context) : BaseMonitorCard(context) {

    override fun destroy() {

    }

    override fun getLayout() = R.layout.selfstock_card_stock_change_layout

    override fun onViewCreated(view: View?) {

        findViewById<RecyclerView>(R.id.rv_content)?.let {
            // The adapter is created only once, so calling onViewCreated again keeps the existing
            // adapter and the rows it already holds.
            if (it.adapter == null) {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = InnerRvAdapter()
            }
        }

    }

    override fun onDataChanged(bean: MonitorBean) {
        // Any type other than these two keys gives null, so nothing is rebound and the card keeps
        // showing what it showed before.
        val cardInfo = when (bean.type) {
            EMonitorCard.STOCK_PRICE_CHANGE.key -> bean.callAuctionCardInfo
            EMonitorCard.FINANCE_BALANCE_CHANGE.key -> bean.finSec?.cardInfo
            else -> null
        }
        // This sets the title and time on the info object held by the bean, so that object changes
        // as well, not just the card.
        cardInfo?.let {
            it.title = bean.title
            it.timeStr = bean.date
        }
        cardInfo?.let {
            setData(it)
        }
    }

    /**
     * If rootView is null, the call does nothing.
     */
    fun setData(cardInfo: StockChangeCardInfo) {
        rootView?.let {
            it.findViewById<TextView>(R.id.tv_title)?.let { tv ->
                tv.text = cardInfo.title
                // titleIcon is used as a drawable resource id, and ContextCompat.getDrawable
                // throws for an id that does not exist.
                val drawable = ContextCompat.getDrawable(tv.context, cardInfo.titleIcon)
                drawable?.let { d ->
                    d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
                    // setCompoundDrawables draws nothing unless bounds are set, so the bounds on
                    // the line above are needed.
                    tv.setCompoundDrawables(d, null, null, null)
                }
            }

            it.findViewById<TextView>(R.id.tv_time)?.let { tv ->
                tv.text = cardInfo.timeStr
            }

            // If the list has no InnerRvAdapter, for example because onViewCreated has not run
            // yet, the safe cast yields null and the items are silently not shown.
            it.findViewById<RecyclerView>(R.id.rv_content)?.let { rv ->
                (rv.adapter as? InnerRvAdapter)?.setNewData(cardInfo.itemList)
            }

            it.findViewById<TextView>(R.id.btn_jump)?.let { tv ->
                tv.text = cardInfo.jumpPair.first
                // Each bind replaces the click listener, so a click always routes to the jumpPair
                // of the latest bind.
                tv.setOnClickListener {
                    // A route that fails to parse or navigate is printed and swallowed, so the tap
                    // does nothing instead of crashing.
                    try {
                        ARouter.getInstance().build(Uri.parse(cardInfo.jumpPair.second)).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }


    private class InnerRvAdapter(layoutResId: Int = R.layout.selfstock_item_stock_change_layout)
        : BaseQuickAdapter<StockChangeCardInfo.ItemInfo, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: StockChangeCardInfo.ItemInfo) {
            helper.getView<TextView>(R.id.tv_header)?.let { tv ->
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.OVAL
                // The result is a 10dp oval with a 2dp stroke in titleColor, and the title text
                // uses the same colour.
                val length = ScreenUtils.dp2px(10f)
                drawable.setSize(length, length)
                drawable.setStroke(ScreenUtils.dp2px(2f), item.titleColor)
                drawable.setColor(Color.parseColor("#1AFFB200"))
                drawable.setBounds(0, 0, length, length)
                tv.setCompoundDrawables(drawable, null, null, null)
                tv.setTextColor(item.titleColor)
                tv.text = item.title
            }

            helper.getView<LinearLayout>(R.id.ll_list)?.let { root ->
                root.removeAllViews()
                if (!item.richContentList.isNullOrEmpty()) {
                    for (s in item.richContentList) {
                        val view = LayoutInflater.from(root.context)
                                .inflate(R.layout.selfstock_item_simple_rich_text_layout, root, false)
                        view.findViewById<ExpandableTextView?>(R.id.tv_item)?.let { tv ->
                            tv.setContent(s)
                            // Only LinkType.SELF links navigate, with replaceKey parsed as the
                            // route; clicks on other link types do nothing.
                            tv.setLinkClickListener { type, _, replaceKey ->
                                if (type == LinkType.SELF) {
                                    try {
                                        ARouter.getInstance().build(Uri.parse(replaceKey)).navigation()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        root.addView(view)
                    }
                }

                if (!item.contentList.isNullOrEmpty()) {
                    for (content in item.contentList) {

                        val view = LayoutInflater.from(root.context)
                                .inflate(R.layout.selfstock_item_simple_tags_text_layout, root, false)
                        // If the inflated root is not a TagsTextView, that content entry is
                        // skipped without any notice.
                        if (view !is TagsTextView) {
                            continue
                        }
                        view.setSpannableText(content.first)
                        // The second value of the pair is a nullable array that is spread into the
                        // vararg call, and tags are set only when it holds at least one entry.
                        if (!content.second.isNullOrEmpty()) {
                            view.setClickableTags(*content.second!!)
                        }
                        root.addView(view)
                    }

                }

            }
        }
    }




}
