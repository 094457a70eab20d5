/*
 * Keeps the rows of a contact RecyclerView in one list that subclasses read by position; addAll
 * and clear change it and redraw the whole list.
 */
package com.calnetor.irr.gongyong.modules.contact.view;

import android.support.v7.widget.RecyclerView;

import com.calnetor.irr.gongyong.modules.contact.model.bean.BaseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of contact rows: holds the items and hands them out by
 * position.
 */
public abstract class BaseContactListAdapter<T extends BaseBean, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final List<T> mItems = new ArrayList<>();

    /**
     * The live list: changes made through it do not call notifyDataSetChanged.
     */
    public List<T> getItems() {
        return mItems;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * A null collection adds nothing but still redraws.
     */
    public void addAll(Collection<? extends T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
