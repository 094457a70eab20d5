package com.calnetor.common_view.inter.contract;

import com.calnetor.baseapp.view.inter.IListView;
import com.calnetor.baseapp.view.inter.INetFail;

import java.util.List;

/**
 * A list loaded page by page: the presenter requests pages, the view shows them.
 */
public class IPageContract {

    public interface IPagePresenter<DATA> {
        boolean isAllLoaded();

        List<DATA> onSuccess(List<DATA> oldList, List<DATA> newList, int maxSize);

        void onFail(Throwable err);

        void onMore();

        void onRefresh();

        void start();

        void onDestroy();

        /** The page came back to the front; nothing happens unless the presenter refreshes. */
        default void onResume() {
        }

        /** A row of the list was tapped; nothing happens unless the presenter opens something. */
        default void onCellClicked(DATA data) {
        }
    }

    public interface IPageView<DATA> extends INetFail, IListView<DATA> {
        void onRefreshComplete();

        void onMoreComplete();

        /** Shows the list's loading state, where the view has one. */
        default void showLoading() {
        }

        default void hideLoading() {
        }
    }
}
