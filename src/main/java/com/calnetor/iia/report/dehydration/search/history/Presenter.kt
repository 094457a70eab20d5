/*
 * Keeps the in-memory history list that the page view shows and mirrors each change to
 * ReportHistroyUtils. start() must run first: it seeds the list from
 * ReportHistroyUtils.mySelectedBrokers once, and later calls only republish that list. Each change
 * edits the list, pushes it to the page view with setList, then calls ReportHistroyUtils.
 */
package com.calnetor.iia.report.dehydration.search.history

import android.content.Context

import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.trello.rxlifecycle3.LifecycleTransformer

class Presenter(context: Context, view: IPageContract.IPageView<String>, lifecycle: LifecycleTransformer<*>)  : BasePagePresenter<String>(context, view, lifecycle){

    var mySelectedHistroys : MutableList<String>?=null

    override fun onDestroy() {

    }

    override fun start() {
    if (mySelectedHistroys==null) {
        mySelectedHistroys = mutableListOf()
        // The elements are copied into a new list, so later edits to this list do not change
        // mySelectedBrokers directly.
        mySelectedHistroys!!.addAll(ReportHistroyUtils.mySelectedBrokers)
        mPageView.setList(mySelectedHistroys)
    }else{
        mPageView.setList(mySelectedHistroys)
    }
    }

    fun deleteAllSearchHistory(){
        mySelectedHistroys?.clear()
        mPageView.setList(mySelectedHistroys)
        ReportHistroyUtils.deleteAll()
    }

    fun addSearchHistroy(keyword: String){
        // This requires start() to have run, otherwise the !! throws. A keyword already present is
        // ignored, so adding "a" twice leaves one entry and stores nothing the second time.
        if (!mySelectedHistroys!!.contains(keyword) ){
                mySelectedHistroys!!.add(keyword)
                mPageView.setList(mySelectedHistroys)
                ReportHistroyUtils.addMySelectedBroker(keyword)
        }
    }

    fun deleteSearchHistory(keyword: String){
        mySelectedHistroys?.remove(keyword)
        mPageView.setList(mySelectedHistroys)
        ReportHistroyUtils.deleteMySelectedBroker(keyword)
    }

    override fun startRequest(curPage: Int, pageSize: Int) {

    }
}
