/*
 * A list adapter that shows a slot's indicators, one row each, with the indicator name, a lock
 * icon when hasPrivilege is false, and a delete button. The rows do not act on clicks themselves:
 * they record the click type and position on a SlotObservable, and setPosition then notifies the
 * observers. The constructor registers the passed Context as the only observer, so that Context
 * must implement Observer. Each click sets the type before the position, because setting the
 * position is what fires the notification.
 */
package com.calnetor.irr.gongyong.modules.slot.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

class SlotEditChartAdapter extends BaseAdapter{
    private final Context mContext;
    private List<DataDetailBean> mList;
    private final SlotObservable mObservable = new SlotObservable();
    SlotEditChartAdapter(Context context){
        mContext = context;
        mList = new ArrayList<>();
        // Throws ClassCastException if the context does not implement Observer.
        mObservable.addObserver((Observer) mContext);
    }

    /**
     * Keeps the given list by reference. A null list is stored without notifying, and getCount
     * then returns 0.
     */
    public void setList(List<DataDetailBean> list){
        mList = list;
        if(mList != null){
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the ID, so IDs move when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slot_of_edit_chart, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(mList != null){
            DataDetailBean bean = mList.get(position);
            if(bean != null){
                holder.mTvDataTitle.setText(bean.getIndicName());

                // setCompoundDrawables draws with the drawable's own bounds, which ViewHolder
                // sets; without them the lock icon would not show.
                if (!bean.hasPrivilege()) {
                    holder.mTvDataTitle.setCompoundDrawables(holder.mIconDataLock, null, null, null);
                } else {
                    holder.mTvDataTitle.setCompoundDrawables(null, null, null, null);
                }

                // Listeners are set again on each bind so that a recycled row reports its current
                // position and not the one it was first built for.
                holder.mTvDataTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type must be set first, because setPosition sends the notification
                        // and the observer reads the type right away.
                        mObservable.setType(EClickType.TYPE_TITLE);
                        mObservable.setPosition(position);
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                holder.mIvDeleteData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mObservable.setType(EClickType.TYPE_BUTTON);
                        mObservable.setPosition(position);
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // change indicator delete status
                if (getCount() == 1) {
                    holder.mIvDeleteData.setVisibility(View.GONE);
                } else {
                    holder.mIvDeleteData.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTvDataTitle;
        ImageView mIvDeleteData;
        Drawable mIconDataLock;
        public ViewHolder(View convertView) {
            mTvDataTitle = convertView.findViewById(R.id.tv_data_title);
            mIvDeleteData = convertView.findViewById(R.id.iv_delete_data);
            // Each holder loads its own copy of the lock drawable and gives it bounds from its
            // minimum size, as setCompoundDrawables requires.
            mIconDataLock = ContextCompat.getDrawable(convertView.getContext(), R.drawable.ic_data_lock_dark);
            mIconDataLock.setBounds(0, 0, mIconDataLock.getMinimumWidth(), mIconDataLock.getMinimumHeight());
        }
    }

    /**
     * Holds the last click as a type and a position; the observer reads both during notification.
     */
    class SlotObservable extends Observable{
        private EClickType type;
        private int position;

        public EClickType getType() {
            return type;
        }

        public void setType(EClickType type) {
            this.type = type;
        }

        public void setPosition(int position) {
            this.position = position;
            // notifyObservers does nothing unless setChanged is called first, so each call to
            // setPosition notifies again, even for the same row.
            setChanged();
            notifyObservers();
        }

        public int getPosition() {
            return this.position;
        }
    }

    public enum EClickType {
        TYPE_TITLE,
        TYPE_BUTTON
    }
}
