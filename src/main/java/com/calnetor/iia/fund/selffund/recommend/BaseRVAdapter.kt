/*
 * Generic RecyclerView adapter that hands each position's bean from mBeans, with its position, to
 * the holder's bindData; a null list counts as zero items.
 */
package com.calnetor.iia.fund.selffund.recommend

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRVAdapter<M, VH:BaseRVViewHolder<M>>(beans: List<M>?):RecyclerView.Adapter<VH>() {
    var mBeans:List<M>? = beans

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(mBeans!![position],position)
    }

    override fun getItemCount(): Int {
        return mBeans?.size?:0
    }

}
