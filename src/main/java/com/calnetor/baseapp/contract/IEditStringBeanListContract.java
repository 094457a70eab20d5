/*
 * Extends the string-bean list contract to editable lists of EditCellBean items. The view is told
 * about the current selection and about a finished delete, and the presenter receives delete
 * clicks and select-all requests.
 */
package com.calnetor.baseapp.contract;

import com.calnetor.baseapp.view.holder.bean.EditCellBean;

import java.util.List;

public interface IEditStringBeanListContract {
    interface IEditListView<BEAN extends EditCellBean> extends IStringBeanListContract.IStringBeanListView<BEAN> {
        void onEditSelectChanged(List<BEAN> selectedBeans);
        void onDeleteComplete();
    }

    interface IEditPresenter<DATA extends EditCellBean> extends IStringBeanListContract.IStringBeanListPresenter<DATA> {
        void onEditDeleteClick();
        void onEditSelectAll(boolean select);
    }
}
