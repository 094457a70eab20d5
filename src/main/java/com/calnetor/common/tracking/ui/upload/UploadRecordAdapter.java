/*
 * Package-private adapter that shows TrackUploadEntity records in the track_item_log layout.
 * setList swaps in a copy of the records and rebinds all rows. Each row shows the request and
 * response times with a success or failure suffix, plus the track info that was sent.
 */
package com.calnetor.common.tracking.ui.upload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common.tracking.R;
import com.calnetor.common.tracking.dao.TrackUploadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists upload records: when each was sent and answered, whether it succeeded, and what was sent.
 */
class UploadRecordAdapter extends RecyclerView.Adapter<UploadRecordAdapter.Holder> {

    private final List<TrackUploadEntity> mList = new ArrayList<>();

    /** A null list clears the rows. */
    void setList(List<TrackUploadEntity> list) {
        // Copying into mList keeps the adapter's rows unchanged until the next setList, even if
        // the caller's list changes.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.track_item_log, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TrackUploadEntity record = mList.get(position);
        // The two time strings are the entity's display-only fields, not its stored timestamps,
        // and print as null if unset. The first suffix is used when getUploadStatus is true, the
        // second otherwise.
        holder.mTvTime.setText(record.getRequestTsStr() + " -> " + record.getResponseTsStr()
                + (record.getUploadStatus() ? " 成功" : " 失败"));
        holder.mTvDetail.setText(record.getOriginalTrackInfo());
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
