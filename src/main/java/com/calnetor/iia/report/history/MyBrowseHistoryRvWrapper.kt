/*
 * Shows browse-history rows in a paged list, picking a row layout for each item and binding its
 * text, images and indicator fields into that layout. getItemViewType reads the item's viewType,
 * and createItemView turns that number into a layout. createItemHolder then builds one holder that
 * serves every layout by looking up all views and writing only to those present. Tapping a row
 * opens a detail page chosen by the item's type. The view model and the light theme are handed to
 * BaseMoreRecyclerWrapper.
 */
package com.calnetor.iia.report.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MyBrowseHistoryRvWrapper(
    context: Context, rootView: View, viewModel: MyBrowseHistoryViewModel
) : BaseMoreRecyclerWrapper<ReportBrowseHistoryInfo>(
    context, rootView, EThemeColor.LIGHT, viewModel
) {
    /**
     * A null bean falls back to DEFAULT_TYPE's ordinal, which is 0. The returned number must match
     * a BrowseHistoryViewEnum ordinal for createItemView to pick a specific layout.
     */
    override fun getItemViewType(position: Int, bean: ReportBrowseHistoryInfo?): Int {
        return bean?.viewType ?: BrowseHistoryViewEnum.DEFAULT_TYPE.ordinal
    }

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        // View types are compared with enum ordinals, so reordering BrowseHistoryViewEnum changes
        // which layout each stored viewType gets. DEFAULT_TYPE and any unmatched number both use
        // the plain history layout.
        val layoutId = when (viewType) {
            BrowseHistoryViewEnum.CLUE_TYPE.ordinal -> {
                R.layout.my_item_browse_history_clue_layout
            }
            BrowseHistoryViewEnum.ANNOUNCEMENT_TYPE.ordinal -> {
                R.layout.my_item_browse_history_announce_layout
            }
            BrowseHistoryViewEnum.REPORT_WITH_INDIC.ordinal -> {
                R.layout.my_item_browse_history_report_layout
            }
            else -> {
                R.layout.my_item_browse_history_layout
            }
        }
        // Inflating with attachToRoot false leaves adding the row to RecyclerView, while parent
        // still supplies the layout params.
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    override fun createItemHolder(
        context: Context, view: View, viewType: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<ReportBrowseHistoryInfo> {
        // One anonymous holder class serves all four layouts. Every view reference is nullable
        // because findViewById returns null for an id the inflated layout does not contain, and
        // each later safe call on such a view then does nothing.
        return object : BaseHolder<ReportBrowseHistoryInfo>(context, view) {
            private val tvTitle: TextView? = view.findViewById(R.id.tvTitle)
            private val tvSource: TextView? = view.findViewById(R.id.tvSource)
            private val tvDate: TextView? = view.findViewById(R.id.tvDate)

            private val ivSourceIcon: ImageView? = view.findViewById(R.id.ivSourceIcon)
            private val ivImg: ImageView? = view.findViewById(R.id.ivImg)

            private val tvTag: TextView? = view.findViewById(R.id.tvTag)
            private val tvIndicName: TextView? = view.findViewById(R.id.tvIndicName)
            private val tvLabel: TextView? = view.findViewById(R.id.tvLabel)
            private val tvIndicValue: TextView? = view.findViewById(R.id.tvIndicValue)

            /**
             * A null bean leaves the row untouched. Title, source and date are set on every bind,
             * and the source icon falls back to a person drawable when loading fails.
             */
            override fun setContent(context: Context, bean: ReportBrowseHistoryInfo?) {
                bean?.let {
                    tvTitle?.text = bean.title
                    tvSource?.text = bean.source
                    tvDate?.text = bean.dateStr
                    ivSourceIcon?.let {
                        Glide.with(context)
                            .asBitmap()
                            .load(bean.sourceIcon)
                            .error(R.drawable.home_ic_person_header)
                            .dontAnimate()
                            .into(it)
                    }
                    // Visibility is set in both branches, so a recycled row that showed an image
                    // hides it when the new item's imgUrl is null or empty.
                    if (bean.imgUrl.isNullOrEmpty()) {
                        ivImg?.visibility = View.GONE
                    } else {
                        ivImg?.visibility = View.VISIBLE
                        ivImg?.let {
                            // The thumbnail gets 4 dp rounded corners on all sides with zero
                            // margin, converted to pixels by ScreenUtils.dp2px, and shows a
                            // placeholder drawable if loading fails.
                            Glide.with(context)
                                .asBitmap()
                                .load(bean.imgUrl)
                                .error(R.drawable.my_ic_empty_placeholder)
                                .transform(
                                    RoundedCornersTransformation(
                                        ScreenUtils.dp2px(4F),
                                        0,
                                        RoundedCornersTransformation.CornerType.ALL
                                    )
                                )
                                .dontAnimate()
                                .into(it)
                        }
                    }

                    // Indicator fields are written only when indicInfo exists; otherwise these
                    // views keep whatever they held before.
                    if (bean.indicInfo != null) {
                        tvTag?.text = bean.indicInfo?.tag
                        tvIndicName?.text = bean.indicInfo?.name
                        tvIndicValue?.text = bean.indicInfo?.value
                        // positive must be exactly true for the first background; false or null
                        // selects the second.
                        if (bean.indicInfo?.positive == true) {
                            tvTag?.setBackgroundResource(R.drawable.common_rect_solid_r7_corners_2)
                        } else {
                            tvTag?.setBackgroundResource(R.drawable.common_rect_solid_g3_corners_2)
                        }
                    }


                    // The click listener is registered on the row's layout view at every bind and
                    // captures this bean, so a tap acts on the item currently bound.
                    getLayoutView()?.let {
                        RxJavaUtils.viewClick(it, View.OnClickListener {
                            // NEWS and ANNOUNCE routes receive the id as a String, while REPORT
                            // and CLUE routes receive it as a Long; any other type makes the tap
                            // do nothing.
                            when (bean.type) {
                                BrowseHistoryEnum.NEWS ->
                                    ARouter.getInstance().build("/news/information/detail")
                                        .withString("id", bean.id.toString()).navigation()
                                BrowseHistoryEnum.ANNOUNCE ->
                                    ARouter.getInstance().build("/information/detail")
                                        .withString("id", bean.id.toString()).navigation()
                                BrowseHistoryEnum.REPORT ->
                                    ARouter.getInstance().build("/outreport/detail")
                                        .withLong("id", bean.id).navigation()
                                BrowseHistoryEnum.CLUE ->
                                    ARouter.getInstance().build("/news/clue/detail")
                                        .withLong("id", bean.id).navigation()
                                else -> {
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
