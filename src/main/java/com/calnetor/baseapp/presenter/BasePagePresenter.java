/*
 * Drives page-by-page loading for a list view. onRefresh resets to page 1 and onMore advances one
 * page; each passes the page number and size to the subclass's startRequest, which reports back
 * through onSuccess or onFail. onSuccess replaces the list on page 1, appends on later pages and
 * records the sizes that isAllLoaded compares. Every constructor registers the presenter as the
 * view's item-click listener, so the view must be non-null.
 */
package com.calnetor.baseapp.presenter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.AdapterView;

import com.calnetor.baseapp.contract.IPageContract;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagePresenter<DATA> implements IPageContract.IPagePresenter<DATA> {

    protected Context mContext;

    /**
     * Stays null unless a constructor that takes it is used.
     */
    private LifecycleTransformer mLifecycleTransformer;


    private int mPageSize = 20;

    /**
     * Pages count from 1. mCurSize is the size of the list last returned by onSuccess, and
     * mMaxSize is the total it was given.
     */
    protected int mCurPage = 1;
    protected int mCurSize = 0;
    protected int mMaxSize = 0;

    protected IPageContract.IPageView<DATA> mPageView;


    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> v) {
        mContext = context;
        mPageView = v;
        mPageView.setOnItemClickListener(this);
    }

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> v, int pageSize) {
        mPageSize = pageSize;
        mContext = context;
        mPageView = v;
        mPageView.setOnItemClickListener(this);
    }

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> v, int pageSize, LifecycleTransformer lifecycleTransformer) {
        mPageSize = pageSize;
        mContext = context;
        mPageView = v;
        mPageView.setOnItemClickListener(this);
        mLifecycleTransformer = lifecycleTransformer;
    }

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> v, LifecycleTransformer lifecycleTransformer) {
        mContext = context;
        mPageView = v;
        mPageView.setOnItemClickListener(this);
        mLifecycleTransformer = lifecycleTransformer;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Unchecked: the raw stored transformer is returned under whatever element type the caller
     * asks for, and it may be null.
     */
    protected <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return mLifecycleTransformer;
    }

    public int getCurPage() {
        return mCurPage;
    }

    public void setCurPage(int curPage) {
        this.mCurPage = curPage;
    }

    protected abstract void startRequest(int page, int pageSize);

    public int getPageSize() {
        return mPageSize;
    }

    @Override
    public void onRefresh() {
        mCurPage = 1;
        startRequest(mCurPage, mPageSize);
    }

    /**
     * @param maxSize 数据总的获取条数（分页加载整个数据的时候）,对于不用分页返回过来的数据，传入的值应为：传入的值为newList.size()
     */
    @Override
    public List<DATA> onSuccess(List<DATA> oldList, List<DATA> newList, int maxSize) {
        mMaxSize = maxSize;
        // Later pages extend oldList in place, so the caller's list object is mutated and
        // returned.
        List<DATA> filterNewList = oldList;
        if (newList != null && filterNewList != null && !newList.isEmpty()) {
            if (mCurPage == 1) {
                filterNewList = newList;
                if (mPageView != null) {
                    mPageView.onRefreshComplete();
                }
            } else {
                filterNewList.addAll(newList);
                if (mPageView != null) {
                    mPageView.onMoreComplete();
                }
            }
        } else if (mCurPage != 1 && filterNewList != null) {
            // A null or empty later page keeps oldList and only ends the load-more.
            if (mPageView != null) {
                mPageView.onMoreComplete();
            }
        } else {
            // On page 1, or with a null oldList, a null or empty newList is returned as is;
            // neither completion callback fires on this path.
            filterNewList = newList;
        }

        if (filterNewList != null) {
            mCurSize = filterNewList.size();
        }

        // Unlike the callbacks above, this step needs a non-null mPageView.
        if (filterNewList == null || filterNewList.isEmpty()) {
            mPageView.onNoDataFail();
        } else {
            mPageView.onNormal();
        }
        return filterNewList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position must be at least 1 because the list index is position - 1.
        if (mPageView != null
                && mPageView.getList() != null
                && position > 0
                && mPageView.getList().size() > position - 1) {
            DATA cellBean = mPageView.getList().get(position - 1);
            if (cellBean != null) {
                onCellClicked(cellBean);
            }
        }
    }

    @Override
    public void onCellClicked(DATA object) {

    }

    @Override
    public void onFail(Throwable t) {
        // Stepping back lets the next onMore ask for the same page again. A failure on page 3
        // leaves mCurPage at 2, and onMore then requests page 3. A failed page 1 stays at 1.
        mCurPage--;
        if (mCurPage < 1) {
            mCurPage = 1;
        }
        if (mPageView != null) {
            mPageView.onNetFail(t);
        }
    }

    /**
     * A failure that carries no error, such as a response with a failure code.
     */
    public void onFail() {
        onFail(null);
    }

    @Override
    public void onMore() {
        // With a total of 45 and a page size of 20, two pages give mCurSize 40, so page 3 is
        // requested; after it, 45 >= 45 stops paging. Before any onSuccess both counts are 0, so
        // this already returns early.
        if (!isAllLoaded()) {
            mCurPage++;
            startRequest(mCurPage, mPageSize);
        }
    }

    @Override
    public void onResume() {
        // Only in the normal state, the current items are copied into a new list, which is set
        // back on the view.
        if (mPageView != null && mPageView.isNormal() && mPageView.getList() != null) {
            List<DATA> cellDataList = new ArrayList<>();
            cellDataList.addAll(mPageView.getList());
            mPageView.setList(cellDataList);
        }
    }

    protected String getString(@StringRes int id) {
        return mContext.getString(id);
    }

    @Override
    public boolean isAllLoaded() {
        return mCurSize >= mMaxSize;
    }
}
