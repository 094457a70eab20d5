/*
 * Runs a fund search screen in which text from the search bar goes to FundSearchViewModel, and the
 * list it publishes switches FundSearchRvWrapper between result rows and a no-data state that
 * shows a search history fragment. The activity and the wrapper both ask ViewModelProvider for the
 * view model with this activity as owner, so they share one instance. When the user picks a
 * history keyword, the history page calls back through onKeyWordClicked, which replays the keyword
 * as a submitted search.
 */
package com.calnetor.iia.fund.fundsearch

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.fund.R
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.irr.rrp_api.search.ISearchHistoryParentPage

class FundSearchActivity:BaseActivity(),ISearchHistoryParentPage{
    private var searchBar:DYSearchBar?=null
    private var searchBarListener: DYSearchBar.ISearchBarListener?=null
    private var rvWrapper: FundSearchRvWrapper?=null
    private var viewModel:FundSearchViewModel?=null
    companion object {
        const val FUNDS_SEARCH_HISTORY_FRAGMENT_TAG = "FUNDS_SEARCH_HISTORY_FRAGMENT_TAG"
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.dy_fund_search_list_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so the wrapper's own ViewModelProvider lookup
        // gets the same instance.
        viewModel=ViewModelProvider(this).get(FundSearchViewModel::class.java)
        // The wrapper casts this context to ViewModelStoreOwner, so it must be given the activity
        // itself.
        rvWrapper= FundSearchRvWrapper(this,getRootView(),supportFragmentManager)
        searchBar = findViewById(R.id.search_bar)
        if (DyFund.isRobotFund()) {
            searchBar?.textRight?.setTextColor(DyFund.getFundBaseColor())
        }
        searchBarListener=object : DYSearchBar.ISearchBarListener{
            override fun onFocus() {
            }

            // A submitted search puts the bar into the result state before the query runs.
            override fun onSearch(input: CharSequence?) {
                searchBar?.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
                viewModel?.doSearch(input)
            }

            // Every edit searches again but leaves the bar in the normal state.
            override fun onInputChanged(input: CharSequence?) {
                searchBar?.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL)
                viewModel?.doSearch(input)
            }

            override fun onSearchStatusChanged(eSearchStatus: DYSearchBar.ESearchStatus?) {
            }

        }
        searchBar?.apply {
            setHintText("输入基金代码、基金产品简称")
            barModel = DYSearchBar.EBarModel.SINGLE_SEARCH_BAR
            iSearchBarListener = searchBarListener
        }
        // A null or empty list switches to the no-data state and shows history; any other list
        // hides history and binds the rows.
        viewModel?.getSearchListData()?.observe(this,Observer { list ->
            if(list.isNullOrEmpty()){
                rvWrapper?.onNoDataFail()
            }else{
                rvWrapper?.onNormal()
                rvWrapper?.setList(list)
            }
        })
        // Starts in the no-data state, so history shows before the first search.
        rvWrapper?.onNoDataFail()

    }
    /**
     * Empty keywords are ignored. The flag makes an empty result for this keyword hide history
     * instead of showing it again, and onSearch is called directly so the path matches a typed
     * submit.
     */
    override fun onKeyWordClicked(keyWord: String) {
        if(!TextUtils.isEmpty(keyWord)) {
            rvWrapper?.isSearchHistoryClickFlag = true
            searchBar?.apply {
                setSearchKeywords(keyWord)
                setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
                editText.clearFocus()
                searchBarListener?.onSearch(keyWord)
            }

        }
    }
}
