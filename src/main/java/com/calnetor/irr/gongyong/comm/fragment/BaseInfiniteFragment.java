package com.calnetor.irr.gongyong.comm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.contract.IInfiniteFragmentContract;
import com.calnetor.irr.gongyong.comm.view.InfiniteViewPage;

/**
 * A page of an InfiniteViewPage: pages 0, 1 and 2 hold the data before, at and after the pager's
 * current data, which their presenter makes from it.
 */
public abstract class BaseInfiniteFragment<DATA> extends BaseFragment
        implements IInfiniteFragmentContract.IInfiniteFragment<DATA> {

    protected IInfiniteFragmentContract.IInfiniteFragmentPresenter<DATA> mInfinitePresenter;

    /** The page's position in the pager, -1 without arguments. */
    @Override
    public int getPosition() {
        Bundle b = getArguments();
        return b == null ? -1 : b.getInt(InfiniteViewPage.FRAGMENT_POSITION);
    }

    private int getViewPageID() {
        Bundle b = getArguments();
        return b == null ? -1 : b.getInt(InfiniteViewPage.FRAGMENT_VIEW_PAGE_ID);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mInfinitePresenter == null) {
            mInfinitePresenter = createInfinitePresenter(getContext());
            if (mInfinitePresenter != null && getActivity() != null) {
                View pager = getActivity().findViewById(getViewPageID());
                if (pager instanceof InfiniteViewPage) {
                    DATA data = (DATA) ((InfiniteViewPage) pager).getCurData();
                    int position = getPosition();
                    if (position == 0) {
                        mInfinitePresenter.setData(mInfinitePresenter.createNewPreviousData(data));
                    } else if (position == 1) {
                        mInfinitePresenter.setData(data);
                    } else if (position == 2) {
                        mInfinitePresenter.setData(mInfinitePresenter.createNewNextData(data));
                    }
                }
            }
        }
        return view;
    }

    @Override
    public IInfiniteFragmentContract.IInfiniteFragmentPresenter<DATA> getInfinitePresenter() {
        return mInfinitePresenter;
    }
}
