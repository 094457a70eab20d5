/*
 * Hosts a keyword search scoped to one column. The search bar feeds typed text and submitted
 * queries into SearchMainViewModel, while ClueSearchViewModel receives the column id and trump
 * flag taken from the route. Search-bar status switches between the history container and the
 * result container. When SearchMainViewModel emits a search action, the bar shows that keyword as
 * its text and title, moves to result status and drops focus.
 */
package com.calnetor.iia.search.v2.column

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.clue.ClueSearchViewModel
import com.calnetor.iia.search.v2.main.SearchMainViewModel

class SearchColumnFeedActivity : BaseActivity() {
    @JvmField
    var isTrump: Boolean = false

    @JvmField
    var columnId: Long = -1L

    private val searchBar: DYSearchBar by lazy { findViewById(R.id.search_bar) }
    private val historyContainer: FrameLayout by lazy { findViewById(R.id.fl_history) }
    private val columnFeedContainer: FrameLayout by lazy { findViewById(R.id.fl_list) }
    private val viewModel by lazy {
        ViewModelProvider(this)[SearchMainViewModel::class.java]
    }
    private val clueViewModel by lazy {
        ViewModelProvider(this)[ClueSearchViewModel::class.java]
    }

    override fun getContentLayoutRes() = R.layout.search_column_feed_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setSearchColumnId and setSearchWangPai below, or they receive the
        // default values.
        ARouter.getInstance().inject(this)
        searchBar.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
        searchBar.setHintText("请输入线索关键字")
        searchBar.editText.setClearClick {
            viewModel.setSearchKey("")
        }
        searchBar.setISearchBarListener(object : DYSearchBar.ISearchBarListener {
            override fun onSearch(input: CharSequence?) {
                // Null or empty submissions are ignored, so no search starts without a keyword.
                if (!TextUtils.isEmpty(input)) {
                    viewModel.search(input.toString())
                }
            }

            override fun onInputChanged(input: CharSequence?) {
                viewModel.searchInput.postValue(input)
            }

            override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus?) {
                when (status) {
                    // Normal and input states show history and result state shows the list; any
                    // other status, including null, leaves visibility unchanged.
                    DYSearchBar.ESearchStatus.ON_NORMAL,
                    DYSearchBar.ESearchStatus.ON_INPUT -> {
                        historyContainer.visibility = View.VISIBLE
                        columnFeedContainer.visibility = View.GONE
                    }
                    DYSearchBar.ESearchStatus.ON_RESULT -> {
                        historyContainer.visibility = View.GONE
                        columnFeedContainer.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        })
        clueViewModel.setSearchColumnId(columnId)
        clueViewModel.setSearchWangPai(isTrump)
        viewModel.setRelationMapEnable(false)
        viewModel.setAutoAddHistory(true)
        viewModel.searchActionData.observe(this) {
            searchBar.setSearchKeywords(it)
            searchBar.setTitleBarTitle(it)
            searchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
            searchBar.editText.clearFocus()
        }
    }
}
