/*
 * A FrameLayout that shows the search-history list with a delete-all button. Its init block
 * inflates the layout, builds the wrapper and presenter, links them and calls start() so the list
 * shows at once. addSearchKeyword forwards new keywords to the presenter.
 */
package com.calnetor.iia.report.dehydration.search.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.R
import com.trello.rxlifecycle3.LifecycleProvider

class SearchHistroyView : FrameLayout {

    private lateinit var mHistroyRvWrapper: HistroyRvWrapper
    internal lateinit var mPresenter: Presenter
    private lateinit var mDeleteAllHistroy: View

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(getContext(), R.layout.rrp_report_activity_search_histroy, this)
        val rv = findViewById<View>(R.id.rv_histroy)
        // The wrapper looks up its RecyclerView by the common id, so swap it temporarily
        rv.id = R.id.common_recyclerview
        mHistroyRvWrapper = HistroyRvWrapper(getContext(), this, EThemeColor.LIGHT)
        // The id is restored after the wrapper is built, so the layout's own id is used again.
        rv.id = R.id.rv_histroy

        // The context must implement LifecycleProvider or this cast throws; the wrapper is passed
        // as the page view that setList updates.
        mPresenter = Presenter(context, mHistroyRvWrapper, (context as LifecycleProvider<*>).bindToLifecycle<Any>())
        // The presenter is set before start(), so clicks on rows can reach it through the wrapper.
        mHistroyRvWrapper.presenter = mPresenter
        mPresenter.start()

        mDeleteAllHistroy = findViewById(R.id.deleteAll)
        mDeleteAllHistroy.setOnClickListener { mPresenter.deleteAllSearchHistory() }

    }

    fun refresh() {
    }

    fun addSearchKeyword(keyword: String) {
        mPresenter.addSearchHistroy(keyword)
    }
}
