/*
 * Runs the institution search screen. Typed or submitted text goes to
 * OrgSearchViewModel.searchOrgList, and the activity observes orgListResource to fill the result
 * list. A history fragment looked up by route sits in fl_container and is shown while the input is
 * blank; any list the view model delivers swaps it for the RecyclerView. onKeyWordClicked fills
 * the bar with a keyword and reuses the listener's onSearch path, so init must have run first.
 */
package com.calnetor.iia.fund.topflow.search

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.databinding.DyFundActivityTopOrgSearchBinding
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.irr.rrp_api.fund.bean.OrgSearchBean
import com.calnetor.irr.rrp_api.search.ISearchHistoryParentPage

/**
 * 机构搜索页
 */
class TopOrgSearchActivity : BaseActivity(), ISearchHistoryParentPage {
    private lateinit var binding: DyFundActivityTopOrgSearchBinding
    private val viewModel: OrgSearchViewModel by viewModels()
    private lateinit var searchBarListener: DYSearchBar.ISearchBarListener
    private lateinit var rvAdapter: OrgSearchRvAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DyFundActivityTopOrgSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        rvAdapter = OrgSearchRvAdapter().apply {
            // Clicking a row appends the item id and hideNavBar=1 to CommonConfig.mRobotWebBaseUrl
            // and opens it through ARouter; id 42 gives
            // ".../organization/info?id=42&hideNavBar=1". A null item is ignored.
            setOnItemClickListener { _, _, position ->
                this.getItem(position)?.let {
                    val uri =
                        Uri.parse(CommonConfig.mRobotWebBaseUrl + "/organization/info?id=" + it.id + "&hideNavBar" + "=" + 1)
                    ARouter.getInstance().build(uri).navigation()
                }
            }
        }
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = rvAdapter
        binding.searchBar.setHintText("搜索基金经理/机构名称看持仓")
        searchBarListener = object : DYSearchBar.ISearchBarListener {
            override fun onSearch(input: CharSequence) {
                // Blank submissions are ignored; non-blank ones make the same view model call as
                // typing.
                if (input.isNotBlank()) {
                    viewModel.searchOrgList(input.toString())
                }
            }

            // Every non-blank change starts a search, so results follow the typing. Clearing the
            // input only switches visibility back to history and leaves the old adapter data in
            // place.
            override fun onInputChanged(input: CharSequence) {
                if (input.isBlank()) {
                    binding.flContainer.visibility = View.VISIBLE
                    binding.rvContent.visibility = View.GONE
                } else {
                    viewModel.searchOrgList(input.toString())
                }
            }

            override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus) {

            }
        }
        // If the route lookup returns null, fl_container stays empty. commitAllowingStateLoss lets
        // the replace go through even after state has been saved.
        binding.searchBar.setISearchBarListener(searchBarListener)
        (ARouter.getInstance().build("/searchv2/common/history/fragment").navigation() as Fragment?)
            ?.let { fragment ->
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss()
            }
        // The observer is tied to this activity's lifecycle, and each emitted list, including
        // null, goes to setData.
        viewModel.orgListResource.observe(this) { t ->
            setData(t)
        }
    }

    /**
     * Any delivery hides the history container and shows the list. A null or empty list clears the
     * adapter and installs the empty-status layout as its empty view.
     */
    private fun setData(t: List<OrgSearchBean.Item>?) {
        binding.flContainer.visibility = View.GONE
        binding.rvContent.visibility = View.VISIBLE
        if (t == null || t.isEmpty()) {
            rvAdapter.setNewData(null)
            rvAdapter.setEmptyView(
                R.layout.dy_fund_empty_status_layout,
                binding.rvContent
            )
        } else {
            rvAdapter.setNewData(t)
        }
    }

    /**
     * Sets the bar text and result status and drops focus, then calls onSearch directly.
     * searchBarListener is lateinit, so this must not run before init.
     */
    override fun onKeyWordClicked(keyWord: String) {
        if (!TextUtils.isEmpty(keyWord)) {
            binding.searchBar.setSearchKeywords(keyWord)
            // 有搜索结果
            binding.searchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
            binding.searchBar.editText.clearFocus()
            searchBarListener.onSearch(keyWord)
        }
    }
}
