/*
 * Base for search tabs that share one SearchMainViewModel scoped to the host activity and rerun
 * doSearch when its search text changes. A search posted while the tab is hidden is skipped.
 * onVisible picks it up later by comparing the posted text with searchKey, the last text this tab
 * searched.
 */
package com.calnetor.iia.search.v2.main

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment

abstract class BaseSearchFragment : BaseFragment() {
    var viewModel: SearchMainViewModel? = null
    var searchKey = ""
    fun getSearchViewModel(): SearchMainViewModel? {
        return viewModel
    }
    abstract fun doSearch(input: String)
    override fun onViewCreated(rootView: View) {
        viewModel = ViewModelProvider(activity!!).get(SearchMainViewModel::class.java)
        // Drops observers already registered with this fragment as owner, so a repeated
        // onViewCreated does not run doSearch twice per value.
        viewModel?.searchActionData?.removeObservers(this)
        viewModel?.searchActionData?.observe(this, Observer {
            if (userVisibleHint) {
                searchKey = it
                doSearch(it)
            }
        })
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)

        viewModel?.let {
            if (visible) {
                // This differs only when a search arrived while the tab was hidden; null or empty
                // values are ignored.
                if (it.searchActionData.value != searchKey) {
                    val value = it.searchActionData.value
                    if (!value.isNullOrEmpty()) {
                        searchKey = value
                        doSearch(value)
                    }
                }
            }
        }
    }
}
