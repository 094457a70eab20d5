package com.calnetor.baseapp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for CDragListView: rows can be dragged to a new place. While a row is dragged its item
 * moves through the list and its row stays hidden; at the end the listener hears the start and
 * end positions and items.
 */
public abstract class ArrayDragListAdapter<T, H> extends ArrayListAdapter<T, H> {

    private onDragEndListener<T> mDragEndListener;
    private int mDragPosition = -1;

    public interface onDragEndListener<T> {
        void onDragEnd(int startPosition, int endPosition);

        void onDragEnd(T startItem, T endItem);
    }

    public ArrayDragListAdapter(Context context) {
        super(context);
    }

    public void setDragEndListener(onDragEndListener<T> listener) {
        mDragEndListener = listener;
    }

    /**
     * How far from the row's right edge, in pixels, a touch may start a drag.
     */
    public int getDragItemWidth() {
        return 0;
    }

    /**
     * The row being dragged is kept invisible so its gap shows where it will land.
     */
    @Override
    protected void getView(int position, View convertView, H holder, ViewGroup parent) {
        convertView.setVisibility(position == mDragPosition ? View.INVISIBLE : View.VISIBLE);
    }

    public void startDragAt(int position) {
        mDragPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Moves the item at from to to, shifting the rows between.
     */
    public void moveItemTo(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= mList.size() || to >= mList.size()) {
            return;
        }
        mList.add(to, mList.remove(from));
        mDragPosition = to;
        notifyDataSetChanged();
    }

    /**
     * startItem is the dragged item, now at end; endItem is the item it was dropped on, which
     * moved one place towards start.
     */
    public void endDragAt(int start, int end) {
        mDragPosition = -1;
        notifyDataSetChanged();
        if (mDragEndListener != null && start != end && start >= 0 && end >= 0) {
            mDragEndListener.onDragEnd(start, end);
            mDragEndListener.onDragEnd(mList.get(end), mList.get(start < end ? end - 1 : end + 1));
        }
    }
}
