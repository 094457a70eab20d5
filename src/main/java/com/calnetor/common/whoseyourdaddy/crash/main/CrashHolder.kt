/*
 * Binds one stored crash to a list row that shows its time and crash text, and opens the detail
 * screen for that crash when the row is tapped.
 */
package com.calnetor.common.whoseyourdaddy.crash.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.common.dao.CrashDaoBean
import com.calnetor.common.whoseyourdaddy.crash.detail.DYCrashDetailActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null until setContent runs, so a tap on a row that was never bound starts nothing.
     */
    private var data: CrashDaoBean? = null

    private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
    private val tvDetail: TextView = itemView.findViewById(R.id.tv_detail)

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    init {
        itemView.setOnClickListener {
            data?.let { crash ->
                val intent = Intent(it.context, DYCrashDetailActivity::class.java)
                // The detail screen looks the crash up again by this timestamp, so it must equal
                // the stored value exactly.
                intent.putExtra("time", crash.timestamp)
                it.context.startActivity(intent)
            }
        }
    }

    fun setContent(bean: CrashDaoBean) {
        data = bean
        tvTime.text = format.format(Date(bean.timestamp))
        tvDetail.text = bean.crashInfo
    }
}
