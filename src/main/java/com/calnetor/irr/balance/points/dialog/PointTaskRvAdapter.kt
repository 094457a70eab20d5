/*
 * Binds one points task to a row: title, description, type icon and action button. A task counts
 * as done only when maxTime is positive and executedCount has reached it, and this switches the
 * button label, background and text color.
 */
package com.calnetor.irr.balance.points.dialog

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.irr.balance.R
import com.calnetor.irr.rrp_api.points.PointsTaskBean

class PointTaskRvAdapter(
    layoutResId: Int = R.layout.balance_item_point_task_layout
) : BaseQuickAdapter<PointsTaskBean, BaseViewHolder>(layoutResId) {

    /**
     * Resolved once per adapter, on the first completed row bound.
     */
    private val colorH23 by lazy {
        ContextCompat.getColor(Utils.getContext(), R.color.color_H23)
    }

    override fun convert(holder: BaseViewHolder, info: PointsTaskBean) {
        // Only type 2 shows progress in the title, e.g. name(2/5) for two of five runs.
        val typeTitle = if (info.type == 2) {
            "${info.name}(${info.executedCount}/${info.maxTime})"
        } else {
            info.name
        }

        // Null counts become 0 and the range starts at 1, so maxTime 0 is never done; maxTime 3
        // with 3 runs is done, with 2 runs it is not.
        if ((info.maxTime ?: 0) in 1..(info.executedCount ?: 0)) {
            holder.setText(R.id.btn_action, "已完成")
                .setBackgroundRes(R.id.btn_action, R.drawable.balance_rect_solid_h1_corners_16)
                .setTextColor(R.id.btn_action, colorH23)
        } else {
            holder.setText(R.id.btn_action, "去完成")
                .setBackgroundRes(R.id.btn_action, R.drawable.balance_rect_solid_ffa225_corners_16)
                .setTextColor(R.id.btn_action, Color.WHITE)
        }

        holder.setText(R.id.tv_risk_name, typeTitle)
            .setText(R.id.tv_risk_intro, info.extraInfo?.desc ?: "")
        // Any type other than 1 or 2, null included, gets the normal icon.
        when(info.type) {
            1 -> {
                holder.setImageResource(R.id.iv_risk_img, R.drawable.balance_ic_pay_task)
            }
            2 -> {
                holder.setImageResource(R.id.iv_risk_img, R.drawable.balance_ic_daily_task)
            }
            else -> {
                holder.setImageResource(R.id.iv_risk_img, R.drawable.balance_ic_normal_task)
            }
        }
    }
}
