/*
 * Builds the list contract for CellBean items on top of the paged contract. The page view also
 * reports how many items were added and can show loading. The list view adds ready state, a
 * varargs title and a long-click listener, and the model interface declares nothing.
 */
package com.calnetor.baseapp.contract;

import android.support.annotation.Nullable;
import android.widget.AdapterView;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.inter.ILoadingView;
import com.calnetor.baseapp.view.inter.IReadyView;

public interface IStringBeanListContract {

    interface IStringBeanListModel {

    }

    interface IStringBeanPageView<BEAN> extends IPageContract.IPageView<BEAN>, ILoadingView {
        void onListAddCount(int addCount);
    }

    public interface IStringBeanListPresenter<DATA extends CellBean> extends IPageContract.IPagePresenter<DATA> {

    }


    public interface IStringBeanListView<BEAN extends CellBean> extends IStringBeanPageView<BEAN>, IReadyView{
        void setTitle(CharSequence... strings);

        void setOnItemLongClickListener(@Nullable AdapterView.OnItemLongClickListener onItemLongClickListener);
    }
}
