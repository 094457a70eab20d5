/*
 * Shows one industry monitor card whose content depends on the bean type. The content is a title
 * with an icon, a time, an expandable intro with in-app links, a list of rows with up to three
 * industries each, and a jump button. onViewCreated must run first, because it attaches the
 * InnerRvAdapter that setData later finds by casting the RecyclerView's adapter. onDataChanged
 * picks the morning or evening card info from the bean, copies the bean's title and date into it,
 * and hands it to setData. setData then fills every view.
 */
package com.calnetor.irr.selfstock.monitor.main.card.industry

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.calnetor.common_utils.Utils
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard
import com.calnetor.irr.selfstock.monitor.main.card.EMonitorCard

class IndustryGridCard(context: Context) : BaseMonitorCard(context) {

    override fun getLayout(): Int {
        return R.layout.selfstock_card_industry_grid_layout
    }

    /**
     * Sets the vertical list up once. Any list data passed to setData before this runs is dropped,
     * because the adapter cast in setData finds no InnerRvAdapter.
     */
    override fun onViewCreated(view: View) {
        // rv
        findViewById<RecyclerView>(R.id.rv_industry)?.apply {
            layoutManager = LinearLayoutManager(context)
            val innerAdapter = InnerRvAdapter()
            // Child clicks reach this listener only for the three card views registered in
            // convert. The row is fetched by position, and a stale position returns early instead
            // of throwing.
            innerAdapter.setOnItemChildClickListener { adapter, view, position ->
                val inner = innerAdapter.getItem(position) ?: return@setOnItemChildClickListener
                val block: (IndustryGridCardInfo.ItemTop3.ItemIndustry?) -> Unit = { }
                // The tapped view's id selects the matching industry slot of the row. Ids other
                // than the three cards fall through to the empty branch.
                when (view.id) {
                    R.id.cardView1 -> {
                        block.invoke(inner.gridItem1)
                    }
                    R.id.cardView2 -> {
                        block.invoke(inner.gridItem2)
                    }
                    R.id.cardView3 -> {
                        block.invoke(inner.gridItem3)
                    }
                    else -> {
                    }
                }
            }
            adapter = innerAdapter
        }

    }

    /**
     * Only the INDUSTRY_AM and INDUSTRY_PM keys are handled. Any other type, or a null morning or
     * evening section or cardInfo, leaves the card showing its previous content.
     */
    override fun onDataChanged(bean: MonitorBean) {
        if (bean.type == EMonitorCard.INDUSTRY_AM.key) {
            val cardInfo = bean.industryMorning?.cardInfo
            cardInfo?.apply {
                // The bean's title and date replace whatever the card info carried, so setData
                // displays the bean's values.
                title = bean.title
                timeStr = bean.date
                setData(this)
            }
        } else if (bean.type == EMonitorCard.INDUSTRY_PM.key) {
            val cardInfo = bean.industryEvening?.cardInfo
            cardInfo?.apply {
                title = bean.title
                timeStr = bean.date
                setData(this)
            }
        }
    }

