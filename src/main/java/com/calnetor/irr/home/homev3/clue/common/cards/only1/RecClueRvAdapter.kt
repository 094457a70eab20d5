/*
 * Binds each RecClueNormalBean's time and title into a row and sets its divider depending on
 * whether the row is the last one.
 */
package com.calnetor.irr.home.homev3.clue.common.cards.only1

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.home.R

class RecClueRvAdapter(clueList: List<RecClueNormalBean>) : BaseQuickAdapter<RecClueNormalBean, BaseViewHolder>(R.layout.home_item_recommend_clue_layout, clueList) {

    override fun convert(helper: BaseViewHolder, item: RecClueNormalBean) {
        helper
                .setText(R.id.tvTime, item.timeStr)
                .setText(R.id.tvClueTitle, item.title)
        // The divider is only updated when contentLayout exists and has layout params; with 3
        // items, position 2 takes the first branch and positions 0 and 1 take the second.
        helper.getView<View>(R.id.contentLayout)?.layoutParams?.run {
            if (helper.adapterPosition == data.size - 1) {
                helper.setGone(R.id.dividerView, false)
            } else {
                helper.setGone(R.id.dividerView, true)
            }
        }
    }
}
