/*
 * Shows the AI weekly rank list card, or an empty message when there is nothing to list.
 * onViewCreated finds the empty text and the recycler and adds a thin divider. It then observes
 * rankListResource of the ClueExtractionViewModel from the hosting context and asks it to fetch.
 * Each row shows a title and four label values, highlights the label that matches the item's type,
 * and links its tips text to the clue detail route.
 */
package com.calnetor.irr.balance.clue.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.clue.ClueExtractionViewModel
import com.calnetor.irr.balance.clue.bean.RankListItemBean

class AIWeeklyRankListView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {
    private var viewModel: ClueExtractionViewModel? = null

    private var tvEmpty: AppCompatTextView? = null
    private var viewRecycler: RecyclerView? = null

    override fun getLayout() = R.layout.balance_ai_weekly_rank_list_layout

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        tvEmpty = view?.findViewById(R.id.tv_empty)
        viewRecycler = view?.findViewById(R.id.view_recycler)
        // Rows are separated by a 0.5dp line in #e5e5e5, converted to pixels by ScreenUtils.dp2px.
        viewRecycler?.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
            .color(Color.parseColor("#e5e5e5"))
            .size(ScreenUtils.dp2px(0.5f))
            .build())
    }

    private fun initLiveData() {
        // Scoped as in AIClueColumnView. Without a ViewModelStoreOwner context the view model
        // stays null, so neither the observer nor the fetch runs.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[ClueExtractionViewModel::class.java]
        }

        if (context is LifecycleOwner) {
            viewModel?.rankListResource?.observe(context as LifecycleOwner, Observer {
                // Null and empty lists both show tvEmpty and hide the recycler. Otherwise a fresh
                // adapter replaces the old one and the recycler is shown.
                if (it.isNullOrEmpty()) {
                    tvEmpty?.visibility = View.VISIBLE
                    viewRecycler?.visibility = View.GONE
                } else {
                    viewRecycler?.adapter = RankListAdapter(it)
                    tvEmpty?.visibility = View.GONE
                    viewRecycler?.visibility = View.VISIBLE
                }
            })
        }

        viewModel?.fetchAIWeeklyRankList()
    }

    override fun destroy() {
    }

    private class RankListAdapter(list: MutableList<RankListItemBean>?) :
        BaseQuickAdapter<RankListItemBean, BaseViewHolder>(R.layout.balance_item_ai_weekly_rank_list, list) {
        /**
         * Both colors are resolved once per adapter through Utils.getContext(), not each time a
         * row is bound.
         */
        private val lightColor = ContextCompat.getColor(Utils.getContext(), R.color.color_H23)
        private val darkColor = ContextCompat.getColor(Utils.getContext(), R.color.color_H20)

        override fun convert(helper: BaseViewHolder, item: RankListItemBean?) {
            if (item != null) {
                helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_tips, item.stockDescPos)
                    .setText(R.id.tv_label_val_01, item.abnormalWinRateStr)
                    .setText(R.id.tv_label_val_02, item.abnormalReturnStr)
                    .setText(R.id.tv_label_val_03, item.bullsRatioStr)
                    .setText(R.id.tv_label_val_04, item.hotValueStr)
                    .setText(R.id.tv_tips1, item.tips)
                    .setGone(R.id.tv_tips1, !item.tips.isNullOrBlank())
                    .setOnClickListener(R.id.tv_tips, View.OnClickListener {
                        // Without a feedId the tap does nothing. Otherwise the id goes to
                        // /news/clue/detail as the long extra "id".
                        item.feedId?.let { id ->
                            ARouter.getInstance().build("/news/clue/detail")
                                .withLong("id", id)
                                .navigation()
                        }
                    })

                // All four labels are reset on each bind because rows are recycled, and a
                // highlight from an earlier item would otherwise stay. item.type picks the
                // highlighted label. For type 3, label 03 gets the dark color and the star, while
                // labels 01, 02 and 04 get the light color and no icon. A type outside 1 to 4
                // highlights none.
                val labelView01 = helper.getView<AppCompatTextView>(R.id.tv_label_01)
                if (labelView01 != null) {
                    changeLabelUI(labelView01, item.type == 1)
                }

                val labelView02 = helper.getView<AppCompatTextView>(R.id.tv_label_02)
                if (labelView02 != null) {
                    changeLabelUI(labelView02, item.type == 2)
                }

                val labelView03 = helper.getView<AppCompatTextView>(R.id.tv_label_03)
                if (labelView03 != null) {
                    changeLabelUI(labelView03, item.type == 3)
                }

                val labelView04 = helper.getView<AppCompatTextView>(R.id.tv_label_04)
                if (labelView04 != null) {
                    changeLabelUI(labelView04, item.type == 4)
                }
            }
        }

        private fun changeLabelUI(view: AppCompatTextView, selected: Boolean) {
            // Selected labels use color_H20 and the others use color_H23.
            view.setTextColor(if (selected) darkColor else lightColor)
            // Resource id 0 as the start drawable clears a star left from an earlier bind. The
            // top, end and bottom drawables are always cleared.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(if (selected) R.drawable.balance_ic_clue_rate_star else 0, 0,0 ,0)
        }
    }
}
