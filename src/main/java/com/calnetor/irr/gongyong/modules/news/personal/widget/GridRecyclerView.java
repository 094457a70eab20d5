/*
 * Shows NewsRuleBean items in a RecyclerView with no drag or long-click support. The only
 * interaction is a click on an item's text view, which is forwarded with the bean and the bean's
 * own position. Rows use the same holder and layout as AlreadySubscribeRecyclerViewWrapper.
 */
package com.calnetor.irr.gongyong.modules.news.personal.widget;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsRuleBean;
import com.calnetor.irr.gongyong.modules.news.personal.holder.SubscribeViewHolder;

public class GridRecyclerView extends BaseListRecyclerView<NewsRuleBean>{
    private OnItemClickListener<NewsRuleBean> mOnItemClickListener;

    public GridRecyclerView(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected BaseHolder<NewsRuleBean> createItemHolder(Context context, View itemView, int item_id,
            RecyclerView.ViewHolder parent) {
        final SubscribeViewHolder holder =  new SubscribeViewHolder(context, itemView);

        // Only the text view listens, not the whole row container. The listener field is read at
        // click time, so it may be set after rows are built; until then, clicks do nothing.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(v, holder.getBean(), holder.getBean().getPosition());
                }
            }
        });

        return holder;
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int item_id) {
        return LayoutInflater.from(context).inflate(R.layout.item_has_bg_text_view, parent, false);
    }


    public void setOnItemClickListener(OnItemClickListener<NewsRuleBean> listener) {
        mOnItemClickListener = listener;
    }

}
