/*
 * Binds the item at each position of mBeans to its holder. A null list reports zero items, so
 * binding happens only when a list is present.
 */
package com.calnetor.iia.paper.main.v2.morning.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRVAdapter<M>(beans: List<M>?): RecyclerView.Adapter<BaseRVViewHolder<M>>() {
    var mBeans: List<M>? = beans

    override fun onBindViewHolder(holder: BaseRVViewHolder<M>, position: Int) {
        holder.bindData(mBeans!![position])
    }

    override fun getItemCount(): Int {
        return mBeans?.size ?: 0
    }
}
