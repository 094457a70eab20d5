/*
 * Shows one tab of the follow screen, taking its list from a FollowMainViewModel shared with the
 * hosting activity. The activity does the loading, and this fragment observes followResource and
 * picks the entry for its own tab index. That entry either fills the RecyclerView or switches the
 * status view to its no-data state. Row taps open a theme, a column list or the column service.
 * Follow-button taps ask the shared view model to cancel the follow, and the activity turns that
 * result into a reload that reaches every tab.
 */
package com.calnetor.irr.home.follow

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.home.R
import com.calnetor.irr.home.follow.model.DiscoveryFollowColumnInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowTagInfo
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.calnetor.irr.rrp_api.feed.column.ColumnService

internal class FollowItemFragment: BaseFragment() {

    companion object {
        /**
         * Keeps the tab index in the arguments so it survives fragment recreation; onCreate reads
         * it back and falls back to 0 when it is absent.
         */
        fun newInstance(tab: Int): FollowItemFragment {
            val fragment = FollowItemFragment()
            val bundle = Bundle().apply {
                putInt("tab", tab)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Index into the followResource data: FollowMainActivity passes 0 for the tag page and 1 for
     * the column page.
     */
    private var tab: Int = 0
    private var recyclerView: RecyclerView? = null
    private var rvAdapter: FollowRvAdapter? = null

    private var statusView: StatusView? = null
    private var viewModel: FollowMainViewModel? = null
    override fun getContentLayoutRes(): Int {
        return R.layout.home_follow_fragment_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tab = arguments?.getInt("tab") ?: 0
    }

    override fun onViewCreated(rootView: View?) {
        recyclerView = rootView?.findViewById(R.id.rv_content)
        statusView = rootView?.findViewById(R.id.statusView)
        // The fragment can outlive its view, so when the view is recreated the existing adapter
        // and its listeners are reused rather than built again.
        if (rvAdapter == null) {
            rvAdapter = FollowRvAdapter().apply {
                onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    val data = getItem(position)
                    if (data != null) {
                        if (data is DiscoveryFollowTagInfo) {
                            // relateType 1 links the tag to a theme
                            if (data.relateType == 1) {
                                // A relateId that is missing or not a number ends here without any
                                // navigation.
                                data.relateId?.toLongOrNull()?.let {
                                    ARouter.getInstance().build("/news/theme/detail")
                                            .withLong("id", it)
                                            .navigation()
                                }
                            } else {
                                // Any other tag opens the column list only when it has feeds, so a
                                // tag with a feedCount of 0 ignores the tap.
                                if (data.feedCount > 0) {
                                    ARouter.getInstance().build("/feed/column/list")
                                            .withString("id", "${data.id}")
                                            .navigation()
                                }
                            }
                        } else if (data is DiscoveryFollowColumnInfo) {
                            // When the service lookup yields null, the safe call skips the jump.
                            ARouter.getInstance()
                                    .navigation(ColumnService::class.java)
                                    ?.onColumnJump(data.lecturer?.lecturerId, data.id, data.goodsLink)
                        }
                    }
                }

                onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                    val data = getItem(position)
                    if (data != null) {
                        // Each button acts only for its own item type: tv_btn_attention for tags
                        // and btn_follow for columns.
                        when (view.id) {
                            R.id.tv_btn_attention -> {
                                if (data is DiscoveryFollowTagInfo) {
                                    viewModel?.cancelFollowRequest(DiscoveryDataEnum.TAG, data.id)
                                }
                            }
                            R.id.btn_follow -> {
                                if (data is DiscoveryFollowColumnInfo) {
                                    viewModel?.cancelFollowRequest(DiscoveryDataEnum.COLUMN, data.id)
                                }
                            }
                        }
                    }
                }
            }
        }

        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }

        // Loading stays on screen until the first followResource value reaches the observer below,
        // which replaces it.
        statusView?.showLoading()
        (context as? ViewModelStoreOwner)?.run {
            viewModel = ViewModelProvider(this).get(FollowMainViewModel::class.java)
            (this as? LifecycleOwner)?.run {
                // Observing with viewLifecycleOwner stops updates when the view is destroyed and
                // registers afresh each time the view is recreated.
                viewModel?.followResource?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { data ->
                    val resultList = data?.get(tab)
                    // A missing or empty list for this tab, for example after the last followed
                    // column is cancelled, hides the list and shows the no-data state.
                    if (resultList != null && resultList.isNotEmpty()) {
                        recyclerView?.visibility = View.VISIBLE
                        statusView?.visibility = View.GONE
                        rvAdapter?.setNewData(resultList)
                    } else {
                        recyclerView?.visibility = View.GONE
                        statusView?.onNoDataFail()
                    }
                })
            }
        }
    }
}
