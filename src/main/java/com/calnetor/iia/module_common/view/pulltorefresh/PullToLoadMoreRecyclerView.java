/*
 * Reports reaching the bottom of the list. After each scroll it checks the direction and whether
 * the content can still move down, then calls the single listener. The view keeps no loading
 * state, so the caller tracks whether a load is already running.
 */
package com.calnetor.iia.module_common.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 上拉加载更多的列表：向上滑到底部时通知监听者。
 */
public class PullToLoadMoreRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mLoadMoreListener;

    public PullToLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullToLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A positive dy means the content moved up, and canScrollVertically(1) being false means
        // nothing is left below. A list too short to scroll never gets a positive dy, so it never
        // calls the listener.
        if (dy > 0 && mLoadMoreListener != null && !canScrollVertically(1)) {
            mLoadMoreListener.onLoadMore();
        }
    }
}
