package com.calnetor.baseapp.view.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for LinearLayoutListView: one view per item, built fresh each time the list binds.
 */
public abstract class LinearLayoutBaseAdapter<DATA> {

    protected Context mContext;
    protected List<DATA> mList = new ArrayList<>();

    public LinearLayoutBaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Null counts as empty.
     */
    public void setList(List<DATA> list) {
        mList = list != null ? list : new ArrayList<DATA>();
    }

    public List<DATA> getList() {
        return mList;
    }

    public int getCount() {
        return mList.size();
    }

    public DATA getItem(int position) {
        return mList.get(position);
    }

    /**
     * The row view for the item; null leaves the item out.
     */
    public abstract View getView(int position, DATA data);
}
