/*
 * Shows the remind settings as a list of blocks, each with a title, a right-hand label and value,
 * and a nested list of setting rows drawn by RemindSettingCellAdapter. setDataList replaces the
 * blocks and refreshes the list. Each ViewHolder sets up its inner adapter once and then passes
 * the block's rows to it on every bind.
 */
package com.calnetor.irr.gongyong.modules.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.remind.model.RemindSettingBlockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒设置每一个区块
 */
public class RemindSettingBlockAdapter extends RecyclerView.Adapter<RemindSettingBlockAdapter.RemindSettingBlockViewHolder> {

    private final List<RemindSettingBlockBean> mDataList = new ArrayList<>();

    /**
     * Null or empty input is ignored and the blocks already shown stay, so this method cannot
     * clear the list.
     */
    public void setDataList(List<RemindSettingBlockBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits made through it are not shown until the adapter is
     * notified.
     */
    public List<RemindSettingBlockBean> getDataList() {
        return mDataList;
    }

    @Override
    public RemindSettingBlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remind_setting_block, parent, false);
        return new RemindSettingBlockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemindSettingBlockViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Holds one block's views; the inner RecyclerView and its adapter stay attached to the holder
     * across recycling.
     */
    static class RemindSettingBlockViewHolder extends RecyclerView.ViewHolder {

        TextView mTvBlockTitle;
        TextView mTvRightValueLabel;
        TextView mTvRightValue;
        View mDividerLine;
        RecyclerView mItemRecyclerView;
        private RemindSettingCellAdapter mAdapter;

        RemindSettingBlockViewHolder(View itemView) {
            super(itemView);
            mTvBlockTitle = itemView.findViewById(R.id.tv_blockTitle);
            mTvRightValueLabel = itemView.findViewById(R.id.tv_rightValueLabel);
            mTvRightValue = itemView.findViewById(R.id.tv_rightValue);
            mDividerLine = itemView.findViewById(R.id.dividerLine);
            mItemRecyclerView = itemView.findViewById(R.id.itemRecyclerView);
        }

        /**
         * A null bean leaves the views with whatever the holder showed before.
         */
        public void bindData(RemindSettingBlockBean data) {
            if (data == null) {
                return;
            }
            mTvBlockTitle.setText(data.getBlockTitle());
            mTvRightValueLabel.setText(data.getRightValueLabel());
            mTvRightValue.setText(data.getRightValue());

            // The first bind of a holder creates the inner adapter and layout manager. Later binds
            // of the recycled holder reuse the attached adapter, so the layout manager is set only
            // once.
            if (mItemRecyclerView.getAdapter() == null) {
                mAdapter = new RemindSettingCellAdapter();
                mItemRecyclerView.setAdapter(mAdapter);
                mItemRecyclerView.setLayoutManager(new LinearLayoutManager(mItemRecyclerView.getContext()));
            } else {
                // The cast holds because this holder is the only code here that attaches an
                // adapter to this RecyclerView.
                mAdapter = (RemindSettingCellAdapter) mItemRecyclerView.getAdapter();
            }

            // The inner adapter also ignores null or empty lists, so a block without items gets a
            // fresh, empty inner adapter instead.
            if (data.getItemDataList() == null || data.getItemDataList().isEmpty()) {
                mAdapter = new RemindSettingCellAdapter();
                mItemRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setDataList(data.getItemDataList());
            }
        }

    }

}
