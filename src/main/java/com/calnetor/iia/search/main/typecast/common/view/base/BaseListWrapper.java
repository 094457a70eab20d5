/*
 * Binds a list of beans to a LinearLayoutListView through a new adapter on every setList call. The
 * subclass picks a holder for each position and bean in createItemHolder, and the wrapper binds
 * the bean and returns the holder's view.
 */
package com.calnetor.iia.search.main.typecast.common.view.base;

import android.content.Context;
import android.view.View;

import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

import java.util.List;

/**
 * Fills a box's list: one holder per item, made by {@link #createItemHolder(int, Object)}.
 */
public abstract class BaseListWrapper<T> {

    protected Context mContext;
    private final LinearLayoutListView mListView;

    public BaseListWrapper(Context context, LinearLayoutListView listView) {
        mContext = context;
        mListView = listView;
    }

    protected abstract BaseHolder<T> createItemHolder(int position, T bean);

    public void setList(List<T> list) {
        LinearLayoutBaseAdapter<T> adapter = new LinearLayoutBaseAdapter<T>(mContext) {
            @Override
            public View getView(int position, T bean) {
                // A new holder is made each time a row's view is requested, so holders are never
                // reused between rows.
                BaseHolder<T> holder = createItemHolder(position, bean);
                holder.setBean(bean);
                return holder.getLayoutView();
            }
        };
        adapter.setList(list);
        mListView.setAdapter(adapter);
    }
}
