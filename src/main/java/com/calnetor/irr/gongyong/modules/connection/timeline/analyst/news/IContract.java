/*
 * Pairs the news list view with a presenter that must be given the search keyword before it starts
 * loading.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.news;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.view.inter.IReadyView;

interface IContract {

    interface IPresenter {

        void setKeyword(String keyword);
    }


    interface IView extends IStringBeanListContract.IStringBeanListView<Bean>, IReadyView {

    }
}
