/*
 * Base presenter for a paged list view. onRefresh asks subclasses for page 1 and onMore for the
 * next page through startRequest, and subclasses hand each result back to onSuccess or onFail.
 * onSuccess merges the page into the list, records the server total in mMaxSize and the loaded
 * count in mCurSize, and switches the view to its normal or no-data state. isAllLoaded compares
 * those two counts to stop further paging, and onFail rolls the page number back.
 */
package com.calnetor.irr.gongyong.comm.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.calnetor.baseapp.contract.IPageContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Presenter的基类
 */

@Deprecated
public abstract class BasePagePresenter<DATA> implements IPageContract.IPagePresenter<DATA> {
    protected IPageContract.IPageView<DATA> mPageView;
    protected Context mContext;
    /**
     * Number of items asked for per page: 20 unless a constructor passes another size.
     */
    private int mPageSize = 20;
    protected int mCurPage = 1;
    /**
     * Loaded item count and server total. Both start at 0, so isAllLoaded is true until the first
     * onSuccess.
     */
    protected int mCurSize = 0;
    protected int mMaxSize = 0;
    private LifecycleTransformer mLifecycleTransformer;

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> pageView) {
        mContext = context;
        mPageView = pageView;
        mPageView.setOnItemClickListener(this);
    }

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> pageView, int pageSize) {
        mPageSize = pageSize;
        mContext = context;
        mPageView = pageView;
        mPageView.setOnItemClickListener(this);
    }

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> pageView, LifecycleTransformer transformer) {
        mContext = context;
        mPageView = pageView;
        mPageView.setOnItemClickListener(this);
        mLifecycleTransformer = transformer;
    }

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> pageView, int pageSize, LifecycleTransformer transformer) {
        mPageSize = pageSize;
        mContext = context;
        mPageView = pageView;
        mPageView.setOnItemClickListener(this);
        mLifecycleTransformer = transformer;
    }

    public Context getContext() {
        return mContext;
    }

    protected abstract void startRequest(int page, int size);

    protected <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return mLifecycleTransformer;
    }

    public int getCurPage() {
        return mCurPage;
    }

    public void setCurPage(int curPage) {
        mCurPage = curPage;
    }

    public int getPageSize() {
        return mPageSize;
    }

    @Override
    public void onMore() {
        if (!isAllLoaded()) {
            // The page number is advanced before the request, and onFail steps it back if the
            // request fails.
            startRequest(++mCurPage, mPageSize);
        }
    }

    @Override
    public void onResume() {
        if (mPageView != null && mPageView.isNormal() && mPageView.getList() != null) {
            List<DATA> dataList = new ArrayList<>();
            dataList.addAll(mPageView.getList());
            mPageView.setList(dataList);
        }
    }

    protected String getString(int res) {
        return mContext.getString(res);
    }

    @Override
    public boolean isAllLoaded() {
        return mCurSize >= mMaxSize;
    }

    @Override
    public void onRefresh() {
        mCurPage = 1;
        startRequest(mCurPage, mPageSize);
    }

    /**
     * Page 1 replaces the list, and later pages append to oldList in place. A null or empty
     * newList replaces oldList on page 1, and on later pages oldList is kept.
     */
    @Override
    public List<DATA> onSuccess(List<DATA> oldList, List<DATA> newList, int maxSize) {
        // Example: page 2 returns 20 items onto 20 already held with maxSize 55, giving mCurSize
        // 40, so onMore asks for page 3. Another 15 items make 55, and isAllLoaded turns true.
        mMaxSize = maxSize;
        if (newList != null && oldList != null && !newList.isEmpty()) {
            if (mCurPage != 1) {
                oldList.addAll(newList);
                if (mPageView != null) {
                    mPageView.onMoreComplete();
                }
            } else {
                if (mPageView != null) {
                    mPageView.onRefreshComplete();
                }
                oldList = newList;
            }
        } else if (mCurPage != 1 && oldList != null) {
            if (mPageView != null) {
                mPageView.onMoreComplete();
            }
        } else {
            // On page 1 with a null or empty result, or when oldList is null, newList is taken as
            // it is; this leads to the no-data state below when newList is null or empty.
            oldList = newList;
        }
        if (oldList != null) {
            // A null result leaves mCurSize at its previous value.
            mCurSize = oldList.size();
        }
        if (oldList == null || oldList.isEmpty()) {
            mPageView.onNoDataFail();
        } else {
            mPageView.onNormal();
        }
        return oldList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mPageView == null || mPageView.getList() == null) return;
        // Adapter positions are one ahead of list indexes, so position 1 opens the first item.
        int index = position - 1;
        if (mPageView.getList().size() > index) {
            DATA cellBean = mPageView.getList().get(index);
            if (cellBean != null) {
                onCellClicked(cellBean);
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // This undoes the increment made by onMore so the same page can be asked for again. After
        // a failed refresh the page goes from 1 to 0 and is held at 1.
        mCurPage--;
        if (mCurPage < 1) {
            mCurPage = 1;
        }
        if (mPageView != null) {
            mPageView.onNetFail(throwable);
        }
    }

    @Override
    public void onCellClicked(DATA data) {

    }
}
