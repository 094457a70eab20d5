/*
 * Binds the future calendar table onto a LinearLayoutListView. Each item's ECalendarCellType
 * ordinal is its view type. CONTENT rows inflate the event layout; all other types inflate the
 * text layout and are bound by casting itemView to TextView. MORE and FOLD_UP rows both forward
 * clicks to the one listener from setMoreClickListener, which must tell them apart itself.
 */
package com.calnetor.iia.paper.main.v2.morning.calendarevent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.view.linearlayout.BaseLinearLayoutAdapter
import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.morning.main.calendar.ECalendarCellType
import com.calnetor.iia.paper.morning.main.calendar.FutureCalendarCellViewBean

/**
 * 未来日历事件表：表头写日期区间，事件行写日期、股票与事件（点开个股），
 * “展开更多”与“收起”行交给 [setMoreClickListener]，加载中与无数据各一行。
 */
class CalendarEventV2Adapter(context: Context) :
    BaseLinearLayoutAdapter<FutureCalendarCellViewBean, LinearLayoutListView.LinearLayoutViewHolder>(context) {

    /**
     * Read at click time, so a listener set after binding still gets clicks. While it is null,
     * more and fold-up clicks do nothing.
     */
    private var moreClickListener: ((View) -> Unit)? = null

    fun setMoreClickListener(listener: (View) -> Unit) {
        moreClickListener = listener
    }

    /**
     * A missing item or a null type maps to view type 0.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type?.ordinal ?: 0

    override fun onCreateViewHolder(position: Int, parent: ViewGroup, viewType: Int): LinearLayoutListView.LinearLayoutViewHolder {
        // Any type other than CONTENT, including the 0 fallback, gets paper_item_calendar_text,
        // whose root view the bind step casts to TextView.
        val layout = if (viewType == ECalendarCellType.CONTENT.ordinal) R.layout.paper_item_calendar_event else R.layout.paper_item_calendar_text
        return LinearLayoutListView.LinearLayoutViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: LinearLayoutListView.LinearLayoutViewHolder, position: Int, viewType: Int) {
        // With no item at this position, the view stays as inflated.
        val bean = getItem(position) ?: return
        val view = holder.itemView
        val content = bean.contentBean
        when (bean.type) {
            ECalendarCellType.CONTENT -> {
                view.findViewById<TextView>(R.id.tv_date).text = content?.dateText
                view.findViewById<TextView>(R.id.tv_stock).text = content?.stockName
                view.findViewById<TextView>(R.id.tv_event).text = content?.eventName
                // The listener captures content at bind time. A blank or null ticker makes the tap
                // do nothing.
                view.setOnClickListener {
                    if (!content?.ticker.isNullOrBlank()) {
                        ARouter.getInstance().build("/stock/detail").withString("ticker", content?.ticker).navigation()
                    }
                }
            }
            // The same view shows the expand or fold-up string by type, and the listener receives
            // the clicked view.
            ECalendarCellType.MORE, ECalendarCellType.FOLD_UP -> (view as TextView).apply {
                setText(if (bean.type == ECalendarCellType.MORE) R.string.paper_expand_more else R.string.paper_fold_up)
                setOnClickListener { moreClickListener?.invoke(it) }
            }
            // A header with no content bean shows an empty string.
            ECalendarCellType.HEADER -> (view as TextView).text = content?.dateText ?: ""
            ECalendarCellType.LOADING -> (view as TextView).setText(R.string.loading)
            ECalendarCellType.EMPTY -> (view as TextView).setText(R.string.paper_calendar_empty)
            else -> Unit
        }
    }
}
