/*
 * Holds the item list for a LinearLayoutListView and turns each position into a child view.
 * createAndBind asks getItemViewType, then calls the subclass's onCreateViewHolder and
 * onBindViewHolder, and returns the holder's itemView. Nothing is recycled, and setList alone
 * changes nothing on screen until the list view rebuilds its children.
 */
package com.calnetor.iia.module_common.view.linearlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a {@link LinearLayoutListView}: creates a holder for each position and binds its item.
 */
public abstract class BaseLinearLayoutAdapter<T, VH extends LinearLayoutListView.LinearLayoutViewHolder> {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public BaseLinearLayoutAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** A null list empties the adapter. */
    public void setList(List<T> list) {
        // The given list is kept as a reference, so later changes to it show up in getCount and
        // getItem.
        mList = list == null ? new ArrayList<T>() : list;
    }

    public List<T> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    /** Null when the position is outside the list. */
    public T getItem(int position) {
        // Example with 3 items: getItem(3) and getItem(-1) both give null.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    /**
     * Returns 0 for every position; the value an override returns is passed to both create and
     * bind.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public abstract VH onCreateViewHolder(int position, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position, int viewType);

    /**
     * Package-private, and a new holder is created for the position on every call.
     */
    View createAndBind(ViewGroup parent, int position) {
        int viewType = getItemViewType(position);
        VH holder = onCreateViewHolder(position, parent, viewType);
        onBindViewHolder(holder, position, viewType);
        return holder.itemView;
    }
}
