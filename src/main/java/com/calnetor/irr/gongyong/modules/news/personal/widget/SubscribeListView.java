/*
 * List view of ChannelSearchResBean search results in which each row is a DefineRuleViewHolder
 * over item_search_define_rule. Only the row's subscribe button reports clicks, through the
 * listener set with setOnItemClickListener.
 */
package com.calnetor.irr.gongyong.modules.news.personal.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.BaseCListView;
import com.calnetor.irr.gongyong.modules.news.personal.bean.ChannelSearchResBean;
import com.calnetor.irr.gongyong.modules.news.personal.holder.DefineRuleViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SubscribeListView extends BaseCListView<ChannelSearchResBean> {

    private OnItemClickListener<ChannelSearchResBean> mOnItemClickListener;

    public SubscribeListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseHolder<ChannelSearchResBean> createItemHolder(Context context, View itemView) {
        final DefineRuleViewHolder viewHolder = new DefineRuleViewHolder(context, itemView);

        // throttleFirst passes the first click and drops any further ones for the next 500 ms, so
        // fast taps toggle a subscription only once. The position is always -1, so receivers must
        // use the bean. The listener is read on each click, so setting it after rows exist still
        // works.
        RxView.clicks(viewHolder.mSubscribeBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClicked(viewHolder.mSubscribeBtn, viewHolder.getBean(), -1);
                        }
                    }
                });

        return viewHolder;
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_search_define_rule, parent, false);
    }

    public void setOnItemClickListener(OnItemClickListener<ChannelSearchResBean> listener) {
        mOnItemClickListener = listener;
    }

}
