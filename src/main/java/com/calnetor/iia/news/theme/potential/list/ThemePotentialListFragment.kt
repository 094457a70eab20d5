/*
 * Lists theme items for a single trade date inside one tab. The date comes in through newInstance,
 * is copied into a field in onAttach and is restored from saved state in onCreate when absent. A
 * ViewModelProvider factory then injects it as the view model's tradeDate. Becoming visible
 * refreshes the view model, and becoming invisible stops it. Each emission either fills an empty
 * adapter directly or updates an existing list. The update is a DiffUtil pass when the old and new
 * first items match, and a full replace otherwise.
 */
package com.calnetor.iia.news.theme.potential.list

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.news.R
import com.calnetor.iia.news.theme.potential.PotentialListAdapter
import com.calnetor.iia.news.theme.potential.PotentialListCallback
import com.calnetor.iia.news.theme.potential.home.ThemeMainPotentialViewModel

/**
 * 题材机会历史记录
 */
class ThemePotentialListFragment : BaseFragment() {

    private lateinit var viewModel: ThemeMainPotentialViewModel

    private var date: String? = null
    private var statusView: StatusView? = null
    private var recyclerView: RecyclerView? = null

    companion object {
        /**
         * A null or blank date leaves arguments unset, so the fragment starts with no date at all.
         */
        fun newInstance (date: String?): ThemePotentialListFragment {
            return ThemePotentialListFragment().apply {
                if (!date.isNullOrBlank()) {
                    arguments = Bundle().apply {
                        putString("date", date)
                    }
                }
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The arguments are read once and then cleared. After recreation the date therefore has to
        // come from the saved state read in onCreate.
        date = arguments?.getString("date")
        arguments?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved value is used only when onAttach found no argument.
        if (date == null) {
            date = savedInstanceState?.getString("date")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("date", date)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_merge_recycler_view_status_view
    }

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initLiveData () {
        // The factory captures date when the view model is first created. ViewModelProvider
        // returns the stored instance on later calls, so a date changed afterwards does not reach
        // tradeDate.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ThemeMainPotentialViewModel().apply {
                    tradeDate = date
                } as T
            }
        }
        viewModel = ViewModelProvider(this, factory)[ThemeMainPotentialViewModel::class.java]
        viewModel.data.observe(viewLifecycleOwner) { pair ->
            val adapter = recyclerView?.adapter as? PotentialListAdapter
            // With no rows yet, the new list is set as is, including null.
            if (adapter?.data.isNullOrEmpty()) {
                adapter?.setNewData(pair?.second)
            }else {
                // An empty or null result is ignored when rows are already shown, so the current
                // list stays on screen.
                if (pair?.second.isNullOrEmpty()) {
                    return@observe
                }
                // toList snapshots the current rows. The diff still compares against the old
                // contents after adapter.data is cleared below.
                val diffCallback = PotentialListCallback(adapter!!.data.toList(), pair?.second)
                // Both lists are non-empty here. Their first entries are compared to choose
                // between an item-level diff and a full replacement.
                if (diffCallback.areItemsTheSame(0, 0)) {
                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    val newData = pair!!.second!!.toList()
                    adapter.data.clear()
                    adapter.data.addAll(newData)
                    // Dispatch happens after the adapter's backing list already holds newData, so
                    // the notifications match the new contents.
                    diffResult.dispatchUpdatesTo(adapter)
                }else {
                    adapter.replaceData(pair!!.second!!.toMutableList())
                }
            }
        }
    }

    private fun initView (view: View?) {
        recyclerView = view?.findViewById(R.id.common_recyclerview)
        recyclerView?.run {
            tag = "news_theme_potential_list"
            layoutManager = LinearLayoutManager(context)
            // A transparent 10 dp divider acts as spacing between cards.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(Utils.getContext())
                .color(Color.TRANSPARENT).size(ScreenUtils.dp2px(10f)).build())
            adapter = PotentialListAdapter(R.layout.news_item_theme_potential_list_card)
        }
        statusView = view?.findViewById(R.id.common_status_view)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // This relies on onViewCreated having assigned viewModel through initLiveData beforehand.
        viewModel.refresh()
    }

    override fun onInvisible() {
        super.onInvisible()
        viewModel.stop()
    }
}
