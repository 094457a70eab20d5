/*
 * Runs the report search screen, reached through the route "/outreport/searchpage", and switches
 * between the keyword history and the result list. onCreate wires a search bar listener that sets
 * visibility from the bar's status. On a non-empty query, the listener asks the Presenter to
 * search and records the keyword in the history. The Presenter is built around the result wrapper
 * and a lifecycle binding, then handed back to that wrapper. doSearch is called from the history
 * list through ISearchContext; it fills the bar, switches it to result status and runs the same
 * onSearch path as typed input.
 */
package com.calnetor.iia.report.dehydration.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.search.history.HistroyRvWrapper
import com.calnetor.iia.report.dehydration.search.history.SearchHistroyView
import com.calnetor.iia.report.dehydration.search.result.Presenter
import com.calnetor.iia.report.dehydration.search.result.ResultRvWrapper
import com.growingio.android.sdk.autoburry.VdsAgent

@Route(path = "/outreport/searchpage")
class ReportSearchActivity : BaseActivity(), HistroyRvWrapper.ISearchContext {

    /**
     * Built on first access, which happens in onCreate after super.onCreate, when the Presenter is
     * created.
     */
    private val mResultRvWrapper: ResultRvWrapper by lazy {
        ResultRvWrapper(this, rootView, EThemeColor.LIGHT)
    }

    private lateinit var mSearchHistroyView: SearchHistroyView
    private lateinit var mSearchBar: DYSearchBar
    private lateinit var mSearchListener: DYSearchBar.ISearchBarListener
    private lateinit var mPresenter: Presenter

    override fun getContentLayoutRes(): Int {
        return R.layout.rrp_report_activity_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSearchHistroyView = findViewById(R.id.search_histroy_view)
        mSearchBar = findViewById(R.id.search_bar)
        mSearchBar.setBtnBackVisible(View.GONE)
        mSearchBar.setHintText("搜索股票/行业/分析师/机构")
        mSearchBar.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
        mSearchListener = object : DYSearchBar.ISearchBarListener {
            override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus?) {
                if (status != null) {
                    when (status) {
                        // Normal or typing states hide the results, reset their status view and
                        // show the history; each VdsAgent call reports the visibility change to
                        // the GrowingIO SDK.
                        DYSearchBar.ESearchStatus.ON_NORMAL, DYSearchBar.ESearchStatus.ON_INPUT -> {
                            val recyclerView = mResultRvWrapper.recyclerView
                            recyclerView.visibility = View.GONE
                            VdsAgent.onSetViewVisibility(recyclerView, View.GONE)
                            mResultRvWrapper.statusView.onNormal()
                            mSearchHistroyView.visibility = View.VISIBLE
                            VdsAgent.onSetViewVisibility(mSearchHistroyView, View.VISIBLE)
                        }
                        // Only the history is hidden here, and the result list keeps whatever
                        // visibility it had.
                        DYSearchBar.ESearchStatus.ON_RESULT -> {
                            mSearchHistroyView.visibility = View.GONE
                            VdsAgent.onSetViewVisibility(mSearchHistroyView, View.GONE)
                        }
                        else -> {
                        }
                    }
                }
            }

            override fun onInputChanged(input: CharSequence?) {
            }

            override fun onSearch(input: CharSequence?) {
                /**
                 * 发起搜索
                 */
                if (!TextUtils.isEmpty(input)) {
                    // Null or empty input does nothing. Otherwise the search is started first and
                    // the keyword is then added to the history.
                    mPresenter.doSearch(input.toString())
                    mSearchHistroyView.addSearchKeyword(input.toString())
                }
            }
        }
        mSearchBar.setISearchBarListener(mSearchListener)
        // The listener registered above dereferences the lateinit mPresenter, so an onSearch
        // callback arriving before this assignment would throw.
        mPresenter = Presenter(this, mResultRvWrapper, bindToLifecycle<Any>())
        mResultRvWrapper.setPresenter(mPresenter)
        // Loads the stored keywords so the history is filled before the first search.
        mSearchHistroyView.refresh()
    }

    override fun doSearch(keyword: String) {
        mSearchBar.setSearchKeywords(keyword)
        mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
        // Uses the same path as a typed search, so the chosen keyword is searched again and
        // re-added to the history.
        mSearchListener.onSearch(keyword)
    }
}
