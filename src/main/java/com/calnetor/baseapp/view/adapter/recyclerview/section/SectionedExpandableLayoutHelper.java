/*
 * Keeps sections and their child items in maps and flattens them into one list for a
 * SectionedExpandableAdapter, which it attaches to the RecyclerView with a vertical
 * LinearLayoutManager. Callers add or remove sections and items by uuid, then call
 * notifyDataSetChanged to rebuild the flat list and hand it to the adapter. The helper registers
 * itself as the adapter's section-state, title and item-click listener, so toggling a section
 * rebuilds the list, and item clicks are passed on to the listener set here.
 */
package com.calnetor.baseapp.view.adapter.recyclerview.section;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedExpandableLayoutHelper<T> implements SectionStateChangeListener,
        SectionedExpandableAdapter.ItemClickListener,
        SectionedExpandableAdapter.TitleClickListener {
    private final LinearLayoutManager mLinearLayoutManager;

    private ItemClickListener itemClickListener;

    private SectionedExpandableAdapter mAdapter;
    private ArrayList<Object> mDataArrayList = new ArrayList<>();
    /**
     * The insertion order of this map decides the order of sections on screen.
     */
    private LinkedHashMap<Section, ArrayList<T>> mSectionDataMap = new LinkedHashMap<>();
    /**
     * Lookup from uuid to Section, used by addItem, removeItem and removeSection.
     */
    private HashMap<String, Section> mSectionMap = new HashMap<>();
    /**
     * Optional extra row per section, appended after that section's rows in the flat list.
     */
    private HashMap<Section, ExtraData> mExtraMap = new HashMap<>();

    public SectionedExpandableLayoutHelper(Context context, RecyclerView rv, SectionedExpandableAdapter adapter) {
        mLinearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(mLinearLayoutManager);
        mAdapter = adapter;
        mAdapter.setSectionStateChangeListener(this);
        // 这里相当于能监听adapter里面定义的所有的回调，监听之后统一处理，最后分配回之前的Listener中
        mAdapter.setItemClickListener(this);
        mAdapter.setTitleClickListener(this);
        rv.setAdapter(mAdapter);
    }

    public void notifyDataSetChanged() {
        generateDataList();
        mAdapter.notifyDataSetChanged();
    }

    public int getCount() {
        return mDataArrayList == null ? 0 : mDataArrayList.size();
    }

    public Object getItem(int position) {
        return (mDataArrayList != null && mDataArrayList.size() > 0) ? mDataArrayList.get(position) : null;
    }

    public ArrayList<Object> getDataArrayList() {
        return mDataArrayList;
    }

    public void setDataArrayList(ArrayList<Object> list) {
        this.mDataArrayList = list;
    }

    public void addSection(String uuid, ArrayList<T> children) {
        Section section = new Section(uuid);
        mSectionMap.put(uuid, section);
        mSectionDataMap.put(section, children);
    }

    public void addSection(String uuid, int index, String explain, String time, String category, ArrayList<T> children) {
        Section section = new Section(uuid, index, time, category);
        mSectionMap.put(uuid, section);
        mSectionDataMap.put(section, children);
    }

    public void addItem(String uuid, T item) {
        Section section = mSectionMap.get(uuid);
        // Assumes the uuid was added; otherwise the lookup yields null and the add call throws.
        mSectionDataMap.get(section).add(item);
    }

    public void removeItem(String uuid, T item) {
        Section section = mSectionMap.get(uuid);
        mSectionDataMap.get(section).remove(item);
    }

    public void removeSection(String uuid) {
        Section section = mSectionMap.get(uuid);
        mSectionDataMap.remove(section);
        mSectionMap.remove(uuid);
    }

    /**
     * Replaces every map and the flat list with new empty ones and scrolls to the top; the adapter
     * keeps its old list until notifyDataSetChanged rebuilds and hands over the new one.
     */
    public void reset() {
        mSectionDataMap = new LinkedHashMap<>();
        mSectionMap = new HashMap<>();
        mExtraMap = new HashMap<>();
        mDataArrayList = new ArrayList<>();
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    private void generateDataList() {
        // Cleared in place because the adapter may still hold this same list object from the last
        // rebuild.
        mDataArrayList.clear();
        // For example, section A expanded with children a1 and a2, then section B collapsed, gives
        // A, a1, a2, B.
        for (Map.Entry<Section, ArrayList<T>> entry : mSectionDataMap.entrySet()) {
            Section section = entry.getKey();
            mDataArrayList.add(section);
            if (section.isExpanded) {
                mDataArrayList.addAll(entry.getValue());
            }
            if (mExtraMap.get(section) != null) {
                mDataArrayList.add(mExtraMap.get(section));
            }
        }
        mAdapter.setList(mDataArrayList);

    }

    public int getLastVisiblePosition() {
        return mLinearLayoutManager.findLastVisibleItemPosition();
    }

    public int getLastCompletelyVisiblePosition() {
        return mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
    }

    /**
     * True when there are more items than laid-out child views, or when the counts match but the
     * last visible item is only partly shown.
     */
    public boolean isAttachBottom() {
        return (mLinearLayoutManager.getItemCount() > mLinearLayoutManager.getChildCount()) ||
                (mLinearLayoutManager.getItemCount() == mLinearLayoutManager.getChildCount()) &&
                        (getLastVisiblePosition() != getLastCompletelyVisiblePosition());
    }

    @Override
    public void onSectionStateChanged(Section section, boolean isOpen) {
        // Stores the new state on the section itself, then rebuilds the flat list so its children
        // appear or disappear.
        section.isExpanded = isOpen;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, SectionedExpandableAdapter.TYPE type) {
        // Clicks are dropped when no listener has been set here.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, type);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, SectionedExpandableAdapter.TYPE type);
    }

}