    /**
     * Binds one row: a title plus three optional industry cards, each styled from the sign of its
     * change text.
     */
    private class InnerRvAdapter(layoutResId: Int = R.layout.selfstock_item_industry_grid_layout) : BaseQuickAdapter<IndustryGridCardInfo.ItemTop3, BaseViewHolder>(layoutResId) {
        /**
         * Row views are recycled. Each slot therefore sets visibility, icon, background and text
         * colour on every path, so no styling left over from an earlier row survives.
         */
        override fun convert(helper: BaseViewHolder, item: IndustryGridCardInfo.ItemTop3) {
            helper.setText(R.id.tv_title, item.title)
                    .addOnClickListener(R.id.cardView1, R.id.cardView2, R.id.cardView3)

            // A null slot only hides its card. A row with just one industry shows card 1 and hides
            // cards 2 and 3.
            if (item.gridItem1 != null) {
                helper.setVisible(R.id.cardView1, true)
                helper.setText(R.id.tv_industry_1, item.gridItem1.industryName)
                helper.setText(R.id.tv_change_pct_1, item.gridItem1.chgPctStr)
                // Direction is judged only by a leading minus sign in the text. "-1.25%" gets the
                // down icon with G4 and G3 colours. "+0.80%" or "0.00%" gets the up icon with R4
                // and R7 colours.
                if (item.gridItem1.chgPctStr.startsWith("-")) {
                    helper.setImageResource(R.id.iv_status_1, R.drawable.selfstock_ic_down)
                    helper.getView<CardView>(R.id.cardView1)?.apply {
                        setCardBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.color_G4))
                    }
                    helper.setTextColor(R.id.tv_change_pct_1, ContextCompat.getColor(Utils.getContext(), R.color.color_G3))
                } else {
                    helper.setImageResource(R.id.iv_status_1, R.drawable.selfstock_ic_up)
                    helper.getView<CardView>(R.id.cardView1)?.apply {
                        setCardBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.color_R4))
                    }
                    helper.setTextColor(R.id.tv_change_pct_1, ContextCompat.getColor(Utils.getContext(), R.color.color_R7))
                }
            } else {
                helper.setVisible(R.id.cardView1, false)
            }

            // Same rules as slot 1, applied to the second card's views.
            if (item.gridItem2 != null) {
                helper.setVisible(R.id.cardView2, true)
                helper.setText(R.id.tv_industry_2, item.gridItem2.industryName)
                helper.setText(R.id.tv_change_pct_2, item.gridItem2.chgPctStr)
                if (item.gridItem2.chgPctStr.startsWith("-")) {
                    helper.setImageResource(R.id.iv_status_2, R.drawable.selfstock_ic_down)
                    helper.getView<CardView>(R.id.cardView2)?.apply {
                        setCardBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.color_G4))
                    }
                    helper.setTextColor(R.id.tv_change_pct_2, ContextCompat.getColor(Utils.getContext(), R.color.color_G3))
                } else {
                    helper.setImageResource(R.id.iv_status_2, R.drawable.selfstock_ic_up)
                    helper.getView<CardView>(R.id.cardView2)?.apply {
                        setCardBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.color_R4))
                    }
                    helper.setTextColor(R.id.tv_change_pct_2, ContextCompat.getColor(Utils.getContext(), R.color.color_R7))
                }
            } else {
                helper.setVisible(R.id.cardView2, false)
            }

            // Same rules as slot 1, applied to the third card's views.
            if (item.gridItem3 != null) {
                helper.setVisible(R.id.cardView3, true)
                helper.setText(R.id.tv_industry_3, item.gridItem3.industryName)
                helper.setText(R.id.tv_change_pct_3, item.gridItem3.chgPctStr)
                if (item.gridItem3.chgPctStr.startsWith("-")) {
                    helper.setImageResource(R.id.iv_status_3, R.drawable.selfstock_ic_down)
                    helper.getView<CardView>(R.id.cardView3)?.apply {
                        setCardBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.color_G4))
                    }
                    helper.setTextColor(R.id.tv_change_pct_3, ContextCompat.getColor(Utils.getContext(), R.color.color_G3))
                } else {
                    helper.setImageResource(R.id.iv_status_3, R.drawable.selfstock_ic_up)
                    helper.getView<CardView>(R.id.cardView3)?.apply {
                        setCardBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.color_R4))
                    }
                    helper.setTextColor(R.id.tv_change_pct_3, ContextCompat.getColor(Utils.getContext(), R.color.color_R7))
                }
            } else {
                helper.setVisible(R.id.cardView3, false)
            }

        }
    }

    /**
     * Fills the card views from cardInfo. Each view is looked up under rootView and skipped when
     * absent, so a missing view or a null root does nothing rather than crashing.
     */
    fun setData(cardInfo: IndustryGridCardInfo) {
        rootView?.apply {
            findViewById<TextView>(R.id.tv_title)?.apply {
                text = cardInfo.title
                // If no drawable resolves, the title keeps whatever compound drawable it already
                // had.
                val topDrawable = ContextCompat.getDrawable(context, cardInfo.titleIcon)
                if (topDrawable != null) {
                    // setCompoundDrawables draws nothing without bounds, so the icon is sized to
                    // its minimum width and height before it is placed on the left.
                    topDrawable.setBounds(0, 0, topDrawable.minimumWidth, topDrawable.minimumHeight)
                    this.setCompoundDrawables(topDrawable, null, null, null)
                }
            }
            findViewById<TextView>(R.id.tv_time)?.apply {
                text = cardInfo.timeStr
            }
            findViewById<ExpandableTextView>(R.id.tv_industry_intro)?.apply {
                setContent(cardInfo.intro)
                // Only links of type SELF navigate, using the link's selfContent as a router URI.
                // Other link types are ignored, and parse or navigation failures are printed
                // instead of being thrown.
                this.setLinkClickListener { type, content, selfContent ->
                    try {
                        if (type == LinkType.SELF) {
                            ARouter.getInstance().build(Uri.parse(selfContent)).navigation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            (findViewById<RecyclerView>(R.id.rv_industry)?.adapter as? InnerRvAdapter)?.setNewData(cardInfo.list)
            findViewById<TextView>(R.id.btn_jump)?.apply {
                // jumpPair holds the button label first and the route URI second.
                text = cardInfo.jumpPair.first
                // Each call replaces the previous listener. A tap therefore routes to the URI from
                // the most recent cardInfo only.
                setOnClickListener {
                    try {
                        ARouter.getInstance().build(Uri.parse(cardInfo.jumpPair.second)).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun destroy() {

    }

}
