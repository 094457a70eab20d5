package com.calnetor.common_view.presenter;

import android.content.Context;

import com.calnetor.common_view.inter.contract.IPageContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;

/**
 * Loads a list page by page (pages from 1): onRefresh asks for page 1, onMore for the next page
 * until all maxSize items are in. onSuccess merges a page into the list and sets the view's state.
 */
public abstract class BasePagePresenter<DATA> implements IPageContract.IPagePresenter<DATA> {

    protected Context mContext;
    protected IPageContract.IPageView<DATA> mPageView;
    private LifecycleTransformer mLifecycleTransformer;
    private int mPageSize = 20;
    protected int mCurPage = 1;
    protected int mCurSize = 0;
    protected int mMaxSize = 0;

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> view) {
        mContext = context;
        mPageView = view;
    }

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> view, LifecycleTransformer lifecycleTransformer) {
        this(context, view);
        mLifecycleTransformer = lifecycleTransformer;
    }

    public BasePagePresenter(Context context, IPageContract.IPageView<DATA> view, int pageSize, LifecycleTransformer lifecycleTransformer) {
        this(context, view, lifecycleTransformer);
        mPageSize = pageSize;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    protected LifecycleTransformer getLifecycleTransformer() {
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

    protected abstract void startRequest(int page, int pageSize);

    @Override
    public void onRefresh() {
        mCurPage = 1;
        startRequest(mCurPage, mPageSize);
    }

    @Override
    public void onMore() {
        if (!isAllLoaded()) {
            mCurPage++;
            startRequest(mCurPage, mPageSize);
        }
    }

    /**
     * Page 1 replaces oldList, later pages are appended to it; a later page with nothing keeps
     * oldList, all loaded. maxSize is the total count; for an unpaged list it is newList's size.
     */
    @Override
    public List<DATA> onSuccess(List<DATA> oldList, List<DATA> newList, int maxSize) {
        mMaxSize = maxSize;
        List<DATA> result = oldList;
        if (newList != null && result != null && !newList.isEmpty()) {
            if (mCurPage == 1) {
                result = newList;
                if (mPageView != null) {
                    mPageView.onRefreshComplete();
                }
            } else {
                result.addAll(newList);
                if (mPageView != null) {
                    mPageView.onMoreComplete();
                }
            }
        } else if (mCurPage == 1 || result == null) {
            result = newList;
            if (mPageView != null) {
                if (mCurPage == 1) {
                    mPageView.onRefreshComplete();
                } else {
                    mPageView.onMoreComplete();
                }
            }
        } else {
            mMaxSize = result.size();
            if (mPageView != null) {
                mPageView.onMoreComplete();
            }
        }
        if (result != null) {
            mCurSize = result.size();
        }
        if (mPageView != null) {
            if (result == null || result.isEmpty()) {
                mPageView.onNoDataFail();
            } else {
                mPageView.onNormal();
            }
        }
        return result;
    }

    /** The failed page is asked again on the next onMore. */
    @Override
    public void onFail(Throwable err) {
        mCurPage = Math.max(1, mCurPage - 1);
        if (mPageView != null) {
            mPageView.onNetFail(err);
        }
    }

    @Override
    public boolean isAllLoaded() {
        return mCurSize >= mMaxSize;
    }
}
