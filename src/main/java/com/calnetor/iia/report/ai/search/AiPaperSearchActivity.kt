/*
 * Search screen for AI papers. Entering a keyword asks the view model for results, and each
 * observed list hides the history fragment container and shows the result list. Clearing the input
 * brings the history back. Keywords picked in the history fragment return through
 * onKeyWordClicked, which fills the search bar and runs the same search. Tapping a result opens
 * the paper with its id and goods link.
 */
package com.calnetor.iia.report.ai.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.AiPaperSearchBean
import com.calnetor.iia.report.databinding.ReportActivityAiPaperSearchBinding
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.irr.rrp_api.search.ISearchHistoryParentPage

class AiPaperSearchActivity : BaseActivity(), ISearchHistoryParentPage {

    private val viewModel by viewModels<AiPaperSearchViewModel>()
    private lateinit var binding: ReportActivityAiPaperSearchBinding
    private lateinit var rvAdapter: AiPaperSearchRvAdapter
    /**
     * Kept as a field so onKeyWordClicked can run the same search logic as typing.
     */
    private lateinit var searchBarListener: DYSearchBar.ISearchBarListener
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportActivityAiPaperSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Must run after binding is assigned, since every step here uses it.
     */
    private fun init() {
        rvAdapter = AiPaperSearchRvAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // A null id is passed on as null, not as the text "null".
                    ReportUtils.jumpDgAiPaper(it.id?.toString(), it.goodsLink)
                }
            }
        }

        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(this@AiPaperSearchActivity)
            adapter = rvAdapter
        }

        binding.searchBar.apply {
            setHintText("搜索脱水研报")
            searchBarListener = object : DYSearchBar.ISearchBarListener {
                override fun onSearch(keywords: CharSequence) {
                    // Blank keywords are ignored, so whatever is on screen stays.
                    if (keywords.isNotBlank()) {
                        viewModel.searchAiPaperList(keywords.toString())
                    }
                }

                override fun onInputChanged(keywords: CharSequence) {
                    // Only blank input toggles the views; non-blank edits leave the result list in
                    // place until a search returns.
                    if (keywords.isBlank()) {
                        binding.flContainer.visibility = View.VISIBLE
                        binding.rvContent.visibility = View.GONE
                    }
                }

                override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus) {
                }

            }
            setISearchBarListener(searchBarListener)
        }

        // The history fragment comes from another module by route. If navigation returns null, the
        // container stays empty. commitAllowingStateLoss lets the replace go through even after
        // state has been saved.
        val fragment =
            ARouter.getInstance().build("/searchv2/common/history/fragment").navigation() as Fragment?
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, it)
                .commitAllowingStateLoss()
        }

        // Every emission switches from history to results, even an empty one.
        viewModel.paperListResource.observe(this) { list ->
            setData(list)
        }
    }

    private fun setData(list: List<AiPaperSearchBean>?) {
        binding.flContainer.visibility = View.GONE
        binding.rvContent.visibility = View.VISIBLE
        // Null and empty lists both clear the adapter and show the empty layout.
        if (list.isNullOrEmpty()) {
            rvAdapter.setNewData(null)
            rvAdapter.setEmptyView(R.layout.report_empty_status_layout, binding.rvContent)
        } else {
            rvAdapter.setNewData(list)
        }
    }

    /**
     * An empty keyword is ignored. Otherwise the bar is put into result state and loses focus
     * before the search runs.
     */
    override fun onKeyWordClicked(keyWord: String) {
        if (!TextUtils.isEmpty(keyWord)) {
            binding.searchBar.run {
                setSearchKeywords(keyWord)
                setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
                editText.clearFocus()
            }
            searchBarListener.onSearch(keyWord)
        }
    }
}
