/*
 * Defines the one bind step each row of the adapter must implement.
 */
package com.calnetor.iia.fund.selffund.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [BaseRVAdapter] 的一行：把第 position 条数据填进视图。
 */
abstract class BaseRVViewHolder<M>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindData(data: M, position: Int)
}
