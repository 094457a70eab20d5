/*
 * Shows two rectangle tree maps of theme rankings fed by ThemeMainRankCardViewModel, whose
 * LiveData pair is split so its first list fills rtvRank0 and its second fills rtvRank1. Tapping a
 * rectangle parses its param as a Long id and routes to the theme detail page, while the header
 * link routes to the segment detail page.
 */
package com.calnetor.iia.news.theme.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.recttree.RectTreeMapPositionModel
import com.calnetor.iia.news.databinding.NewsThemeMainRankCardBinding

class ThemeMainRankCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {
    private var viewModel: ThemeMainRankCardViewModel? = null
    private val binding = NewsThemeMainRankCardBinding.inflate(LayoutInflater.from(context), this, true)
    
    override fun destroy() {    }

    init {
        binding.tvValuationMore.setOnClickListener {
            ARouter.getInstance().build("/market/segment/detail").withInt("tab", 1).withString("from", "theme").navigation()
        }
        binding.rtvRank0.setOnRectItemClickListener {
            // A param that is not numeric gives null, so the tap does nothing.
            it.param.toLongOrNull()?.apply {
                ARouter.getInstance().build("/news/theme/detail").withLong("id", this).navigation()
            }
        }
        binding.rtvRank1.setOnRectItemClickListener {
            it.param.toLongOrNull()?.apply {
                ARouter.getInstance().build("/news/theme/detail").withLong("id", this).navigation()
            }
        }

        // The view model comes from the context's ViewModelStore, so cards under the same owner
        // share one instance; any other context leaves viewModel null and the card never updates.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(ThemeMainRankCardViewModel::class.java)
            viewModel?.data?.observe(context as LifecycleOwner) {
                refreshUi(it)
            }
        }
    }

    /**
     * A null pair, which the view model posts when a request fails, and empty lists both leave the
     * previous rectangles on screen rather than clearing them.
     */
    private fun refreshUi(pair: Pair<List<RectTreeMapPositionModel>, List<RectTreeMapPositionModel>>?) {
        val up = pair?.first
        if (!up.isNullOrEmpty()) {
            binding.rtvRank0.setRectTreeMapList(up)
        }
        val down = pair?.second
        if (!down.isNullOrEmpty()) {
            binding.rtvRank1.setRectTreeMapList(down)
        }
    }
}
