/*
 * Paged list presenter for a fragment that also holds one fragment-level data object of a separate
 * type, alongside the cell list handled by the base class.
 */
package com.calnetor.baseapp.presenter;

import android.content.Context;

import com.calnetor.baseapp.contract.IInfiniteListFragmentContract;
import com.calnetor.baseapp.view.holder.bean.CellBean;

public abstract class BaseInfiniteListFragmentPresenter<FRAGMENT_DATA, T extends CellBean>
        extends BasePagePresenter<T>
        implements IInfiniteListFragmentContract.IInfiniteListFragmentPresenter<FRAGMENT_DATA, T> {

    /**
     * Null until setData is called.
     */
    private FRAGMENT_DATA mData;

    /**
     * Same object as the base class's page view, kept here under its fragment-specific type.
     */
    protected IInfiniteListFragmentContract.IInfiniteListFragment<FRAGMENT_DATA, T> mView;


    public BaseInfiniteListFragmentPresenter(Context context, IInfiniteListFragmentContract.IInfiniteListFragment<FRAGMENT_DATA, T> v) {
        super(context, v);
        mView = v;
    }

    public BaseInfiniteListFragmentPresenter(Context context, IInfiniteListFragmentContract.IInfiniteListFragment<FRAGMENT_DATA, T> v, int pageSize) {
        super(context, v, pageSize);
        mView = v;
    }

    @Override
    public FRAGMENT_DATA getData() {
        return mData;
    }

    @Override
    public void setData(FRAGMENT_DATA data) {
        mData = data;
    }
}
