/*
 * Adds the loading view to the paged view. The redeclared setOnItemClickListener has the same
 * signature as the one in IPageView, so implementers write one method for both.
 */
package com.calnetor.baseapp.contract;

import android.support.annotation.Nullable;
import android.widget.AdapterView;

import com.calnetor.baseapp.view.inter.ILoadingView;

public class IPageListContract {
    public interface IPageListView<T> extends IPageContract.IPageView<T>, ILoadingView {
        void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener onItemClickListener);
    }
}
