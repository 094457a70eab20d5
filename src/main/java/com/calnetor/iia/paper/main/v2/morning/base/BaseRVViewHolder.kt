/*
 * Subclasses fill their item view from one item of type M in bindData.
 */
package com.calnetor.iia.paper.main.v2.morning.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRVViewHolder<M>(view: View): RecyclerView.ViewHolder(view) {
    abstract fun bindData(data: M)
}
