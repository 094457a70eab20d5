/*
 * Shows crash records in a RecyclerView. setData replaces the held list with a copy sorted by
 * timestamp, largest first, and each row is inflated from wyd_crash_item and filled by
 * CrashHolder.
 */
package com.calnetor.common.whoseyourdaddy.crash.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.common.dao.CrashDaoBean

/**
 * Lists the recorded crashes, newest first.
 */
class CrashAdapter(private val context: Context) : RecyclerView.Adapter<CrashHolder>() {

    private val list = mutableListOf<CrashDaoBean>()

    /**
     * Null just empties the list. For example, timestamps 5, 9 and 7 are shown as 9, 7, 5; every
     * row is redrawn because the whole list changed.
     */
    fun setData(data: List<CrashDaoBean>?) {
        list.clear()
        data?.let { list.addAll(it.sortedByDescending { bean -> bean.timestamp }) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrashHolder {
        return CrashHolder(LayoutInflater.from(context).inflate(R.layout.wyd_crash_item, parent, false))
    }

    override fun onBindViewHolder(holder: CrashHolder, position: Int) {
        holder.setContent(list[position])
    }

    override fun getItemCount() = list.size
}
