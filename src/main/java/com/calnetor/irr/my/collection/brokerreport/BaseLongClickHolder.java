/*
 * Base list holder that forwards taps and long presses on its item view to an IClickListener,
 * passing itself so the listener can reach the holder's data.
 */
package com.calnetor.irr.my.collection.brokerreport;

import android.content.Context;
import android.view.View;

import com.calnetor.common_view.holder.BaseHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

public abstract class BaseLongClickHolder<T> extends BaseHolder<T> {

    private IClickListener<T> mListener;

    public BaseLongClickHolder(Context ctx, View view, IClickListener<T> listener) {
        super(ctx, view);

        mListener = listener;
        // With a null view or listener no handlers are set, so the item ignores both gestures.
        if (view != null && mListener != null) {
            view.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                mListener.onHolderClicked(BaseLongClickHolder.this);
            });
            view.setOnLongClickListener(v -> {
                mListener.onHolderLongClicked(BaseLongClickHolder.this);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });
        }
    }

    public interface IClickListener<T> {
        void onHolderClicked(BaseHolder<T> holder);

        void onHolderLongClicked(BaseHolder<T> holder);
    }
}
