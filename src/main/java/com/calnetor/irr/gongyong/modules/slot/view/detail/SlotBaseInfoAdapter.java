/*
 * Shows a list of IndicItemBean entries in a RecyclerView, one name/value row each. setDataList
 * copies the caller's items into the adapter's own list and redraws. onCreateViewHolder inflates a
 * row and, when the Context given at construction implements OnRecyclerViewClickListener, forwards
 * clicks on the row container to it. onBindViewHolder then fills the row from the item at its
 * position.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.slot.model.bean.IndicItemBean;

import java.util.ArrayList;
import java.util.List;

public class SlotBaseInfoAdapter extends RecyclerView.Adapter<SlotBaseInfoAdapter.SlotItemViewHolder> {

    private List<IndicItemBean> mDataList;
    private OnRecyclerViewClickListener mHost;

    public SlotBaseInfoAdapter(Context host) {
        // A Context that does not implement the listener leaves mHost null, so rows get no click
        // handler.
        if (host instanceof OnRecyclerViewClickListener) {
            mHost = ((OnRecyclerViewClickListener) host);
        }
        mDataList = new ArrayList<>();
    }

    public void setDataList(List<IndicItemBean> list) {
        // Null or empty input is ignored, so the previous rows stay on screen; this method cannot
        // clear the list.
        if (list == null || list.isEmpty()) return;

        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public SlotItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slot_base_info_layout, parent, false);
        final SlotItemViewHolder holder = new SlotItemViewHolder(view);
        if (mHost != null) {
            holder.mItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host receives the row container view, not a position or bean, so it must
                    // work out for itself which row was tapped.
                    mHost.onRecyclerViewClick(v);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SlotItemViewHolder holder, int position) {
        IndicItemBean itemBean = mDataList.get(position);
        // A null entry leaves the reused row showing whatever it last displayed.
        if (itemBean != null) {
            holder.setContentInfo(itemBean);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    static class SlotItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.calnetor.irr.R.id.tv_itemName)
        TextView mTvItemName;

        @BindView(com.calnetor.irr.R.id.tv_itemValue)
        TextView mTvItemValue;

        @BindView(com.calnetor.irr.R.id.itemContainer)
        LinearLayout mItemContainer;

        @BindDrawable(com.calnetor.irr.R.drawable.ic_data_lock_dark)
        Drawable mIconDataLock;

        SlotItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setContentInfo(IndicItemBean itemBean) {
            mTvItemName.setText(itemBean.getIndicName());
            // setCompoundDrawables draws with each drawable's current bounds, so the bean's
            // drawables need bounds before they reach here.
            mTvItemName.setCompoundDrawables(itemBean.getTitleDraw(), null, null, null);

            mTvItemValue.setText(itemBean.getValue());
            mTvItemValue.setCompoundDrawables(null, null, itemBean.getChangeDraw(), null);
        }
    }

    public interface OnRecyclerViewClickListener {
        void onRecyclerViewClick(View view);
    }
}
