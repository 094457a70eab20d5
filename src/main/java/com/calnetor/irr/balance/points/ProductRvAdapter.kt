/*
 * Binds each RewardProductBean to a product row, with "--" for a missing name or description, and
 * shows its logo through Glide or a placeholder.
 */
package com.calnetor.irr.balance.points

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.common.beans.RewardProductBean

class ProductRvAdapter : BaseQuickAdapter<RewardProductBean, BaseViewHolder>(R.layout.balance_item_points_product_layout) {
    override fun convert(helper: BaseViewHolder, item: RewardProductBean) {
        helper.setText(R.id.tv_product_title, item.name ?: "--")
            .setText(R.id.tv_product_intro, item.description ?: "--")
            .setText(R.id.tv_points,item.point.toString())
        // Registers btn_change as a child view, so its taps reach the adapter's child-click
        // listener instead of the row's item click.
        helper.addOnClickListener(R.id.btn_change)

        helper.getView<ImageView>(R.id.iv_product)?.let {
            // A null or blank logo skips Glide entirely; a failed load falls back to the same
            // placeholder.
            if (item.logo.isNullOrBlank()) {
                it.setImageResource(R.drawable.common_ic_banner_placeholder)
            } else {
                Glide.with(it)
                    .asBitmap()
                    .load(item.logo)
                    .error(R.drawable.common_ic_banner_placeholder)
                    .dontAnimate()
                    .into(it)
            }
        }
    }
}
