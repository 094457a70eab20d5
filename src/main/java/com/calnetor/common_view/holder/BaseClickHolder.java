/*
 * A holder base that makes a tap on the whole item view report the holder itself to the listener
 * and then to two auto-track helpers. It does this only when both the item view and the listener
 * are given.
 */
package com.calnetor.common_view.holder;

import android.content.Context;
import android.view.View;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class BaseClickHolder<T> extends BaseHolder<T> {

    private IClickListener<T> mListener;

    public BaseClickHolder(Context context, View itemView, IClickListener<T> listener) {
        super(context, itemView);

        mListener = listener;

        if (itemView != null && listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder, not the clicked view. With a null listener no click
                    // handler is set at all.
                    mListener.onHolderClicked(BaseClickHolder.this);
                    // 自动埋点
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }
    }

    public interface IClickListener<T> {
        void onHolderClicked(BaseHolder<T> holder);
    }
}
