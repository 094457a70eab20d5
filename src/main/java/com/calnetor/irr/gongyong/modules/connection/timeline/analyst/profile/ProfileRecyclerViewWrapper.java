/*
 * Supplies a RecyclerView list of IconStringTagsBean items that all share one row layout and are
 * shown by IconStringTagsViewHolder.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.calnetor.irr.gongyong.R;

public class ProfileRecyclerViewWrapper extends BaseListRecyclerView<IconStringTagsBean> {

    public ProfileRecyclerViewWrapper(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected BaseHolder<IconStringTagsBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder rootHolder) {
        return new IconStringTagsViewHolder(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from item_analyst_profile; inflating with
        // attachToRoot false lets the RecyclerView add the view itself while the parent's layout
        // params still apply.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analyst_profile, parent, false);
    }
}
