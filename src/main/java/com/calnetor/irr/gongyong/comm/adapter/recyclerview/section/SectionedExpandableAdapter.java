/*
 * Adapter base for a flat list in which section headers and their items share one list, and a row
 * counts as a header when its element is a Section. The list arrives through setList, which
 * repaints every row. Click, long-click, title and expand/collapse callbacks are held in fields
 * for subclasses to call from their view holders.
 */
package com.calnetor.irr.gongyong.comm.adapter.recyclerview.section;
import com.calnetor.baseapp.view.adapter.recyclerview.section.SectionStateChangeListener;
import com.calnetor.baseapp.view.adapter.recyclerview.section.Section;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedExpandableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * ViewHolder样式
     */
    public enum TYPE {
        TITLE, ITEM, SHARE, DELETE
    }

    protected List<T> mList;
    protected Context mContext;
    protected SectionStateChangeListener mSectionStateChangeListener;
    protected TitleClickListener titleClickListener;
    protected ItemClickListener itemClickListener;
    protected ItemLongClickListener itemLongClickListener;

    public SectionedExpandableAdapter(Context context) {
        this.mContext = context;
    }



    @Override
    public int getItemCount() {
        // With no list set the adapter reports zero rows, so it can be attached to a RecyclerView
        // before any data arrives.
        return mList == null ? 0 : mList.size();
    }



    public boolean isSection(int pos) {
        // Needs a list already set and a position inside it; there is no null or range check here.
        return mList.get(pos) instanceof Section;
    }

    /**
     * 返回这个类的List，不要直接调用
     */
    public List<T> getList() {
        // When no list is set, a new empty list is returned, so anything added to it is not kept
        // by the adapter.
        return mList == null ? new ArrayList<T>() : mList;
    }

    /**
     * 设置ListView的Item，由SectionedExpandableLayoutHelper管理，不要直接调用
     *
     * 需要更新可以用这种方法，不要直接调用 SectionedExpandableAdapter#getList 方法然后去修改
     * @param mList
     */
    public void setList(List<T> mList) {
        this.mList = mList;
        // Keeps the caller's list object as is and redraws every row rather than computing per-row
        // changes.
        notifyDataSetChanged();
    }

    /**
     * 设置ListView的折叠、展开监听
     * @param sectionStateChangeListener
     */
    public void setSectionStateChangeListener(SectionStateChangeListener sectionStateChangeListener) {
        this.mSectionStateChangeListener = sectionStateChangeListener;
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemClickListener) {
        this.itemLongClickListener = itemClickListener;
    }


    public interface TitleClickListener {
        void onSectionStateChanged(Section headerItem, boolean isExpanded);
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, int position, TYPE type);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
