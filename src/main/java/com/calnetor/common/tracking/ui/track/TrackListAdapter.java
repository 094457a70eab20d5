/*
 * Shows TrackInfoBean rows in the track_item_log layout. setList replaces the whole list and
 * triggers a full rebind. onBindViewHolder writes the id, name and info into the detail view and
 * an upload label into the time view.
 */
package com.calnetor.common.tracking.ui.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common.tracking.R;
import com.calnetor.common.tracking.ui.model.TrackInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists tracks of one type (1 page, 2 click, 3 exposure): id, name, info and upload state.
 */
public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.Holder> {

    private final List<TrackInfoBean> mList = new ArrayList<>();
    private final int mType;

    public TrackListAdapter(int type) {
        mType = type;
    }

    /** A null list clears the rows. */
    public void setList(List<TrackInfoBean> list) {
        // The rows are copied into the adapter's own list, so later changes to the caller's list
        // appear only after another setList.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.track_item_log, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TrackInfoBean bean = mList.get(position);
        // A null id, name or info is printed as the text null by string concatenation.
        holder.mTvDetail.setText(bean.getTrackId() + " " + bean.getTrackName() + "\ninfo：" + bean.getTrackInfo());
        // bit 2 set: uploaded; bit 1 only: waiting for upload
        String state = (bean.getUploadStatus() & 2) != 0 ? "已上传" : (bean.getUploadStatus() & 1) != 0 ? "待上传" : "未上传";
        // Worked cases for the label chosen above: 3 and 2 give the first label, 1 gives the
        // second, 0 gives the third.
        holder.mTvTime.setText(state);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView mTvTime;
        final TextView mTvDetail;

        Holder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvDetail = itemView.findViewById(R.id.tv_event_detail);
        }
    }
}
