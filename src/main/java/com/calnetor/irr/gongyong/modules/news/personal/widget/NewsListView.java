/*
 * Load-more list of NewsInfoBean items in which every row, whatever its item_id, is a
 * NonePictureNewsViewHolder over the item_news_type0 layout. The base wrapper is built from the
 * given context and root view.
 */
package com.calnetor.irr.gongyong.modules.news.personal.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.pulltorefresh.BaseLoadMoreWrapper;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoBean;
import com.calnetor.irr.gongyong.modules.news.personal.holder.NonePictureNewsViewHolder;

public class NewsListView extends BaseLoadMoreWrapper<NewsInfoBean>{

    public NewsListView(@NonNull Context context, @NonNull View rootView) {
        super(context, rootView);
    }

    @Override
    protected BaseHolder<NewsInfoBean> createItemHolder(Context context, View itemView, int item_id,
            RecyclerView.ViewHolder parent) {
        return new NonePictureNewsViewHolder(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int item_id) {
        // Inflates with the parent's context rather than the context argument; false leaves the
        // row unattached so the RecyclerView can add it itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type0, parent, false);
    }

}
