/*
 * Shows recommended clues as a horizontally paging list inside a home card. onViewCreated gets a
 * HomeRecommendFeedViewModel scoped to the hosting FragmentActivity and sets up the RecyclerView
 * with 8dp transparent gaps, a horizontal layout and one-item snapping. visible() then reads
 * clueOnly1Bean from that view model and passes it to bindView, which hides the list when it is
 * empty and otherwise fills or refreshes the adapter. When the context is not a FragmentActivity
 * the view model stays null and visible() binds nothing.
 */
package com.calnetor.irr.home.main.clue.common.cards.only1

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.divider.VerticalDividerItemDecoration
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendFeedViewModel

/**
 * 股票推荐卡片
 */
class ClueRecommendCard(context: Context) : BaseHomeCardV2(context) {

    private var viewModel: HomeRecommendFeedViewModel? = null
    private var recyclerView: RecyclerView? = null

    override fun getLayout(): Int {
        return R.layout.home_item_top_clue_layout
    }

    override fun onViewCreated(view: View?) {
        viewModel = (context as? FragmentActivity)?.let {
            ViewModelProvider(it).get(HomeRecommendFeedViewModel::class.java)
        }



        recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(this.context)
                    .color(ContextCompat.getColor(this.context, R.color.transparent))
                    .size(ScreenUtils.dp2px(8f))
                    .build()
            )
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            // PagerSnapHelper makes each fling settle on a single item, as a pager does.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    override fun visible() {
        super.visible()
        // Binding runs on every visible() call, so the list shows whatever the view model holds at
        // that moment.
        viewModel?.clueOnly1Bean?.let { bindView(it) }

    }

    private fun bindView(bean: ClueRecommendViewBean) {
        bean.clueList.run {
            if (isNullOrEmpty()) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
                val adapter = recyclerView?.adapter
                // Reuse an existing adapter so that repeated visible() calls replace its data
                // instead of building a new adapter each time.
                if (adapter is RecClueRvAdapter) {
                    adapter.setNewData(bean.clueList)
                } else {
                    // Here this is the clue list from run, and getItemClickBlock() becomes the
                    // adapter's per-click track block.
                    recyclerView?.adapter = RecClueRvAdapter(this, getItemClickBlock())
                }
            }
        }
    }

    override fun destroy() {

    }
}
