/*
 * Shows a list of strings as removable rows, each with a delete icon. The list passed in is the
 * adapter's own backing list and is changed in place by deletes, addItem, reset and setList, so
 * the caller sees every change. Tapping a delete icon removes that row at once and then tells the
 * listener which position and string were removed. addItem skips duplicates, and exists lets
 * callers check for an item before adding it.
 */
package com.calnetor.irr.gongyong.modules.quanshang.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {
    private Context mContext;
    /**
     * Held by addItem, reset and setList while they change the list; the notify calls run after it
     * is released.
     */
    private final Object mLock = new Object();
    private List<String> mDataList;
    private OnItemClickedListener mOnItemClickedListener;

    public TicketAdapter(Context context, List<String> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_drg_view, null);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TicketViewHolder holder, int position) {
        String name = mDataList.get(position);
        holder.mTvName.setText(name);
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // Skips a holder with no live position (RecyclerView.NO_POSITION is -1, for
                // example during a removal animation) or one past the current end.
                if (adapterPosition < mDataList.size() && adapterPosition >= 0) {
                    String item = mDataList.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    // The listener gets the position the item had before removal and the removed
                    // string.
                    if (mOnItemClickedListener != null)
                        mOnItemClickedListener.onItemClicked(adapterPosition, item);
                }
            }
        });
    }

    public void setOnDeleteItemListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    /**
     * Compares with TextUtils.equals and returns without any notification when the item is already
     * present. Otherwise the item is appended, and the last index is notified; for example, adding
     * C to [A, B] notifies index 2.
     */
    public void addItem(String item) {
        synchronized (mLock) {
            for(String str : mDataList) {
                if(TextUtils.equals(item, str)) {
                    return;
                }
            }
            mDataList.add(item);
        }
        notifyItemInserted(getItemCount() - 1);
    }

    public void reset() {
        synchronized (mLock) {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list itself, so changes made through it bypass the adapter's
     * notifications.
     */
    public List<String> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    // An empty item is reported as already existing
    public boolean exists(String item) {
        // TextUtils.isEmpty also treats null as empty, so null is reported as existing.
        if(!TextUtils.isEmpty(item)) {
            for(String str : mDataList) {
                if(TextUtils.equals(item, str)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public void setList(List<String> list) {
        // The backing list is cleared before copying, so passing the list from getDataList ends
        // with an empty list.
        synchronized (mLock) {
            mDataList.clear();
            if (list != null && !list.isEmpty()) {
                mDataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for one row, holding the name text and the delete icon that removes the row.
     */
    static class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_text)
        TextView mTvName;

        @BindView(com.calnetor.irr.R.id.iv_delete)
        ImageView mIvDelete;

        TicketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
