package com.calnetor.iia.paper.main.v2.morning.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A null list gives zero items, so bindData is never reached with a null list.
 */
abstract class BaseRVAdapter<M, VH: BaseRVViewHolder<M>>(beans: List<M>?): RecyclerView.Adapter<VH>() {
    var mBeans: List<M>? = beans

    abstract fun onCreateViewHolder_2(parent: ViewGroup, viewType: Int): VH

    override fun onBindViewHolder(holder: VH?, position: Int) {
        holder?.bindData(mBeans!![position])
    }

    override fun getItemCount(): Int {
        return mBeans?.size ?: 0
    }
}
