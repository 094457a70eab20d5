/*
 * Base list item holder that forwards taps and long presses on its item view to one listener,
 * passing the holder itself so the receiver can read its bound data. Both handlers are attached
 * once, in the constructor, and only when the view and the listener are both non-null.
 */
package com.calnetor.irr.my.favorite.brokerreport;

import android.content.Context;
import android.view.View;

import com.calnetor.common_view.holder.BaseHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * <p/>
 * 支持长按的Holder,
 */

public abstract class BaseLongClickHolder<T> extends BaseHolder<T>{

    public interface IClickListener<T> {
        void onHolderLongClicked(BaseHolder<T> holder);
        void onHolderClicked(BaseHolder<T> holder);
    }

    private final IClickListener<T> mListener;

    public BaseLongClickHolder(Context context, View itemView, IClickListener<T> listener) {
        super(context, itemView);
        mListener = listener;

        if (itemView != null && mListener != null) {
            itemView.setOnClickListener(view -> {
                // The listener runs first, then the tap is reported to the two analytics click
                // trackers.
                mListener.onHolderClicked(BaseLongClickHolder.this);
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            itemView.setOnLongClickListener(view -> {
                mListener.onHolderLongClicked(BaseLongClickHolder.this);
                // Returning true consumes the long press, so the tap handler does not also fire
                // for it.
                return true;
            });
        }
    }
}
