package com.calnetor.irr.gongyong.modules.news.announcement;

import com.calnetor.baseapp.contract.IInfiniteListFragmentContract;

/**
 * The day or week pages of the announcement list: each page is a list of announcements for its
 * FragmentBean (date and filters).
 */
interface IContract {

    interface IBottomFragment extends IInfiniteListFragmentContract.IInfiniteListFragment<FragmentBean, CellBean> {
    }

    interface IBottomPresenter extends IInfiniteListFragmentContract.IInfiniteListFragmentPresenter<FragmentBean, CellBean> {
        /** Forgets the cached first pages, so the next load asks the server. */
        void clearCache();
    }
}
