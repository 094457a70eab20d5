/*
 * Holds grouped data as an ordered map from Section to its items and flattens it into one row list
 * for the adapter. The constructor installs a LinearLayoutManager and the adapter on the
 * RecyclerView and registers this helper as the adapter's state, item-click and title listener.
 * addSection, addItem, removeItem and removeSection change only the maps, so notifyDataSetChanged
 * must be called afterwards to rebuild the rows. Expanding or collapsing a header comes back
 * through onSectionStateChanged, which rebuilds the rows at once.
 */
package com.calnetor.irr.gongyong.comm.adapter.recyclerview.section;
import com.calnetor.baseapp.view.adapter.recyclerview.section.SectionStateChangeListener;
import com.calnetor.baseapp.view.adapter.recyclerview.section.Section;
import com.calnetor.baseapp.view.adapter.recyclerview.section.ExtraData;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ListView控制类
 * 提供ListView分组内容添加、删除、RV对应位置的位置变化等
 */
public class SectionedExpandableLayoutHelper<T> implements SectionStateChangeListener,
        SectionedExpandableAdapter.ItemClickListener, SectionedExpandableAdapter.TitleClickListener {


    /**
     * 这个集合是真正保存数据的对象
     */
    private ArrayList<Object> mDataArrayList;
    private final SectionedExpandableAdapter mAdapter;

    private final LinearLayoutManager mLinearLayoutManager;
    /**
     * Insertion-ordered, so sections are shown in the order they were added.
     */
    private LinkedHashMap<Section, ArrayList<T>> mSectionDataMap;
    /**
     * Looks up a Section by title; adding a title again puts a new Section object under that
     * title.
     */
    private HashMap<String, Section> mSectionMap;
    /**
     * Optional trailing row per section. It is appended after the section whether or not the
     * section is expanded.
     */
    private HashMap<Section, ExtraData> mExtraMap;
    private ItemClickListener itemClickListener;

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView, SectionedExpandableAdapter adapter) {
        mDataArrayList = new ArrayList<>();
        mSectionDataMap = new LinkedHashMap<>();
        mSectionMap = new HashMap<>();
        mExtraMap = new HashMap<>();
        mLinearLayoutManager = new LinearLayoutManager(context);
        // The helper owns the layout manager, which the scroll and visibility queries below rely
        // on.
        recyclerView.setLayoutManager(mLinearLayoutManager);
        this.mAdapter = adapter;
        // The listeners are registered before setAdapter, so the adapter has them from its first
        // bind.
        adapter.setSectionStateChangeListener(this);
        adapter.setItemClickListener(this);
        adapter.setTitleClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * ListView刷新
     */
    public void notifyDataSetChanged() {
        // The rows are rebuilt first so the adapter is notified against the new flattened list.
        generateDataList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * ListView Item数量
     */
    public int getCount() {
        return mDataArrayList == null ? 0 : mDataArrayList.size();
    }

    public Object getItem(int position) {
        // An empty or missing list gives null, but a position past the end of a non-empty list
        // still throws.
        return mDataArrayList != null && mDataArrayList.size() > 0 ? mDataArrayList.get(position) : null;
    }



    public ArrayList<Object> getDataArrayList() {
        return mDataArrayList;
    }

    public void setDataArrayList(ArrayList<Object> dataArrayList) {
        mDataArrayList = dataArrayList;
    }

    /**
     * 添加一个分组
     * @param sectionTitle 分组标题
     */
    public void addSection(String sectionTitle, ArrayList<T> data) {
        mSectionMap.put(sectionTitle, new Section(sectionTitle));
        // Reads the Section back from mSectionMap so the data map and the title map share the same
        // key object.
        mSectionDataMap.put(mSectionMap.get(sectionTitle), data);
    }

    /**
     * 添加一个分组，shopIds 不参与分组的创建
     * @param sectionTitle 分组标题
     * @param type 分组的type
     * @param data 分组对应的Item
     */
    public void addSection(String sectionTitle, int type, String shopIds, String shopNames, String shareUrl, ArrayList<T> data) {
        // shopIds is not stored; only the title, type, shop names and share URL go into the
        // Section.
        mSectionMap.put(sectionTitle, new Section(sectionTitle, type, shopNames, shareUrl));
        mSectionDataMap.put(mSectionMap.get(sectionTitle), data);
    }


    public void addItem(String sectionTitle, T item) {
        // An unknown title yields a null list here, and the add throws.
        mSectionDataMap.get(mSectionMap.get(sectionTitle)).add(item);
    }

    public void removeItem(String sectionTitle, T item) {
        mSectionDataMap.get(mSectionMap.get(sectionTitle)).remove(item);
    }

    public void removeSection(String sectionTitle) {
        // The data entry is removed first, while the title still resolves to its Section key; in
        // the reverse order the key could no longer be found.
        mSectionDataMap.remove(mSectionMap.get(sectionTitle));
        mSectionMap.remove(sectionTitle);
    }

    /**
     * 用于删除全部Item和全部分组
     */
    public void reset() {
        mSectionDataMap = new LinkedHashMap<>();
        mSectionMap = new HashMap<>();
        mExtraMap = new HashMap<>();
        // The adapter still holds the previous list object until notifyDataSetChanged regenerates
        // the rows and passes it the new one.
        mDataArrayList = new ArrayList<>();
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * DataList内容转换
     */
    private void generateDataList() {
        // Clears and refills the same list object, so once it has been handed to the adapter the
        // adapter's reference stays valid. Example: A expanded with two items, B collapsed with
        // three items and an extra row gives the rows A, a1, a2, B, extraB, five in all.
        mDataArrayList.clear();
        for (Map.Entry<Section, ArrayList<T>> entry : mSectionDataMap.entrySet()) {
            mDataArrayList.add(entry.getKey());
            if (entry.getKey().isExpanded) {
                mDataArrayList.addAll(entry.getValue());
            }
            if (mExtraMap.get(entry.getKey()) != null) {
                mDataArrayList.add(mExtraMap.get(entry.getKey()));
            }
        }
        mAdapter.setList(mDataArrayList);
    }


    /**
     * 获取最后一个可见Item的Position
     * @return 最后一个可见Item的Position
     */
    public int getLastVisiblePosition() {
        return mLinearLayoutManager.findLastVisibleItemPosition();
    }

    /**
     * 获取最后一个完全可见Item的Position
     * @return 最后一个完全可见Item的Position
     */
    public int getLastCompletelyVisiblePosition() {
        return mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
    }

    public boolean isAttachBottom() {
        // More items than attached child views means the list overflows the screen.
        if (mLinearLayoutManager.getItemCount() > mLinearLayoutManager.getChildCount()) {
            //全部填满
            return true;
        }
        // Every item is attached. The result is true only when the last row is cut off: for
        // example, with five items, last visible position 4 and last completely visible position
        // 3, it returns true.
        if (mLinearLayoutManager.getItemCount() == mLinearLayoutManager.getChildCount()) {
            if (getLastVisiblePosition() == getLastCompletelyVisiblePosition()) {
                return false;
            } else {
                return true;
            }
        }
        // Reached when fewer items than child views are reported.
        return false;
    }

    /**
     * 分组的展示样式
     * @param section 相应分组
     * @param newState 分组的状态
     */
    @Override
    public void onSectionStateChanged(Section section, boolean newState) {
        // Changes the shared Section object directly, then rebuilds and redraws the whole list,
        // with no per-row insert or remove notices.
        section.isExpanded = newState;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View itemView, int position, SectionedExpandableAdapter.TYPE type) {
        // Forwards the adapter's click to the outer listener. Without one, the click is dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemView, position, type);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, SectionedExpandableAdapter.TYPE type);
    }
}
