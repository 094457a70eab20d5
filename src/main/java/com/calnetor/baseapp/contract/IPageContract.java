/*
 * Groups the presenter and view interfaces for paged lists. Because the presenter is also an
 * AdapterView.OnItemClickListener, it can be passed straight to the view's setOnItemClickListener.
 * onSuccess takes the new page, the items already held and the page size, and returns a list.
 */
package com.calnetor.baseapp.contract;

import android.support.annotation.Nullable;
import android.widget.AdapterView;

import com.calnetor.baseapp.view.inter.IListView;
import com.calnetor.baseapp.view.inter.INetFail;

import java.util.List;

public class IPageContract {

    public interface IPagePresenter<DATA> extends AdapterView.OnItemClickListener {
        void onCellClicked(DATA data);

        boolean isAllLoaded();

        List<DATA> onSuccess(List<DATA> newRet, List<DATA> oldRet, int pageSize);

        void onFail(Throwable err);

        void onMore();

        void onRefresh();

        void onResume();

        void onDestroy();

        void start();
    }

    public interface IPageView<DATA> extends INetFail, IListView<DATA> {
        void onRefreshComplete();

        void onMoreComplete();

        void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener onItemClickListener);
    }

}
