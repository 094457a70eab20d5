/*
 * Search screen for stocks. While the search bar is blank it shows a history fragment obtained
 * through ARouter; typed or submitted text goes to the view model, and results come back through
 * stockListResource to setData, which switches between the result list and a no-data status view.
 * Tapping a row opens the diagnose page with the stock code, and tapping the add icon toggles the
 * self-stock entry and redraws that row once the view model answers. Keywords picked in the
 * history fragment go through the same submit path as typed searches.
 */
package com.calnetor.iia.stockmarket.foresight.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketActivityStockDiagnoseSearchBinding
import com.calnetor.irr.rrp_api.search.ISearchHistoryParentPage
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

class StockDiagnoseSearchActivity : BaseActivity(), ISearchHistoryParentPage {
    private val viewModel: StockDiagnoseSearchViewModel by viewModels()
    /**
     * Created on first access, which happens in init when it is attached to the RecyclerView; the
     * listeners resolve the item from the position at click time.
     */
    private val rvAdapter by lazy {
        StockDiagnoseRvAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    ARouter.getInstance().build("/rrpforesigth/diagnose")
                            .withString("ticker", it.code)
                            .navigation()
                }
            }
            setOnItemChildClickListener { _, view, position ->
                getItem(position)?.let {
                    if (view.id == R.id.iv_add) {
                        // Each click observes a fresh LiveData tied to the activity lifecycle;
                        // rebinding the row makes convert query the self-stock state again, so the
                        // icon flips.
                        viewModel.addSelfStock(this@StockDiagnoseSearchActivity, it).observe(this@StockDiagnoseSearchActivity) {
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }
    private var searchBarListener: DYSearchBar.ISearchBarListener? = null
    private var binding: StockmarketActivityStockDiagnoseSearchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is attached to an existing view found by id rather than inflated here; if
        // that view is absent, binding stays null and every binding?. access in this class does
        // nothing.
        val containerView = findViewById<View?>(R.id.ll_container)
        if (containerView != null) {
            binding = StockmarketActivityStockDiagnoseSearchBinding.bind(containerView)
        }
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_activity_stock_diagnose_search
    }

    private fun init() = binding.let {
        (ARouter.getInstance().build("/searchv2/common/history/fragment").navigation() as Fragment?)?.apply {
            binding?.llContainer
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved, at the risk of the change not surviving a restore.
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, this).commitAllowingStateLoss()
        }
        searchBarListener = object : DYSearchBar.ISearchBarListener {
            override fun onFocus() {

            }

            override fun onInputChanged(input: CharSequence?) {
                // Any edit moves the bar out of the result state back to normal.
                binding?.searchBar?.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL)
                // Blank input brings the history back and hides the list and status view; other
                // input searches on every change, so typing "60" and then "600" fires two
                // searches.
                if (input?.isBlank() == true) {
                    binding?.flContainer?.visibility = View.VISIBLE
                    binding?.rvContent?.visibility = View.GONE
                    binding?.statusView?.visibility = View.GONE
                } else {
                    viewModel.doSearch(input)
                }
            }

            override fun onSearch(input: CharSequence?) {
                // A submitted search marks the bar as showing results, which a live input change
                // does not.
                binding?.searchBar?.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
                viewModel.doSearch(input)
            }

            override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus?) {

            }
        }

        binding?.searchBar?.let {
            it.setHintText("输入股票可查询个股与指数的相关系数强度")
            it.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
            it.setISearchBarListener(searchBarListener)
        }

        binding?.rvContent?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = rvAdapter
        }

        // Every posted result list reaches setData; a null list and an empty one are both treated
        // as no data.
        viewModel.stockListResource.observe(this@StockDiagnoseSearchActivity) {
            setData(it)
        }
    }

    private fun setData(stockList: List<StockBean>?) = binding.also {
        // With no data, the history container and the list are hidden and the status view is
        // switched to its no-data state.
        if (stockList.isNullOrEmpty()) {
            it?.flContainer?.visibility = View.GONE
            it?.rvContent?.visibility = View.GONE
            it?.statusView?.onNoDataFail()
        } else {
            it?.flContainer?.visibility = View.GONE
            it?.rvContent?.visibility = View.VISIBLE
            it?.statusView?.visibility = View.GONE
            // setNewData replaces the adapter's whole list rather than appending to it.
            rvAdapter.setNewData(stockList)
        }
    }

    override fun onKeyWordClicked(keyWord: String) = binding.let {
        // Empty keywords are ignored and leave the bar untouched.
        if (!TextUtils.isEmpty(keyWord)) {
            it?.searchBar?.apply {
                setSearchKeywords(keyWord)
                setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
                editText.clearFocus()
                // Calls the same listener as a typed submit, so the bar status and the view model
                // search follow one path.
                searchBarListener?.onSearch(keyWord)
            }
        }
    }
}
