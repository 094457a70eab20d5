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
 * ListView adapter over a list of T that keeps one holder H per row view, created once and kept
 * as the view's tag. In check-box mode it also tracks the selected items.
 */
public abstract class ArrayListAdapter<T, H> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    protected boolean isCheckBoxMode_;
    protected List<T> selectedInfos = new ArrayList<>();
    protected OnCheckBoxSelectChanged selectChange_;

    /**
     * Told when a row's selection is toggled.
     */
    public interface OnCheckBoxSelectChanged {
        void onClicked();
    }

    public ArrayListAdapter(Context context) {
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
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = getConvertView(parent);
            holder = holderChildView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        getView(position, convertView, holder, parent);
        return convertView;
    }

    /** Redraws row position of listView when it is on screen. */
    public void updateItem(int position, AbsListView listView) {
        int headers = listView instanceof ListView ? ((ListView) listView).getHeaderViewsCount() : 0;
        int index = position + headers - listView.getFirstVisiblePosition();
        if (index >= 0 && index < listView.getChildCount()) {
            getView(position, listView.getChildAt(index), listView);
        }
    }

    public void setSelectChanged(OnCheckBoxSelectChanged selectChanged) {
        selectChange_ = selectChanged;
    }

    /**
     * Switching the mode clears the selection.
     */
    public void setCheckBoxMode(boolean isCheckBoxMode) {
        isCheckBoxMode_ = isCheckBoxMode;
        selectedInfos.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        selectedInfos.clear();
        selectedInfos.addAll(mList);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        selectedInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Selects the unselected items and unselects the selected ones.
     */
    public void Selectoppositly() {
        List<T> inverted = new ArrayList<>(mList);
        inverted.removeAll(selectedInfos);
        selectedInfos.clear();
        selectedInfos.addAll(inverted);
        notifyDataSetChanged();
    }

    /**
     * False for an empty list.
     */
    public boolean isAllSelected() {
        return !mList.isEmpty() && selectedInfos.containsAll(mList);
    }

    public List<T> getCurSelectInfos() {
        return selectedInfos;
    }

    /**
     * Removes the selected items from the list and clears the selection.
     */
    public void deleteSelected() {
        mList.removeAll(selectedInfos);
        selectedInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Fills the row at position; the holder belongs to convertView.
     */
    protected abstract void getView(int position, View convertView, H holder, ViewGroup parent);

    protected abstract View getConvertView(ViewGroup parent);

    protected abstract H holderChildView(View convertView);
}
