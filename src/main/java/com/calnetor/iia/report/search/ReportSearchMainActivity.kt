/*
 * Runs a report search screen that switches between a search-history panel and a result panel made
 * of filter bar and result list, driven by the search bar's status and by keyword taps from the
 * history page. Submitted keywords go to the shared ReportSearchMainViewModel, which the filter
 * wrappers and the result list wrapper also receive; each emission of its filter-change notifier
 * triggers a refresh. The showResult flag is filled by ARouter injection in onCreate before init
 * and initData read it, and it decides the starting panel and whether a request starts at once.
 */
package com.calnetor.iia.report.search

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.report.R
import com.calnetor.iia.report.search.filter.ReportCategoryFilterWrapper
import com.calnetor.iia.report.search.filter.ReportDateFilterWrapper
import com.calnetor.iia.report.search.filter.broker.ReportBrokerWrapper
import com.calnetor.iia.report.search.filter.industry.ReportIndustryFilterWrapper
import com.calnetor.iia.report.search.filter.sort.ReportSortFilterWrapper
import com.calnetor.irr.rrp_api.search.ISearchHistoryPage
import com.calnetor.irr.rrp_api.search.ISearchHistoryParentPage

class ReportSearchMainActivity : BaseActivity(), ISearchHistoryParentPage {

    private var filterContainer: View? = null
    private var resultContainer: View? = null
    private var historyContainer: View? = null
    private var resultRvWrapper: ReportSearchRvWrapper? = null
    private var searchBar: DYSearchBar? = null

    private val viewModel: ReportSearchMainViewModel by viewModels()

    override fun getContentLayoutRes(): Int {
        return R.layout.report_search_main_activity
    }

