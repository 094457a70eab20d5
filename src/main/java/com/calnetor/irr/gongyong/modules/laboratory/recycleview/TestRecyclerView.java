/*
 * A load-more list adapter over String items. createItemView inflates the item_broker_report row
 * for every view type, and createItemHolder wraps each row in a Holder. Holder.setContent leaves
 * the row unchanged, so each row shows the layout exactly as inflated.
 */
package com.calnetor.irr.gongyong.modules.laboratory.recycleview;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.pulltorefresh.BaseLoadMoreWrapper;

public class TestRecyclerView  extends BaseLoadMoreWrapper<String> {

    public TestRecyclerView(@NonNull Context context, @NonNull View rootView) {
        super(context, rootView);
    }

    class Holder extends BaseHolder<String> {
        Holder(Context context, View itemView) {
            super(context, itemView);
        }
        @Override
        protected void setContent(Context context, String s) {
        }
    }
    @Override
    protected BaseHolder<String> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder superHolder) {
        // The context argument passed in is not used; getContext() from the wrapper is used
        // instead. viewType and superHolder are also ignored, so one holder type serves all rows.
        return new Holder(getContext(), itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_broker_report, parent, false);
    }

}
