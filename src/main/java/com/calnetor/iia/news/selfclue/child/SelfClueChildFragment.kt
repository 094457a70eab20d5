/*
 * Shows the clue signals of the current group's stocks for one sentiment page. The sentiment is
 * read from the fragment arguments, and ALL is used when it is missing. The group lives in the
 * activity-scoped SelfClueMainViewModel, which all pages share, and both a change of
 * stockGroupResource and a pull to refresh call load. load shows an empty-stock state without any
 * request when there are no tickers. Otherwise it fetches the list for those tickers and the
 * sentiment, then updates the rows, the status view and the refresh spinner. RvWrapper inflates
 * each signal row and binds it with StockSignalViewHolder.
 */
package com.calnetor.iia.news.selfclue.child

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.SelfClueMonitorBean
import com.calnetor.iia.news.common.bean.SelfClueMonitorPostBean
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.selfclue.SelfClueMainViewModel
import com.calnetor.iia.news.selfclue.SelfClueSentimentEnum
import com.calnetor.iia.news.selfclue.child.holders.StockSignalViewHolder
import com.calnetor.iia.news.selfclue.widget.SelfClueEmptyView
import kotlinx.coroutines.launch

/**
 * One page of the self clue screen: the signals of the current group's stocks with one sentiment.
 * It reloads when the group changes and on a pull.
 */
class SelfClueChildFragment : BaseFragment() {
    var rvWrapper: RvWrapper? = null
    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }
    /**
     * Scoped to the activity so every sentiment page shares one group. It can only be read once
     * the fragment is attached.
     */
    private val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(SelfClueMainViewModel::class.java) }
    /**
     * Read from the arguments on each use. A missing or foreign value gives ALL, whose sentiment
     * is null.
     */
    private val sentiment: SelfClueSentimentEnum
        get() = arguments?.getSerializable(KEY_SENTIMENT) as? SelfClueSentimentEnum ?: SelfClueSentimentEnum.ALL

    override fun getContentLayoutRes(): Int = R.layout.news_self_clue_child_fragment

    override fun onViewCreated(rootView: View) {
        val wrapper = RvWrapper(requireContext(), rootView)
        rvWrapper = wrapper
        wrapper.swipeRefresh?.setOnRefreshListener { load() }
        // LiveData delivers an already set value when observation starts, so a page created after
        // the group was chosen loads at once.
        mainViewModel.stockGroupResource.observe(viewLifecycleOwner) { load() }
    }

    private fun load() {
        // Before onViewCreated there is no wrapper, and load does nothing.
        val wrapper = rvWrapper ?: return
        // If the status view is another type, the cast yields null and all state calls below are
        // skipped.
        val emptyView = wrapper.statusView as? SelfClueEmptyView
        val tickers = mainViewModel.curTickers()
        // No tickers means no request. Old rows are cleared and the spinner is stopped.
        if (tickers.isEmpty()) {
            wrapper.swipeRefresh?.isRefreshing = false
            wrapper.setList(emptyList())
            emptyView?.onEmptyStock("添加自选股，及时获取个股线索")
            return
        }
        emptyView?.showLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The ALL page sends a null sentiment, and the other pages send 1 or 2.
                val list = api.fetchSelfClueList(CommonConfig.INSTANCE.rrpInfoSubUrl, SelfClueMonitorPostBean(tickers, sentiment.sentiment)).data
                // An empty result is set too, so rows from the previous group disappear.
                wrapper.setList(list.orEmpty())
                if (list.isNullOrEmpty()) {
                    emptyView?.setEmptyHint("暂无${sentiment.title}线索")
                    emptyView?.onNoDataFail()
                } else {
                    emptyView?.onNormal()
                }
            } catch (e: Exception) {
                // On failure the previous rows stay, and only the status view changes.
                emptyView?.onNetFail(e)
            }
            // Reached after both success and a caught failure, so the spinner stops either way.
            wrapper.swipeRefresh?.isRefreshing = false
        }
    }

    /**
     * The signal list; canRefresh turns the pull to refresh on or off.
     */
    class RvWrapper(context: Context, rootView: View) : BaseRecyclerWrapper<SelfClueMonitorBean>(context, rootView, EThemeColor.LIGHT) {
        val swipeRefresh: SwipeRefreshLayout? = rootView.findViewById(R.id.swipe_refresh)

        /**
         * Without a swipe layout, reads give false and writes do nothing.
         */
        var canRefresh: Boolean
            get() = swipeRefresh?.isEnabled ?: false
            set(value) {
                swipeRefresh?.isEnabled = value
            }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View =
            LayoutInflater.from(context).inflate(R.layout.news_item_self_invest_signal_layout, parent, false)

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<SelfClueMonitorBean> =
            StockSignalViewHolder(context, view)
    }

    companion object {
        private const val KEY_SENTIMENT = "sentiment"

        /**
         * The sentiment is stored as a Serializable under KEY_SENTIMENT, and the sentiment getter
         * reads it back.
         */
        fun newInstance(sentiment: SelfClueSentimentEnum): SelfClueChildFragment {
            return SelfClueChildFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_SENTIMENT, sentiment) }
            }
        }
    }
}
