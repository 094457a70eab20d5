/*
 * RecyclerView adapter for analyst search results. Each row shows a name, an organization and a
 * follow button whose look depends on the entity's added flag. Click listeners are attached once
 * per holder in onCreateViewHolder and read the holder's current adapter position on each click,
 * so recycled rows act on the right entity. A follow tap sets added and redraws the row before
 * calling the listener, and updateItemData lets the activity set the final state once its request
 * returns.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 文件描述：搜索分析师列表
 */
class AnalystSearchAdapter extends RecyclerView.Adapter<AnalystSearchAdapter.AnalystItemViewHolder> {
    /**
     * The adapter's own copy of the results; setList refills it rather than keeping the caller's
     * list.
     */
    private List<AnalystEntity> mDataList;
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for colors;
     * RecyclerView creates a holder before binding it, so it is set by then.
     */
    private Context mContext;
    private OnItemClickListener<AnalystEntity> mOnAttentionClickListener;

    /**
     * A null list is ignored and keeps the current rows; otherwise the contents are replaced and
     * the whole list is redrawn.
     */
    public void setList(List<AnalystEntity> list) {
        if (list == null) {
            return;
        }
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        } else {
            mDataList.clear();
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置关注监听器
     *
     * @param listener OnItemClickListener,分析师关注的监听器
     */
    void setOnAttentionClickListener(OnItemClickListener<AnalystEntity> listener) {
        mOnAttentionClickListener = listener;
    }

    @Override
    public AnalystItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_contact_item, viewGroup, false);
        AnalystItemViewHolder holder = new AnalystItemViewHolder(view);
        // Both listeners are set here rather than in onBindViewHolder, so each holder gets them
        // once; each handler passes the view to both analytics click trackers after doing its
        // work.
        holder.mAddAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalystSearchAdapter.this.onItemClick(holder, view);
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is NO_POSITION while the holder is being removed or the data is
                // changing, and the click is then dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    AnalystEntity contact = mDataList.get(adapterPosition);
                    // Flips the entity's checked flag and mirrors it on the holder's checkbox.
                    contact.setChecked(!contact.isChecked());
                    holder.mCheck.setChecked(contact.isChecked());
                }
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return holder;
    }

    /**
     * Taps are ignored when no listener is set, when the position is gone or when the analyst is
     * already followed. Repeated taps on one row therefore send at most one request until
     * updateItemData clears the flag.
     */
    private void onItemClick(AnalystItemViewHolder holder, View view) {
        if (mOnAttentionClickListener != null) {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            AnalystEntity entity = mDataList.get(adapterPosition);
            if (entity != null && !entity.isAdded()) {
                // The flag is set and the row redrawn before the listener runs, so the button
                // shows the followed text at once.
                entity.setAdded(true);
                notifyItemChanged(adapterPosition);
                mOnAttentionClickListener.onItemClicked(view, entity, adapterPosition);
            }
        }
    }

    @Override
    public void onBindViewHolder(AnalystItemViewHolder viewHolder, int position) {
        // Every bound view is reset here because holders are recycled: the checkbox is always
        // hidden and the follow button is styled from the added flag.
        AnalystEntity bean = mDataList.get(position);
        if (bean != null) {
            viewHolder.mCheck.setVisibility(View.GONE);
            viewHolder.mName.setText(bean.getName());
            viewHolder.mSubText.setVisibility(View.VISIBLE);
            viewHolder.mSubText.setText(bean.getOrgName());
            viewHolder.mAddAttention.setVisibility(View.VISIBLE);
            viewHolder.mAddAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Followed rows lose the outlined background and get muted text; all other rows get
            // the outline and the B1 color.
            if (bean.isAdded()) {
                viewHolder.mAddAttention.setBackground(null);
                viewHolder.mAddAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_H5));
                viewHolder.mAddAttention.setText("已关注");
            } else {
                viewHolder.mAddAttention.setBackgroundResource(R.drawable.rectangle_stroke_b14_1px_corner_2_size);
                viewHolder.mAddAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
                viewHolder.mAddAttention.setText("+关注");
            }
        }
    }


    @Override
    public int getItemCount() {
        // Zero until setList is first called with a non-null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Sets the followed state from the activity's callback; the position must be valid in
     * mDataList, which holds when it comes from the activity's cid lookup over the same list.
     */
    void updateItemData(int position, boolean isAdd) {
        AnalystEntity entity = mDataList.get(position);
        if (entity != null) {
            entity.setAdded(isAdd);
            notifyItemChanged(position);
        }
    }

    /**
     * Caches the row's child views once, so binding does no repeated lookups.
     */
    static class AnalystItemViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        TextView mName;
        TextView mSubText;
        CircleImageView mIcon;
        CheckBox mCheck;
        TextView mAddAttention;

        AnalystItemViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mCheck = mItemView.findViewById(R.id.chk);
            mIcon = mItemView.findViewById(R.id.icon);
            mName = mItemView.findViewById(R.id.text);
            mSubText = mItemView.findViewById(R.id.sub_text);
            mAddAttention = mItemView.findViewById(R.id.addAttention);
        }
    }
}
