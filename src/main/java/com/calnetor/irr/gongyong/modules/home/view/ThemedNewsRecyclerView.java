/*
 * Adapts a caller-supplied RecyclerView to show ThemedNewsBean items. BaseListRecyclerView gets a
 * row inflated from item_themed_news and a ThemedNewsViewHolder for each row.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.ThemedNewsViewHolder;

public class ThemedNewsRecyclerView extends BaseListRecyclerView<ThemedNewsBean> {
    public ThemedNewsRecyclerView(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected BaseHolder<ThemedNewsBean> createItemHolder(Context context, View itemView, int position, RecyclerView.ViewHolder holder) {
        // The position and the RecyclerView holder are not used, so every item gets the same
        // holder type.
        return new ThemedNewsViewHolder(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup viewGroup, int position) {
        // Inflating with the parent's context and attachToRoot false gives the row its layout
        // params without adding it to the parent. The RecyclerView attaches rows itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_themed_news, viewGroup, false);
    }
}
