/*
 * Supplies a RecyclerView list of IconStringTagsBean items where title items and other items use
 * different layouts but the same IconStringTagsViewHolder. getHolderViewType maps each item to a
 * type, and createItemView picks the layout from that type.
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
import com.calnetor.irr.gongyong.modules.report.main.EItemType;

public class PredictRecyclerViewWrapper extends BaseListRecyclerView<IconStringTagsBean> {

    public PredictRecyclerViewWrapper(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected BaseHolder<IconStringTagsBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder rootHolder) {
        return new IconStringTagsViewHolder(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        View view;
        // Type 0 comes only from TITLE items in getHolderViewType; every other value gets the
        // content layout.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analyst_predict_title, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analyst_predict_content, parent, false);
                break;
        }
        return view;
    }

    @Override
    protected int getHolderViewType(int position) {
        // position must index into getList(); for example an item whose type is TITLE gives 0, and
        // any other item gives 1.
        return getList().get(position).getItemType() == EItemType.TITLE ? 0 : 1;
    }
}
