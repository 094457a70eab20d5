/*
 * On click, asks the presenter to delete the keyword from its history; unlike the add listener, it
 * runs no search.
 */
package com.calnetor.iia.report.dehydration.search.history

import android.view.View

class DeleteHistroyClickListener(private val wrapper: HistroyRvWrapper, private val keyword: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        (wrapper.getPresenter() as Presenter).deleteSearchHistory(keyword)
    }
}
