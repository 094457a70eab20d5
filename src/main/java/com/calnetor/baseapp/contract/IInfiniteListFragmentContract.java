/*
 * Joins the paged list view with the infinite fragment, and the paged presenter for CellBean rows
 * with the infinite presenter for the fragment's own data, so one type carries both.
 */
package com.calnetor.baseapp.contract;

import com.calnetor.baseapp.view.holder.bean.CellBean;

public interface IInfiniteListFragmentContract {
    interface IInfiniteListFragment<FRAGMENT_DATA, CELL_DATA> extends IPageListContract.IPageListView<CELL_DATA>, IInfiniteFragmentContract.IInfiniteFragment<FRAGMENT_DATA> {
    }

    public interface IInfiniteListFragmentPresenter<DATA, T extends CellBean> extends IPageContract.IPagePresenter<T>, IInfiniteFragmentContract.IInfiniteFragmentPresenter<DATA> {
    }
}
