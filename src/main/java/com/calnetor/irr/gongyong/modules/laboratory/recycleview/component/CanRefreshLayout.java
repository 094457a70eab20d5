/*
 * Lays its children out vertically and, for each RecyclerView child, listens for a downward scroll
 * that reaches the bottom. loadMore then sets a loading flag, moves the footer to its loading text
 * and calls the listener. loadMoreComplete clears the flag and resets the footer; until then,
 * further triggers are ignored.
 */
package com.calnetor.irr.gongyong.modules.laboratory.recycleview.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a load-more footer: when the list (its RecyclerView child) is scrolled to its end,
 * the footer (its CanRefresh child) shows the load and the listener is asked for more, until
 * loadMoreComplete.
 */
public class CanRefreshLayout extends LinearLayout {

    /** Asked for the next items. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mLoadMoreListener;
    /**
     * True between loadMore and loadMoreComplete; a listener that never calls loadMoreComplete
     * stops all further loads.
     */
    private boolean mLoading;

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation are scanned, so a RecyclerView added later gets no
        // listener.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being
                        // false means the list is at its end.
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            loadMore();
                        }
                    }
                });
            }
        }
    }

    private void loadMore() {
        if (mLoading || mLoadMoreListener == null) {
            return;
        }
        // Set before calling the listener, so a scroll during the call cannot start a second load.
        mLoading = true;
        CanRefresh footer = footer();
        if (footer != null) {
            footer.onPrepare();
            footer.onRelease();
        }
        mLoadMoreListener.onLoadMore();
    }

    /** The load asked for has ended. */
    public void loadMoreComplete() {
        mLoading = false;
        CanRefresh footer = footer();
        if (footer != null) {
            footer.onComplete();
            footer.onReset();
        }
    }

    private CanRefresh footer() {
        // The first CanRefresh child wins; with none, the footer steps are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CanRefresh) {
                return (CanRefresh) getChildAt(i);
            }
        }
        return null;
    }
}
