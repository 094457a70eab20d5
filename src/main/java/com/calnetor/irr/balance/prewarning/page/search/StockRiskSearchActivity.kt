/*
 * Runs a stock search page whose input bar sends its text to StockRiskSearchViewModel and whose
 * stockListResource drives what is visible. Three views share one area: the history fragment in
 * fl_container, the results list and the status view, and each path sets which one is visible.
 * Typing searches while the user types, and blank input switches back to the history. A keyword
 * tapped in the history goes through onKeyWordClicked to the same onSearch path as a submitted
 * search.
 */
package com.calnetor.irr.balance.prewarning.page.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.ActivityStockRiskSearchBinding
import com.calnetor.irr.rrp_api.search.ISearchHistoryParentPage
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

class StockRiskSearchActivity : BaseActivity(), ISearchHistoryParentPage {
    private lateinit var binding: ActivityStockRiskSearchBinding
    private val viewModel: StockRiskSearchViewModel by viewModels()
    private var searchBarListener: DYSearchBar.ISearchBarListener? = null
    /**
     * Tapping a row opens the stock prewarning page with its code and name, and tapping iv_add
     * adds the stock to the self-stock list.
     */
    private val rvAdapter: StockRiskRvAdapter by lazy {
        StockRiskRvAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.apply {
                    ARouter.getInstance().build("/balance/prewarning/stock")
                        .withString("ticker", code)
                        .withString("stockName", name)
                        .navigation()
                }
            }

            setOnItemChildClickListener { _, view, position ->
                getItem(position)?.apply {
                    if (view.id == R.id.iv_add) {
                        // Each tap observes the LiveData that addSelfStock returns and redraws
                        // only that row, so convert reads the self-stock state again and swaps the
                        // add icon.
                        viewModel.addSelfStock(this@StockRiskSearchActivity, this).observe(this@StockRiskSearchActivity){
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockRiskSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {

        // The history fragment is looked up by route, and if the result is not a Fragment, no
        // history is shown.
        val searchHistoryFragment = ARouter.getInstance().
        build("/searchv2/common/history/fragment").navigation() as? Fragment
        searchHistoryFragment?.apply {
            binding.llContainer.apply {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, searchHistoryFragment)
                    .commitAllowingStateLoss()
            }
        }

        searchBarListener = object : DYSearchBar.ISearchBarListener{
            override fun onSearch(input: CharSequence?) {
                // A submitted search marks the bar as showing results before the query runs.
                binding.searchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
                viewModel.doSearch(input)
            }

            // Blank input shows the history, hides the results and status view and drops any
            // search still pending. Any other input, including null, searches while typing.
            override fun onInputChanged(input: CharSequence?) {
                binding.searchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL)
                if (input?.isBlank() == true){
                    viewModel.doSearch(input)
                    binding.apply {
                        flContainer.visibility = View.VISIBLE
                        rvContent.visibility = View.GONE
                        statusView.visibility = View.GONE
                    }
                }else{
                    viewModel.doSearch(input)
                }
            }

            override fun onFocus() {
            }

            override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus?) {
            }

        }

        binding.searchBar.apply {
            setHintText("输入股票可查询个股风险强度")
            setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
            setISearchBarListener(searchBarListener)
        }

        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }

        // Every list emitted by the view model replaces what the page shows, through setData.
        viewModel.stockListResource.observe(this){
            setData(it)
        }

    }

    private fun setData(stockList: List<StockBean>?){
        // A null or empty result hides both the history and the list and shows the no-data state;
        // otherwise the list replaces the adapter's data and the status view is hidden.
        if (stockList.isNullOrEmpty()){
            binding.apply {
                flContainer.visibility = View.GONE
                rvContent.visibility = View.GONE
                statusView.onNoDataFail()
            }
        }else{
            binding.apply {
                flContainer.visibility = View.GONE
                rvContent.visibility = View.VISIBLE
                statusView.visibility = View.GONE
                rvAdapter.setNewData(stockList)
            }
        }
    }

    /**
     * Called by the history fragment through ISearchHistoryParentPage; an empty keyword is
     * ignored.
     */
    override fun onKeyWordClicked(keyWord: String) {
        if (!TextUtils.isEmpty(keyWord)) {
            binding.searchBar.apply {
                setSearchKeywords(keyWord)
                setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
                editText.clearFocus()
            }
            // Calling the listener directly runs the same path as a submitted search, so the
            // results status is set and the query is sent.
            searchBarListener?.onSearch(keyWord)
        }
    }

    private class StockRiskRvAdapter(@LayoutRes layoutResId: Int = R.layout.balance_item_stock_risk_layout)
        : BaseQuickAdapter<StockBean, BaseViewHolder>(layoutResId) {

        /**
         * The self-stock service is looked up once per adapter, and if the lookup returns null,
         * every row shows the unselected add icon.
         */
        private val selfStockService: ISelfStockService? by lazy {
            ARouter.getInstance().navigation(ISelfStockService::class.java)
        }

        override fun convert(helper: BaseViewHolder, item: StockBean) {
            helper.setText(R.id.tv_stock_name, item.name)
                .setText(R.id.tv_ticker, item.code)
                .addOnClickListener(R.id.iv_add)
                .setImageResource(R.id.iv_add,
                    if (selfStockService?.isContainsSelfStock(item.secid) == true) R.drawable.common_ic_add_selected
                    else R.drawable.common_ic_add_unselected_2
                )
        }
    }

}