    /**
     * Injected by ARouter; when true the screen opens on filters and results and initData calls
     * startRequest(1) with no keyword typed.
     */
    @JvmField
    var showResult: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init and initData, since both read showResult.
        ARouter.getInstance().inject(this)
        init()
        initData()
    }

    private fun init() {

        historyContainer = findViewById(R.id.fl_history_container)
        // History is shown exactly when filters and results are hidden, matching the two branches
        // of showResultView.
        historyContainer?.visibility = if (showResult) View.GONE else View.VISIBLE

        filterContainer = findViewById(R.id.filterContainer)
        filterContainer?.visibility = if (showResult) View.VISIBLE else View.GONE

        resultContainer = findViewById(R.id.common_pull_to_refresh)
        resultContainer?.visibility = if (showResult) View.VISIBLE else View.GONE

        doShowSearchHistory()

        searchBar = findViewById<DYSearchBar>(R.id.searchBar)
        searchBar?.setBtnBackVisible(View.GONE)
        searchBar?.hintText = "搜索股票/行业/分析师/机构"
        searchBar?.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
        // ON_RESULT switches to the result panel, while ON_INPUT and ON_NORMAL switch back to
        // history; null or any other status leaves visibility unchanged.
        searchBar?.iSearchBarListener = object : DYSearchBar.ISearchBarListener {
            override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus?) {
                when(status) {
                    DYSearchBar.ESearchStatus.ON_RESULT -> {
                        showResultView(true)
                    }
                    DYSearchBar.ESearchStatus.ON_INPUT,
                    DYSearchBar.ESearchStatus.ON_NORMAL -> {
                        showResultView(false)
                    }
                    else -> {}
                }
            }

            override fun onInputChanged(input: CharSequence?) {

            }

            override fun onSearch(input: CharSequence?) {
                // Null or blank input is ignored; otherwise the list shows loading, the view model
                // searches, and the same keyword is passed to the history page if it implements
                // ISearchHistoryPage.
                if (input.isNullOrBlank().not()) {
                    resultRvWrapper?.showLoading()
                    viewModel.doSearch(input.toString())

                    val historyFragment = getHistoryFragment()
                    if (historyFragment is ISearchHistoryPage) {
                        historyFragment.doSearch(input.toString())
                    }
                }
            }
        }


        //筛选相关
        ReportCategoryFilterWrapper(this, rootView?.findViewById(R.id.tv_type_filter)) {
            // The category filter reports a boolean that toggles the view_convert view, for
            // example true makes it VISIBLE.
            findViewById<View>(R.id.view_convert)?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The industry, date, sort and broker wrappers all receive the same viewModel as the
        // result list.
        ReportIndustryFilterWrapper(supportFragmentManager, rootView?.findViewById(R.id.tv_industry_filter), viewModel)

        ReportDateFilterWrapper(rootView?.findViewById(R.id.tv_time_filter), viewModel)

        ReportSortFilterWrapper(rootView?.findViewById(R.id.tv_sort_filter), viewModel)

        // The non-null assertion throws if rootView is null at this point.
        ReportBrokerWrapper(rootView!!, supportFragmentManager, viewModel)

        //搜索结果
        resultRvWrapper = ReportSearchRvWrapper(this, rootView!!, viewModel)
        // The list starts hidden; onNormal below puts the wrapper into its idle state.
        resultRvWrapper?.recyclerView?.visibility = View.GONE

        resultRvWrapper?.recyclerView?.apply {
            // Keeps up to 10 recycled holders for view type 0.
            recycledViewPool.setMaxRecycledViews(0, 10)
            // Adds a 5dp divider in color_H1 between result rows.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .size(ScreenUtils.dp2px(5f))
                .color(ContextCompat.getColor(Utils.getContext(), R.color.color_H1))
                .build()
            )
        }

        resultRvWrapper?.onNormal()
    }

    private fun initData() {
        // Every filter-change emission reloads results through onRefresh.
        viewModel.mFilterChangeNotify.observe(this) {
            viewModel.onRefresh()
        }
        // Report type data is requested on every creation, whatever showResult is.
        viewModel.requestReportTypeData()

        if (showResult) {
            viewModel.startRequest(1)
        }
    }

    private fun showResultView(showResult: Boolean) {
        if (showResult) {
            filterContainer?.visibility = View.VISIBLE
            resultContainer?.visibility = View.VISIBLE
            historyContainer?.visibility = View.GONE
            // onNormal runs each time the result panel is shown; hiding it leaves the list as it
            // was.
            resultRvWrapper?.onNormal()
        } else {
            filterContainer?.visibility = View.GONE
            resultContainer?.visibility = View.GONE
            historyContainer?.visibility = View.VISIBLE
        }
    }


    /**
     * Called by the history page for a tapped keyword; unlike onSearch it shows no loading state
     * and does not pass the keyword back to the history page.
     */
    override fun onKeyWordClicked(keyWord: String) {
        if (keyWord.isBlank().not()) {
            showResultView(true)
            searchBar?.setSearchKeywords(keyWord)
            searchBar?.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
            viewModel.doSearch(keyWord)
        }
    }

    private fun getHistoryFragment(): Fragment? {
        // Looks the fragment up by tag first and falls back to building a new one through the
        // ARouter path.
        var fragment = supportFragmentManager.findFragmentByTag(ReportSearchMainActivity.STOCK_SEARCH_HISTORY_FRAGMENT_TAG)
        if (fragment == null){
            fragment = ARouter.getInstance().build("/searchv2/common/history/fragment").navigation() as Fragment
        }
        return fragment
    }

    private fun doShowSearchHistory(){
        try {
            val fragment: Fragment? = getHistoryFragment()
            if (fragment != null){
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // Adding with the tag lets later getHistoryFragment calls find this instance; an
                // already added fragment is only shown.
                if (!fragment.isAdded) {
                    fragmentTransaction.add(R.id.fl_history_container, fragment, STOCK_SEARCH_HISTORY_FRAGMENT_TAG)
                } else {
                    fragmentTransaction.show(fragment)
                }
                // Commits even if the activity state was already saved, at the cost of that
                // transaction possibly not being restored.
                fragmentTransaction.commitAllowingStateLoss()

                if (!showResult){
                    historyContainer?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The same tag is used for adding and for lookup, which ties the two together.
         */
        private const val STOCK_SEARCH_HISTORY_FRAGMENT_TAG = "STOCK_SEARCH_HISTORY_FRAGMENT_TAG"
    }
}
