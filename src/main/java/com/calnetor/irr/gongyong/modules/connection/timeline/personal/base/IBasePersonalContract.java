/*
 * Contracts for the personal list pages: the view adds title setting to the paging and loading
 * views, while the presenter and model interfaces add nothing of their own.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.base;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.view.inter.ILoadingView;

public interface IBasePersonalContract {

    interface IBasePersonalListView<BEAN> extends IPageContract.IPageView<BEAN> ,ILoadingView {
        void setTitle(String... themeNames);

    }

    interface IBasePersonalListPresenter<BEAN> extends IPageContract.IPagePresenter<BEAN> {

    }

    interface IBasePersonalListModel{

    }

}
