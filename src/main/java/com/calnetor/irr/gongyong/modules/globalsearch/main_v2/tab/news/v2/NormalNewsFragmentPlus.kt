package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.news.v2

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.news.search.IHostActivity
import com.calnetor.iia.news.search.RvWrapper
import com.calnetor.iia.search.v2.main.BaseSearchFragment
import com.calnetor.irr.gongyong.R

/**
 * The global search's 信息 tab: the news and the big-V sayings that match the keyword
 * ([NewsSearchPresenter]), three of each with a "more" row, and the tip to subscribe the keyword.
 */
class NormalNewsFragmentPlus : BaseSearchFragment(), IHostActivity {

    private var presenter: NewsSearchPresenter? = null

    override fun getContentLayoutRes(): Int = R.layout.common_merge_recycler_view_status_view

    /** The presenter comes first: the base searches a keyword given before as it starts listening. */
    override fun onViewCreated(rootView: View) {
        val wrapper = RvWrapper(requireContext(), rootView, this)
        val newsPresenter = NewsSearchPresenter(requireContext(), wrapper, bindToLifecycle())
        presenter = newsPresenter
        wrapper.setPresenter(newsPresenter)
        super.onViewCreated(rootView)
    }

    override fun doSearch(input: String) {
        presenter?.doSearch(input)
    }

    /** A keyword tapped in the results is searched on every tab. */
    override fun onRelativeOrHistoryClicked(keywords: CharSequence) {
        getSearchViewModel()?.search(keywords.toString())
    }

    override fun onSubscribeClicked(subName: CharSequence, isAdd: Boolean) {
        presenter?.doSubscribe(subName, isAdd)
    }

    override fun onDeleteItemHistory(history: CharSequence) {
    }

    override fun onMoreClicked(moreName: CharSequence) {
        ARouter.getInstance().build("/news/more/information")
            .withString("input", searchKey)
            .withString("type", moreName.toString())
            .navigation()
    }
}
