/*
 * Keeps the rows in its own list along with one selected index; each change notifies the list view
 * so that the rows redraw.
 */
package com.calnetor.irr.gongyong.comm.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list in which one row at most is selected; -1 selects none.
 */
public abstract class BaseSingleSelectListAdapter<T> extends BaseAdapter {

    protected final List<T> mList = new ArrayList<>();
    private int mCurSelect = -1;

    public void setList(List<T> list) {
        // Replacing the rows without an index clears the selection.
        setList(list, -1);
    }

    /** Replaces the rows and selects curSelect. */
    public void setList(List<T> list, int curSelect) {
        mList.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            mList.addAll(list);
        }
        // The index isn't checked against the rows; getCurSelectBean guards the reads.
        mCurSelect = curSelect;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        // Returns the adapter's own list; changing it directly needs a notifyDataSetChanged call.
        return mList;
    }

    public void setCurSelect(int position) {
        mCurSelect = position;
        notifyDataSetChanged();
    }

    public int getCurSelect() {
        return mCurSelect;
    }

    /** The selected row, or null. */
    public T getCurSelectBean() {
        // For example, with 3 rows an index of 5 or -1 yields null.
        return mCurSelect >= 0 && mCurSelect < mList.size() ? mList.get(mCurSelect) : null;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
