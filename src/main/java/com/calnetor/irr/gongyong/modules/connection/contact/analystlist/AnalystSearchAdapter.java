/*
 * Shows analyst search results as rows with name, organisation and a follow button whose look
 * depends on each entity's added flag. setList copies the caller's list into the adapter's own
 * list, and every click reads that list at the holder's current adapter position. A follow tap
 * marks the row added and redraws it before telling the listener. updateItemData later sets the
 * flag to the reply's result.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class AnalystSearchAdapter extends RecyclerView.Adapter<AnalystSearchAdapter.AnalystItemViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any holder is bound, so
     * onBindViewHolder can use it for colours.
     */
    private Context mContext;
    private List<AnalystEntity> mDataList;
    private OnItemClickListener<AnalystEntity> mOnAttentionClickListener;

    public void setList(List<AnalystEntity> dataList) {
        // A null list is ignored and the previous rows stay; otherwise the rows are replaced by a
        // copy, so later changes to the caller's list do not shift positions here.
        if (dataList != null) {
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            } else {
                mDataList.clear();
            }

            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    void setOnAttentionClickListener(OnItemClickListener<AnalystEntity> listener) {
        this.mOnAttentionClickListener = listener;
    }

    @Override
    public AnalystItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.search_contact_item, parent, false);

        final AnalystItemViewHolder holder = new AnalystItemViewHolder(view);
        holder.mAddAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the holder was made, because
                // holders are reused for other rows; NO_POSITION means the row is being removed or
                // not laid out yet.
                int position = holder.getAdapterPosition();
                if (mOnAttentionClickListener != null && position != RecyclerView.NO_POSITION) {
                    AnalystEntity analystEntity = mDataList.get(position);
                    // Rows already marked added are ignored, so repeated taps send one request
                    // until updateItemData clears the flag.
                    if (analystEntity != null && !analystEntity.isAdded()) {
                        // Setting the flag and redrawing before the listener runs shows the
                        // followed style at once.
                        analystEntity.setAdded(true);
                        notifyItemChanged(position);
                        mOnAttentionClickListener.onItemClicked(v, analystEntity, position);
                    }
                }
            }
        });
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    AnalystEntity analystEntity = mDataList.get(position);
                    // Toggles the checked flag and sets the checkbox directly without a redraw;
                    // onBindViewHolder does not read this flag.
                    analystEntity.setChecked(!analystEntity.isChecked());
                    holder.mCheck.setChecked(analystEntity.isChecked());
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(AnalystItemViewHolder holder, int position) {
        AnalystEntity analystEntity = mDataList.get(position);
        if (analystEntity != null) {
            // The checkbox is always hidden on this screen, and the follow button is always shown
            // at 13sp.
            holder.mCheck.setVisibility(View.GONE);
            holder.mName.setText(analystEntity.getName());
            holder.mSubText.setVisibility(View.VISIBLE);
            holder.mSubText.setText(analystEntity.getOrgName());
            holder.mAddAttention.setVisibility(View.VISIBLE);
            holder.mAddAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Added rows drop the button background and use color_H5 with the followed label;
            // others get the bordered background, color_B1 and the add label.
            if (analystEntity.isAdded()) {
                holder.mAddAttention.setBackground(null);
                holder.mAddAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_H5));
                holder.mAddAttention.setText("已关注");
            } else {
                holder.mAddAttention.setBackgroundResource(R.drawable.rectangle_stroke_b1_1px_corner_2_size);
                holder.mAddAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
                holder.mAddAttention.setText("+关注");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The position must be valid in the current list; AnalystSearchActivity gets it from
     * findPosition on the same results.
     */
    void updateItemData(int position, boolean isAdded) {
        AnalystEntity analystEntity = mDataList.get(position);
        if (analystEntity != null) {
            analystEntity.setAdded(isAdded);
            notifyItemChanged(position);
        }
    }

    static class AnalystItemViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        @BindView(com.calnetor.irr.R.id.chk)
        CheckBox mCheck;
        @BindView(com.calnetor.irr.R.id.icon)
        CircleImageView mIcon;
        @BindView(com.calnetor.irr.R.id.text)
        TextView mName;
        @BindView(com.calnetor.irr.R.id.sub_text)
        TextView mSubText;
        @BindView(com.calnetor.irr.R.id.addAttention)
        TextView mAddAttention;

        AnalystItemViewHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields from the row view, which is also kept so
            // whole-row clicks can be attached to it.
            ButterKnife.bind(this, itemView);
            mItemView = itemView;
        }
    }
}
