/*
 * On click, adds the keyword to the presenter's history, then runs a search for it through the
 * wrapper's search context.
 */
package com.calnetor.iia.report.dehydration.search.history

import android.view.View

class AddHistroyClickListener(private val wrapper: HistroyRvWrapper, private val keyword: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        (wrapper.getPresenter() as Presenter).addSearchHistroy(keyword)
        wrapper.mSearchContext.doSearch(keyword)
    }
}
