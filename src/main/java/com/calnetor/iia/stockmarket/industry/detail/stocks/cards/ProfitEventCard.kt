/*
 * Shows a list of profit events, or an empty view when there are none, plus a button that opens
 * the event page. Each call to setData switches visibility between the two views and builds a
 * fresh layout manager and multi-type adapter over the given items. The adapter picks a layout
 * from each item's type value and fills it according to the item's bean class. Clicking a
 * CellContentBean item opens the stock detail page for its ticker.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R

class ProfitEventCard constructor(context: Context, attr: AttributeSet)
    : FrameLayout(context, attr) {

    private val emptyView: View?
    private val rvContent: RecyclerView?

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_item_profit_event_layout, this)
        emptyView = findViewById(R.id.emptyView)
        rvContent = findViewById(R.id.rvEventContent)
        findViewById<View>(R.id.btnJump)?.let { btnJump ->
            RxJavaUtils.viewClick(btnJump) {
                ARouter.getInstance().build("/announce/event/main")
                        .navigation()
            }
        }
    }

    fun setData(data: List<MultiItemEntity>?) {
        // Both null and an empty list count as empty: the list is hidden, and any earlier adapter
        // is left in place.
        if (data.isNullOrEmpty()) {
            emptyView?.visibility = View.VISIBLE
            rvContent?.visibility = GONE
        } else {
            emptyView?.visibility = View.GONE
            rvContent?.visibility = View.VISIBLE
            rvContent?.run {
                // A new layout manager and adapter are set on every non-empty call, so the
                // previous list is replaced rather than appended to.
                layoutManager = LinearLayoutManager(context)

                InnerRvAdapter(data).apply {
                    setOnItemClickListener { _, view, position ->
                        when (view.id) {
                            // Navigation happens only when the clicked view's id is contentLayout;
                            // clicks on views with any other id are ignored.
                            R.id.contentLayout -> {
                                // getOrNull keeps an out-of-range position from throwing, and the
                                // type check then skips nulls and non-cell items such as sections
                                // and headers.
                                this.data.getOrNull(position).let { item ->
                                    if (item is CellContentBean) {
                                        ARouter.getInstance()
                                                .build("/stock/detail")
                                                .withString("ticker", item.ticker)
                                                .navigation()
                                    }
                                }
                            }
                        }
                    }
                    adapter = this
                }
            }
        }
    }

    private inner class InnerRvAdapter(dataList: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {
        init {
            // Each registered key is an enum ordinal, so an item's type value must match one of
            // these ordinals for its layout to be found.
            addItemType(ProfitEventEnum.SECTION.ordinal, R.layout.stockmarket_item_profit_event_section_layout)
            addItemType(ProfitEventEnum.TABLE_HEADER.ordinal, R.layout.stockmarket_item_profit_event_table_header_layout)
            addItemType(ProfitEventEnum.CELL_CONTENT.ordinal, R.layout.stockmarket_item_profit_event_cell_content_with_bg_layout)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            when (item) {
                is SectionBean -> {
                    helper.setText(R.id.tvSection, item.section)
                }
                is TableHeaderBean -> {
                    helper.setText(R.id.tvTableTitle1, item.title1)
                            .setText(R.id.tvTableTitle2, item.title2)
                }
                is CellContentBean -> {
                    // When hasBg is false the background view is hidden; when it is true the
                    // background is shown.
                    helper.setText(R.id.tvValue1, item.name)
                            .setText(R.id.tvValue2, item.profit)
                            .setGone(R.id.headerBg, !item.hasBg)
                }
            }
        }
    }
}
