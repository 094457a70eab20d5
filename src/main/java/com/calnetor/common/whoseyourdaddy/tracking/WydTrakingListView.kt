/*
 * Registers itself with the message center for WydTrackMsg at construction, and
 * BaseListRecyclerView turns each received message into a row. Each row is inflated from
 * track_item_log and shows the track's time on one view, with its event id, name and info on the
 * other.
 */
package com.calnetor.common.whoseyourdaddy.tracking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common.whoseyourdaddy.common.base.BaseListRecyclerView
import com.calnetor.whoseyourdaddy_api.msg.WydTrackMsg
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The debug tool's tracking page: each track as it is recorded, newest first.
 */
class WydTrakingListView(context: Context) : BaseListRecyclerView<WydTrackMsg>(context) {

    init {
        // Registration happens in init, so a view receives tracks only from its creation on.
        WhoseYourDaddy.msgCenter.registerReceive(WydTrackMsg::class.java, this)
    }

    override fun getItemHolder(parent: ViewGroup, viewType: Int): BaseHolder<WydTrackMsg> {
        return Holder(LayoutInflater.from(context).inflate(R.layout.track_item_log, parent, false))
    }

    class Holder(itemView: View) : BaseHolder<WydTrackMsg>(itemView) {
        private val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        private val tvDetail = itemView.findViewById<TextView>(R.id.tv_event_detail)
        /**
         * Uses a 24-hour time with no date in the default time zone, e.g. 2:03:09 pm shows as
         * 14:03:09.
         */
        private val format = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

        override fun setContent(bean: WydTrackMsg) {
            tvTime.text = format.format(Date(bean.timestamp))
            // A null name or info becomes empty text, e.g. event id e1 with no name and info x
            // shows "e1 " and then x on a second line.
            tvDetail.text = "${bean.eventId} ${bean.name ?: ""}\n${bean.info ?: ""}"
        }
    }
}
