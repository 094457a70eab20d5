package com.calnetor.iia.news.trace.main.event

import com.calnetor.iia.news.trace.bean.TraceEventBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An event row of the trace event list.
 */
class TraceEventItemBean(val bean: TraceEventBean) : MultiItemEntity {
    override fun getItemType(): Int = TraceEventListRvWrapper.TRACE_EVENT_LIST_TYPE_ITEM
}

/**
 * The tips row closing the last page of the trace event list.
 */
class TraceEventTipsBean : MultiItemEntity {
    override fun getItemType(): Int = TraceEventListRvWrapper.TRACE_EVENT_LIST_TYPE_TIPS
}
