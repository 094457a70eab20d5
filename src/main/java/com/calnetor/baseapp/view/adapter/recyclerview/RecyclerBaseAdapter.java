/*
 * Base RecyclerView adapter that keeps one list of items and leaves creating and binding view
 * holders to subclasses; setList replaces the list and redraws everything.
 */
package com.calnetor.baseapp.view.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseRecyclerHolder;

import java.util.List;

public abstract class RecyclerBaseAdapter<T,H extends BaseRecyclerHolder> extends RecyclerView.Adapter<BaseRecyclerHolder>{

    private List<T> mList;

    public RecyclerBaseAdapter(){
        super();
    }

    public void setList(List<T> list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return creatCustomViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        bindCustomViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached to a RecyclerView before
        // setList is called.
        return mList != null ? mList.size() : 0;
    }

    public abstract H creatCustomViewHolder(ViewGroup parent, int viewType);

    public abstract void bindCustomViewHolder(BaseRecyclerHolder holder, int position);
}
