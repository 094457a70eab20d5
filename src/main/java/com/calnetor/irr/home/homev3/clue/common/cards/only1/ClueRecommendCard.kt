/*
 * Shows the recommended clue list as a horizontal, page-snapping RecyclerView inside a status
 * card. onViewCreated gets the activity-scoped HomeRecommendFeedViewModel and sets up the list.
 * Each call to visible then reads clueOnly1Bean from that view model and binds it, reusing the
 * adapter once one exists.
 */
package com.calnetor.irr.home.homev3.clue.common.cards.only1

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev3.clue.recommend.HomeRecommendFeedViewModel
import com.calnetor.irr.home.utils.HomeTrackUtils

class ClueRecommendCard(context: Context) : BaseStatusCardView(context) {

    private var viewModel: HomeRecommendFeedViewModel? = null
    private var recyclerView: RecyclerView? = null

    override fun getLayout(): Int = R.layout.home_item_top_clue_layout

    override fun onViewCreated(view: View?) {
        // Stays null when the context is not a FragmentActivity, and then visible never binds
        // anything.
        viewModel = (context as? FragmentActivity)?.let { ViewModelProvider(it).get(HomeRecommendFeedViewModel::class.java) }
        recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            // Makes each fling settle on a single item.
            PagerSnapHelper().attachToRecyclerView(it)
            it
        }
    }

    override fun visible() {
        super.visible()
        // Rebinding on every visible call picks up whatever bean the view model holds at that
        // moment.
        viewModel?.clueOnly1Bean?.let { bindView(it) }
    }

    override fun destroy() {

    }

    private fun bindView(bean: ClueRecommendViewBean) {
        // A null or empty list hides the whole list view, and the !! below relies on this check.
        if (bean.clueList.isNullOrEmpty()) {
            recyclerView?.visibility = View.GONE
        } else {
            recyclerView?.visibility = View.VISIBLE
            if (recyclerView?.adapter is RecClueRvAdapter) {
                (recyclerView?.adapter as RecClueRvAdapter).setNewData(bean.clueList)
            } else {
                // Only the first bind creates the adapter and its click handler; later binds just
                // swap the data.
                recyclerView?.adapter = RecClueRvAdapter(bean.clueList!!).apply {
                    setOnItemClickListener { adapter, view, position ->
                        data.getOrNull(position)?.run {
                            ARouter.getInstance().build("/feed/detail")
                                    .withLong("id", id)
                                    .navigation()
                            HomeTrackUtils.clickClueOnly1HotTrack(id)
                        }
                    }
                }
            }
        }
    }
}
