package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.executiveList;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.newbean.StringTagClickBeans;

/**
 * Contract of the paged list of executives found for a name.
 */
public interface Icontract {

    interface IExecutiveListView extends IPageContract.IPageView<StringTagClickBeans> {
        /** The column titles. */
        void setTitle(String company, String sex, String birthday, String education);

        void setTitleStr(String title);

        void showLoading();

        void hideLoading();
    }

    interface IExecutiveListPresenter extends IPageContract.IPagePresenter<StringTagClickBeans> {
    }
}
