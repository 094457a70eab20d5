/*
 * Binds a list of T to a ListView and reuses row views. getView creates a row with getConvertView
 * only when the ListView offers no recycled view, builds its holder once with holderChildView and
 * stores it as the view's tag. It then passes the row, the holder and the position to the
 * subclass's four-argument getView. updateItem takes the same path to redraw one visible row
 * without a full notifyDataSetChanged. The list is shared by reference, so callers who change it
 * through getList must call notifyDataSetChanged themselves.
 */
package com.calnetor.baseapp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T with one holder H per row view, kept as the view's tag.
 */
public abstract class BaseListAdapter<T, H> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list by reference (null counts as empty) and redraws.
     */
    public void setList(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position out of range returns null instead of throwing.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when items move.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = getConvertView();
            holder = holderChildView(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set when it was created; the cast expects every
            // row to come from this adapter.
            holder = (H) convertView.getTag();
        }
        getView(position, convertView, holder, parent);
        return convertView;
    }

    /** Redraws row position of listView when it is on screen. */
    public void updateItem(int position, AbsListView listView) {
        int headers = listView instanceof ListView ? ((ListView) listView).getHeaderViewsCount() : 0;
        // Children count from the first visible list row, headers included: with 2 headers and
        // first visible position 3, item 5 is child 5 + 2 - 3 = 4.
        int index = position + headers - listView.getFirstVisiblePosition();
        // Off-screen rows are skipped; they are bound when they scroll into view.
        if (index >= 0 && index < listView.getChildCount()) {
            getView(position, listView.getChildAt(index), listView);
        }
    }

    /**
     * Runs for new and recycled rows alike, so it must set every field of the row each time.
     */
    protected abstract void getView(int position, View convertView, H holder, ViewGroup parent);

    protected abstract View getConvertView();

    protected abstract H holderChildView(View convertView);
}
