/*
 * Renders tracking records as list rows, each with the time of day and a detail block whose format
 * depends on the type fixed at construction: 1 for page duration, 2 for clicks, 3 for exposure.
 * setList replaces the owned copy of the data and redraws everything, and onBindViewHolder builds
 * the detail text from the entity's fields. TrackHolder only caches the two text views of the
 * inflated row.
 */
package com.calnetor.common.tracking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common.tracking.R;
import com.calnetor.common.tracking.dao.TrackEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrackRecyclerAdapter extends RecyclerView.Adapter<TrackRecyclerAdapter.TrackHolder> {

    /**
     * Owned copy, so later changes to the caller's list do not affect the rows.
     */
    private final List<TrackEntity> mDataList = new ArrayList<>();
    /**
     * Selects the detail format; a value outside 1 to 3 leaves the detail text empty.
     */
    private int type;

    public TrackRecyclerAdapter(int type) {
        this.type = type;
    }

    /**
     * Always clears first, so a null or empty list shows an empty page, and any other list fully
     * replaces the old rows.
     */
    public void setList(List<TrackEntity> entityList) {
        mDataList.clear();
        if (entityList != null && !entityList.isEmpty()) {
            mDataList.addAll(entityList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_item_log, parent, false);
        return new TrackHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackHolder holder, int position) {
        TrackEntity entity = mDataList.get(position);
        // SHORT time style in the Chinese locale prints only the time of day, without the date,
        // from the millisecond timestamp.
        String time = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.CHINA).format(new Date(entity.getTimestamp()));
        holder.mTvTime.setText(time);
        String info = "";

        if (type == 1) {
            info = "模块(ID：" + entity.getModuleId() + ")"
                    + "页面(ID：" + entity.getPageId()
                    + " name:" + entity.getCName() + ")\n"
                    + "耗时：" + entity.getTimeSpent()
                    + "层级：" + entity.getPLevel() + "\n"
                    + "info：" + entity.getInfo() + "\n"
                    + "param：" + entity.getParam1() + " " + entity.getParam2() + " " + entity.getParam3();

        } else if (type == 2) {
            info = "模块(ID：" + entity.getModuleId() + ")"
                    + "页面(ID：" + entity.getPageId() + ")\n"
                    + "名称：" + entity.getCName() + "\n"
                    + "Tag:" + entity.getCTag() + "(" + String.format("C_%1$s_%2$s_%3$s", entity.getModuleId(), entity.getPageId(), entity.getCTag()) + ")"
                    + "info：" + entity.getInfo() + "\n"
                    + "param：" + entity.getParam1() + " " + entity.getParam2() + " " + entity.getParam3();

        } else if (type == 3) {
            info = "模块(ID：" + entity.getModuleId() + ")"
                    + "页面(ID：" + entity.getPageId() + ")\n"
                    + "名称：" + entity.getCName() + "\n"
                    + "Tag:" + entity.getCTag() + "(" + String.format("B_%1$s_%2$s_%3$s", entity.getModuleId(), entity.getPageId(), entity.getCTag()) + ")"
                    + "曝光时长：" + entity.getTimeSpent() + "\n"
                    + "info：" + entity.getInfo() + "\n"
                    + "param：" + entity.getParam1() + " " + entity.getParam2() + " " + entity.getParam3();
        }
        // Always set, even when empty, so a recycled row never keeps an earlier entity's text.
        holder.mTvDetail.setText(info);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks the views up once per inflated row so that binding does not search the layout again.
     */
    static class TrackHolder extends RecyclerView.ViewHolder {

        private final TextView mTvTime;
        private final TextView mTvDetail;

        public TrackHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvDetail = itemView.findViewById(R.id.tv_event_detail);
        }
    }
}
