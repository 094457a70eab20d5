/*
 * Shows a list of strings as rows, each with a name and a delete icon. The adapter works on the
 * list passed to its constructor, not a copy. Callers holding that list see every add, removal and
 * clear, and getDataList returns the same object. Tapping a row's delete icon removes that entry
 * and then tells the listener set through setOnDeleteItemListener the removed index and value.
 * addItem skips duplicates, and exists treats an empty item as already present.
 */
package com.calnetor.irr.gongyong.modules.report.view;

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
    private List<String> mDataList;
    /**
     * Held only by addItem, reset and setList. The delete handler and exists read or change the
     * list without it, and all notify calls run outside it.
     */
    private final Object mLock = new Object();

    private OnItemClickedListener mOnItemClickedListener;

    public TicketAdapter(Context context, List<String> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketViewHolder(View.inflate(mContext, R.layout.item_drg_view, null));
    }

    @Override
    public void onBindViewHolder(final TicketViewHolder holder, int position) {
        String data = mDataList.get(position);
        holder.mTvName.setText(data);
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bound in, because earlier removals shift
                // the rows. It is -1 when the holder is no longer in the adapter, which the check
                // below rejects.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= mDataList.size() || adapterPosition < 0) {
                    return;
                }

                String removeData = mDataList.remove(adapterPosition);
                // The listener is called after the row is gone and receives the index the item had
                // before removal.
                notifyItemRemoved(adapterPosition);

                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onItemClicked(adapterPosition, removeData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. addItem, reset, setList, exists and the delete handler
        // dereference it directly, so they need a non-null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnDeleteItemListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    public void addItem(String str) {
        synchronized (mLock) {
            // Linear duplicate check. With [A, B], addItem("A") returns with no notification,
            // while addItem("C") appends and notifies an insert at index 2.
            for (String data : mDataList) {
                if (TextUtils.equals(str, data)) {
                    return;
                }
            }
            mDataList.add(str);
        }
        notifyItemInserted(getItemCount() - 1);
    }

    public void reset() {
        synchronized (mLock) {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    public List<String> getDataList() {
        return mDataList;
    }

    static class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_text)
        TextView mTvName;
        @BindView(com.calnetor.irr.R.id.iv_delete)
        ImageView mIvDelete;

        TicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean exists(String item) {
        // An empty item counts as already present
        if(TextUtils.isEmpty(item)) {
            return true;
        }
        for (String data : mDataList) {
            if (TextUtils.equals(item, data)) {
                return true;
            }
        }
        return false;
    }

    public void setList(List<String> list) {
        synchronized (mLock) {
            // The list is cleared before copying, so a null or empty argument leaves the adapter
            // with no rows.
            mDataList.clear();
            if(list != null && !list.isEmpty()) {
                mDataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }
}
