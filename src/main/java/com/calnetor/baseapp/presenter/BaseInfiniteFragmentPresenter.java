/*
 * Base presenter that keeps a context, its fragment view and one data object, which is set and
 * read through setData and getData.
 */
package com.calnetor.baseapp.presenter;

import android.content.Context;

import com.calnetor.baseapp.contract.IInfiniteFragmentContract;

public abstract class BaseInfiniteFragmentPresenter<DATA> implements IInfiniteFragmentContract.IInfiniteFragmentPresenter<DATA> {

    /**
     * Null until setData is called.
     */
    private DATA mData;

    protected Context mContext;

    protected IInfiniteFragmentContract.IInfiniteFragment<DATA> mView;


    public BaseInfiniteFragmentPresenter(Context context,
                                         IInfiniteFragmentContract.IInfiniteFragment<DATA> iInfiniteFragment) {
        mContext = context;
        this.mView = iInfiniteFragment;
    }

    @Override
    public DATA getData() {
        return mData;
    }

    @Override
    public void setData(DATA data) {
        mData = data;
    }
}
