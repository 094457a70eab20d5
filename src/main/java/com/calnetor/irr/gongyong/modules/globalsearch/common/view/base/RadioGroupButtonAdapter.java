/*
 * Shows grouped single-choice buttons in a vertical list, where each entry of a title-keyed map
 * becomes one row with the key as its title and the entry's beans as a grid of buttons. Rows
 * follow the map's insertion order, which the LinkedHashMap keeps. Each row hands its beans to a
 * radio-mode button adapter, and getCheckedMap later reads the isChecked flags of the beans in the
 * stored map to report one chosen title per group.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.modules.quanshang.view.ButtonCheckBoxAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * recyclerView分组 button水平排列 带标题
 */
public class RadioGroupButtonAdapter extends RecyclerView.Adapter<RadioGroupButtonAdapter.RadioGroupViewHolder> {
    private final Context mContext;
    private final int mSpanCount;
    /**
     * Holds the caller's map by reference and starts empty, so getItemCount and getCheckedMap work
     * before any data is set.
     */
    private LinkedHashMap<String, List<CheckBoxBean>> mDataMap;

    public RadioGroupButtonAdapter(Context context, int spanCount) {
        mContext = context;
        mSpanCount = spanCount;
        mDataMap = new LinkedHashMap<>();
    }

    @NonNull
    @Override
    public RadioGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_radio_group_buttons, parent, false);
        return new RadioGroupViewHolder(mContext, view, mSpanCount);
    }

    @Override
    public void onBindViewHolder(@NonNull RadioGroupViewHolder holder, int position) {
        // A map has no index, so the position is matched by walking the entries in insertion
        // order; with groups A, B, C, position 2 stops at C after two increments.
        int i = 0;
        for (Map.Entry<String, List<CheckBoxBean>> stringListEntry : mDataMap.entrySet()) {
            if (position == i) {
                holder.setHolderEntry(stringListEntry);
                break;
            }
            i++;
        }
    }

    @Override
    public int getItemCount() {
        if (mDataMap != null && !mDataMap.isEmpty()) {
            return mDataMap.size();
        }
        return 0;
    }

    public void setDataMap(LinkedHashMap<String, List<CheckBoxBean>> dataMap) {
        // Null or empty input is ignored, so the previously shown groups stay in place.
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }
        mDataMap = dataMap;
        notifyDataSetChanged();
    }

    public Map<String, String> getCheckedMap() {
        Map<String, String> map = new HashMap<>();
        if (mDataMap == null || mDataMap.isEmpty()) {
            return map;
        }
        // Groups with no checked bean are left out of the result; for A = [x, y checked, z
        // checked] the result is {A: y's title}, because the inner loop stops at the first checked
        // bean.
        for (Map.Entry<String, List<CheckBoxBean>> entry : mDataMap.entrySet()) {
            for (CheckBoxBean checkBoxBean : entry.getValue()) {
                if (checkBoxBean.isChecked()) {
                    map.put(entry.getKey(), checkBoxBean.getTitle());
                    break;// 每个分组只选中一个
                }
            }
        }
        return map;
    }

    static class RadioGroupViewHolder extends RecyclerView.ViewHolder {

        private ButtonCheckBoxAdapter mAdapter;
        private final Context mContext;
        private final int mSpanCount;
        // The quanshang button adapter is a support-library one, so its list is too.
        android.support.v7.widget.RecyclerView mRecyclerView;
        TextView mTitleTextView;

        RadioGroupViewHolder(Context context, View itemView, int spanCount) {
            super(itemView);
            mContext = context;
            mSpanCount = spanCount;
            mRecyclerView = itemView.findViewById(R.id.itemRecyclerView);
            mTitleTextView = itemView.findViewById(R.id.titleValue);
        }


        void setHolderEntry(Map.Entry<String, List<CheckBoxBean>> stringListEntry) {
            String key = stringListEntry.getKey();
            List<CheckBoxBean> list = stringListEntry.getValue();
            mTitleTextView.setText(key);
            // 弹窗的分组不联动
            mAdapter = new ButtonCheckBoxAdapter(mContext, list);
            mAdapter.setRadio(true);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new android.support.v7.widget.GridLayoutManager(mContext, mSpanCount));
        }
    }
}
