/*
 * Supplies the row view and holder for a recycler wrapper whose pages are loaded by the view model
 * passed to it. Each row shows one column's name and logo, and a tap opens a web page for that
 * column through ARouter. The wrapper inflates a row, then builds a Holder for it. The Holder
 * fills the row in setContent and handles taps through the click listener it gives its base class.
 */
package com.calnetor.irr.balance.clue

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.clue.bean.ClueColumnBean

/**
 * The list of all clue columns, paged by ClueExtractionViewModel; a tap opens the column's page.
 */
class AllClueColumnRvWrapper(ctx: Context, rootView: View, viewModel: ClueExtractionViewModel) :
    BaseRecyclerWrapper<ClueColumnBean>(ctx, rootView, EThemeColor.LIGHT, viewModel) {

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(context).inflate(R.layout.balance_item_ai_clue_column, parent, false)

    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?) =
        Holder(context, view)

    /**
     * The listener reads the holder's current bean, so a row without a bean or without an id does
     * nothing. The id goes into the columnId query of a URL built on
     * CommonConfig.mRobotWebBaseUrl, with hideNavBar=1.
     */
    class Holder(context: Context, view: View) : BaseClickHolder<ClueColumnBean>(context, view, BaseClickHolder.IClickListener { holder ->
        holder.bean?.id?.let { id ->
            ARouter.getInstance().build(Uri.parse(CommonConfig.mRobotWebBaseUrl + "/mall/goods/detail/column?columnId=$id&hideNavBar=1")).navigation()
        }
    }) {
        override fun setContent(context: Context, bean: ClueColumnBean) {
            // Views are looked up on every bind; the safe calls skip a view the layout lacks.
            layoutView.findViewById<TextView>(R.id.tv_name)?.text = bean.name
            layoutView.findViewById<ImageView>(R.id.iv_image)?.let {
                // The colour resource and the logo URL go to the image loader together with the
                // target view.
                Imageloader.showImageView(context, R.color.color_F5F5F5, bean.logo, it, null, null)
            }
        }
    }
}
