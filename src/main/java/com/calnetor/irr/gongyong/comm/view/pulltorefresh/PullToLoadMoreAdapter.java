/*
 * Wraps a row adapter and adds a footer row at the end while loading can go on. The footer counts
 * only when the caller's flag, a non-empty list and the wrapped adapter's canLoadMore all allow
 * it. Binding that footer calls onLoadMore once and sets a loading flag; setList or onMoreComplete
 * clears the flag, so the next bind of the footer can ask again. Callers pass rows through
 * setList, which copies them, and stop the footer with setCanLoadMore(false).
 */
package com.calnetor.irr.gongyong.comm.view.pulltorefresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with a "loading" row at its end while more can be loaded: when that row comes
 * into view the wrapped BaseAdapter's onLoadMore runs once, until the next setList.
 */
public class PullToLoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A view type at the bottom of the int range, kept apart from the wrapped adapter's own types,
     * which must never use this value.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /** The rows' own adapter. */
    public abstract static class BaseAdapter<VH extends RecyclerView.ViewHolder> {
        protected abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        protected abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Whether more rows can follow list. */
        protected boolean canLoadMore(List list) {
            return true;
        }

        protected void onLoadMore() {
        }
    }

    private final Context mContext;
    private final BaseAdapter mBaseAdapter;
    private final List<Object> mList = new ArrayList<>();
    private boolean mCanLoadMore = true;
    private boolean mLoading;

    public PullToLoadMoreAdapter(Context context, BaseAdapter baseAdapter) {
        mContext = context;
        mBaseAdapter = baseAdapter;
    }

    public void setList(List list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mLoading = false;
        notifyDataSetChanged();
    }

    /** The load that onLoadMore started has ended. */
    public void onMoreComplete() {
        // Does not refresh the list, so the footer asks for more only when it is bound again, for
        // instance when it scrolls back into view or the data changes.
        mLoading = false;
    }

    public List getList() {
        return mList;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        // An empty list never gets a footer, so loading can start only after setList has given at
        // least one row.
        return mCanLoadMore && !mList.isEmpty() && mBaseAdapter.canLoadMore(mList);
    }

    @Override
    public int getItemCount() {
        return mList.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the only position past the rows, so every other position maps straight to
        // the same index in the list.
        return position >= mList.size() ? TYPE_FOOTER : mBaseAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            footer.setPadding(0, pad, 0, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setText("加载中…");
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return mBaseAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Binds of the footer while a load is running do nothing, which stops repeated
            // onLoadMore calls as the footer is rebound during scrolling.
            if (!mLoading) {
                mLoading = true;
                mBaseAdapter.onLoadMore();
            }
            return;
        }
        mBaseAdapter.onBindViewHolder(holder, position);
    }
}
