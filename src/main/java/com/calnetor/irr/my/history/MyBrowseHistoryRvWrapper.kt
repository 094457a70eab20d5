/*
 * Binds browse-history records to a paged recycler list, choosing one of four item layouts by the
 * record's view type and routing taps to a detail screen by the record's type. getItemViewType
 * feeds createItemView, which inflates the matching layout, and createItemHolder builds a holder
 * that looks up whichever views that layout has. The holder sets its click listener once at
 * creation and reads its current bean on each tap, while setContent fills text and images on each
 * bind.
 */
package com.calnetor.irr.my.history

import android.content.Context
import com.calnetor.iia.report.history.BrowseHistoryViewEnum
import com.calnetor.iia.report.history.ReportBrowseHistoryInfo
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
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.news.OuterNewsService
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MyBrowseHistoryRvWrapper(context: Context, rootView: View, viewModel: MyBrowseHistoryViewModel) :
    BaseMoreRecyclerWrapper<ReportBrowseHistoryInfo?>(context, rootView, EThemeColor.LIGHT, viewModel) {


    /**
     * A null record falls back to the default type's ordinal, so it is still inflated with the
     * plain item layout.
     */
    override fun getItemViewType(position: Int, bean: ReportBrowseHistoryInfo?): Int {
        return bean?.viewType ?: BrowseHistoryViewEnum.DEFAULT_TYPE.ordinal
    }

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        // Matches on enum ordinals, so getItemViewType must return ordinals of the same
        // BrowseHistoryViewEnum; any other number lands on the default layout.
        val layoutId: Int = when (viewType) {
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
                // 默认类型
                R.layout.my_item_browse_history_layout
            }
        }
        // Passing parent with attachToRoot false gives the layout its list layout params while
        // leaving the attaching to the RecyclerView.
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    override fun createItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder?
    ): BaseHolder<ReportBrowseHistoryInfo?> {
        // The view fields are nullable because a layout may not hold every id, and findViewById
        // returns null for a missing id; every later access goes through a safe call.
        return object : BaseHolder<ReportBrowseHistoryInfo?>(context, view) {
            private var tvTitle: TextView? = null
            private var tvSource: TextView? = null
            private var tvDate: TextView? = null
            private var ivSourceIcon: ImageView? = null
            private var ivImg: ImageView? = null

            // indic
            private var tvTag: TextView? = null
            private var tvIndicName: TextView? = null
            private var tvLabel: TextView? = null
            private var tvIndicValue: TextView? = null

            init {
                tvTitle = view.findViewById(R.id.tvTitle)
                tvSource = view.findViewById(R.id.tvSource)
                tvDate = view.findViewById(R.id.tvDate)
                ivSourceIcon = view.findViewById(R.id.ivSourceIcon)
                ivImg = view.findViewById(R.id.ivImg)

                tvTag = view.findViewById(R.id.tvTag)
                tvIndicName = view.findViewById(R.id.tvIndicName)
                tvLabel = view.findViewById(R.id.tvLabel)
                tvIndicValue = view.findViewById(R.id.tvIndicValue)

                // The listener is set once but reads bean at tap time, so a recycled holder opens
                // the record it currently shows; a null bean or an unmatched type does nothing.
                layoutView?.setOnClickListener {
                    bean?.let {
                        when (it.type) {
                            BrowseHistoryEnum.NEWS -> {
                                // The news service is looked up through ARouter on every tap; if
                                // none is found, the safe call makes the tap do nothing.
                                val newsService = ARouter.getInstance().navigation(OuterNewsService::class.java)
                                newsService?.adaptNewsJump(it.id.toString(), it.infoUrl, it.copyrightLock)
                            }
                            BrowseHistoryEnum.ANNOUNCE -> {
                                // Announcement ids go as a String, while report and clue ids go as
                                // a Long, so each key's type must match what its destination
                                // reads.
                                ARouter.getInstance().build("/information/detail")
                                    .withString("id", it.id.toString())
                                    .navigation()
                            }
                            BrowseHistoryEnum.REPORT -> {
                                ARouter.getInstance()
                                    .build("/outreport/detail")
                                    .withLong("id", it.id)
                                    .navigation()
                            }
                            BrowseHistoryEnum.CLUE -> {
                                ARouter.getInstance()
                                    .build("/news/clue/detail")
                                    .withLong("id", it.id)
                                    .navigation()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            override fun setContent(context: Context, bean: ReportBrowseHistoryInfo?) {
                bean?.run {
                    tvTitle?.text = title
                    tvSource?.text = source
                    tvDate?.text = dateStr
                    // The icon loads as a bitmap without a fade, and a failed load shows the
                    // default person header drawable.
                    ivSourceIcon?.let {
                        val logoRequest = Glide.with(context).asBitmap()
                            .load(sourceIcon)
                            .error(R.drawable.home_ic_person_header)
                            .dontAnimate()
                        logoRequest.into(it)
                    }

                    // Both branches set visibility, so a recycled holder does not keep the
                    // previous record's image state.
                    if (imgUrl.isNullOrEmpty()) {
                        ivImg?.visibility = View.GONE
                    } else {
                        ivImg?.visibility = View.VISIBLE
                        ivImg?.let {
                            val imgRequest = Glide.with(context).asBitmap()
                                .load(imgUrl)
                                .error(R.drawable.my_ic_empty_placeholder)
                                .transform(
                                    RoundedCornersTransformation(
                                        ScreenUtils.dp2px(4f),
                                        0,
                                        RoundedCornersTransformation.CornerType.ALL
                                    )
                                )
                                .dontAnimate()
                            imgRequest.into(it)
                        }
                    }

                    if (indicInfo != null) {
                        tvTag?.text = indicInfo?.tag
                        tvIndicName?.text = indicInfo?.name
                        tvIndicValue?.text = indicInfo?.value

                        // Only positive == true picks the first background; false and null both
                        // take the second.
                        if (indicInfo?.positive == true) {
                            tvTag?.setBackgroundResource(R.drawable.common_rect_solid_r7_corners_2)
                        } else {
                            tvTag?.setBackgroundResource(R.drawable.common_rect_solid_g3_corners_2)

                        }
                    }
                }
            }
        }
    }
}
