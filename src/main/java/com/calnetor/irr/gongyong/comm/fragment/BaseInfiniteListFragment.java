/*
 * List fragment used as one page of an InfiniteViewPage. It reads its page slot and the pager's
 * view id from its arguments. On the first view creation it builds the presenter, shares it with
 * the base class, and seeds it with the pager's current data, stepped back for slot 0, unchanged
 * for slot 1 and stepped forward for slot 2. The presenter is started on the first visibility, and
 * onStateSetting scrolls the list back to the top.
 */
package com.calnetor.irr.gongyong.comm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.contract.IInfiniteFragmentContract;
import com.calnetor.baseapp.contract.IInfiniteListFragmentContract;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.view.InfiniteViewPage;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.baseapp.view.holder.bean.CellBean;

@Deprecated
public abstract class BaseInfiniteListFragment<DATA, T extends CellBean, M extends StringListHolder>
        extends BaseStringBeanListFragment<T, M>
        implements IInfiniteListFragmentContract.IInfiniteListFragment<DATA, T> {

    protected IInfiniteListFragmentContract.IInfiniteListFragmentPresenter<DATA, T> mInfinitePresenter;

    @Override
    public int getPosition(){
        Bundle b = getArguments();
        // -1 applies only when there are no arguments; with arguments but no key, Bundle.getInt
        // gives 0, which is read as the previous-page slot.
        int index = -1;
        if (b != null) {
            index = b.getInt(InfiniteViewPage.FRAGMENT_POSITION);
        }
        return index;
    }

    private int getViewPageID(){
        Bundle b = getArguments();
        int index = -1;
        if (b != null) {
            index = b.getInt(InfiniteViewPage.FRAGMENT_VIEW_PAGE_ID);
        }
        return index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter is created once per fragment instance, so a recreated view keeps its
        // existing data.
        if (mInfinitePresenter == null) {
            mInfinitePresenter = createPresenter(getContext());
            // Shared with the base class so its page logic drives the same presenter.
            mPresenter = mInfinitePresenter;
            if (mInfinitePresenter != null && getActivity() != null) {
                View view1 = getActivity().findViewById(getViewPageID());
                if (view1 instanceof InfiniteViewPage) {
                    // Unchecked cast: the pager's current data is assumed to be of type DATA.
                    DATA data = (DATA) ((InfiniteViewPage) view1).getCurData();
                    int position = getPosition();
                    // Only slots 0, 1 and 2 seed data; any other slot, including -1, leaves the
                    // presenter without data.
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
    public IInfiniteListFragmentContract.IInfiniteListFragmentPresenter<DATA, T> getInfinitePresenter() {
        return mInfinitePresenter;
    }

    @Override
    public IInfiniteFragmentContract.IInfiniteFragmentPresenter<DATA> createInfinitePresenter(Context context) {
        return createPresenter(context);
    }

    protected abstract IInfiniteListFragmentContract.IInfiniteListFragmentPresenter<DATA, T> createPresenter(Context context);


    @Override
    protected IPageContract.IPagePresenter<T> createPagePresenter() {
        return mInfinitePresenter;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        // start runs only on the first visibility; later visibility changes go only to the base
        // handling.
        if (isFirstVisible() && mInfinitePresenter != null) {
            mInfinitePresenter.start();
        }
        super.onVisible(isVisible);
    }


    /**
     * Held in a field so every post sends the same instance, which scrolls to the first row with
     * no offset.
     */
    private final Runnable mRunnable = () -> mCListView.setSelectionFromTop(0, 0);
    @Override
    public void onStateSetting(){
        if(mCListView != null){
            // Posting defers the scroll to the view's message queue, after work already queued
            // there.
            mCListView.post(mRunnable);
        }
    }
}
