package com.calnetor.irr.balance.points

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.common.beans.UncollectedPointBean

/**
 * The points waiting to be collected, one bubble each; a tap collects it.
 */
class PointsReceiveRvAdapter : BaseQuickAdapter<UncollectedPointBean, BaseViewHolder>(R.layout.balance_item_point_receive_layout) {

    override fun convert(holder: BaseViewHolder, item: UncollectedPointBean) {
        holder.setText(R.id.tv_points, "+${item.point ?: 0}")
    }
}
