/*
 * Gives itself a default LinearLayoutManager when it is built, so it lays items out vertically
 * from the start, and passes the end of a load-more on to its adapter.
 */
package com.calnetor.irr.gongyong.comm.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose PullToLoadMoreAdapter loads more at its end; onMoreComplete ends a load.
 */
public class PullToLoadMoreRecyclerView extends RecyclerView {

    /**
     * Goes through the two-argument constructor, so views built in code get the same layout
     * manager.
     */
    public PullToLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullToLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Does nothing when no adapter is set or the adapter is of another type, because instanceof is
     * false for null.
     */
    public void onMoreComplete() {
        if (getAdapter() instanceof PullToLoadMoreAdapter) {
            ((PullToLoadMoreAdapter) getAdapter()).onMoreComplete();
        }
    }
}
