/*
 * Flattens an ordered map of groups to slots into one row list for a RecyclerView. A parallel list
 * gives each row's group index. setData rebuilds both lists and refreshes the whole view.
 * getItemViewType tells title rows from slot rows by the row object's class, and
 * onCreateViewHolder styles a plain TextView for each kind. Slot rows get a click handler that
 * looks up the row at its current position when tapped, so the listener receives the slot and
 * group shown at that moment.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The slots that monitor an indicator, by group: a title row for each group (in the map's order)
 * followed by a row for each of its slots. A tap on a slot row tells the listener the slot and the
 * index of its group.
 */
public class MonitorIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SLOT = 1;

    public interface OnItemClickListener {
        void onItemClick(android.view.View v, DataSlotBean slot, int groupPos);
    }

    /** A group name (String) or a slot (DataSlotBean) per row. */
    private final List<Object> mRows = new ArrayList<>();
    /**
     * Same length and order as mRows: entry i is the group index of row i, for a title row as well
     * as for its slots.
     */
    private final List<Integer> mGroupPositions = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setData(LinkedHashMap<String, List<DataSlotBean>> map) {
        mRows.clear();
        mGroupPositions.clear();
        // Counts map entries, so a group's index is its place in the map order. For example, {A:
        // [s1, s2], B: []} gives rows A, s1, s2, B with group indexes 0, 0, 0, 1.
        int group = 0;
        for (Map.Entry<String, List<DataSlotBean>> entry : map.entrySet()) {
            mRows.add(entry.getKey());
            mGroupPositions.add(group);
            // A group whose slot list is null still shows its title row, with no slot rows under
            // it.
            if (entry.getValue() != null) {
                for (DataSlotBean slot : entry.getValue()) {
                    mRows.add(slot);
                    mGroupPositions.add(group);
                }
            }
            group++;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position) instanceof DataSlotBean ? TYPE_SLOT : TYPE_GROUP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12dp to pixels for the screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        if (viewType == TYPE_GROUP) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setTextColor(Color.parseColor("#999999"));
            view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTextColor(Color.parseColor("#333333"));
        }
        // Uses an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = mRows.get(position);
        TextView view = (TextView) holder.itemView;
        if (row instanceof DataSlotBean) {
            DataSlotBean slot = (DataSlotBean) row;
            view.setText(slot.getTitle());
            view.setOnClickListener(v -> {
                // Reads the position at tap time rather than bind time, so the slot and group
                // match the row after inserts or moves. NO_POSITION, seen while a change is
                // pending, is ignored.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, (DataSlotBean) mRows.get(pos), mGroupPositions.get(pos));
                }
            });
        } else {
            view.setText((String) row);
            view.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }
}
