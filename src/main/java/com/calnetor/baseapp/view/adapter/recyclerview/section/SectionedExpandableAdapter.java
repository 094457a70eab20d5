/*
 * Abstract RecyclerView adapter for one flat list that mixes Section headers with other rows. It
 * stores the list, a context and four listeners set from outside, and subclasses supply the views
 * and raise the callbacks. A row is treated as a header only when the entry at its position is a
 * Section.
 */
package com.calnetor.baseapp.view.adapter.recyclerview.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedExpandableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    protected Context mContext;
    protected List<T> mList;
    protected SectionStateChangeListener mSectionStateChangeListener;
    protected TitleClickListener titleClickListener;
    protected ItemClickListener itemClickListener;
    protected ItemLongClickListener itemLongClickListener;


    /**
     * Kinds passed along with item clicks, so a listener can tell which kind of row or action was
     * clicked.
     */
    public enum TYPE {
        TITLE, ITEM, SHARE, DELETE
    }

    public SectionedExpandableAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Requires a list set through setList and a position inside it; with no list, get is called on
     * null and throws.
     */
    public boolean isSection(int position) {
        return mList.get(position) instanceof Section;
    }

    public List<T> getList() {
        // Returns a new empty list when none is set, so changes made to that result never reach
        // the adapter.
        return mList == null ? new ArrayList<T>() : mList;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setSectionStateChangeListener(SectionStateChangeListener listener) {
        mSectionStateChangeListener = listener;
    }

    public void setTitleClickListener(TitleClickListener listener) {
        titleClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public interface TitleClickListener {
        void onSectionStateChanged(Section section, boolean isOpen);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, TYPE type);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
