/*
 * Shows ThemedNewsBean items as a list, one row per item, by supplying BaseCListView with two
 * hooks: a row view inflated from item_themed_news_list, and a ThemeNewsListHolder bound to that
 * row.
 */
package com.calnetor.irr.gongyong.modules.home.theme.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.BaseCListView;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.ThemeNewsListHolder;

public class ThemeNewsListView extends BaseCListView<ThemedNewsBean> {
    public ThemeNewsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseHolder<ThemedNewsBean> createItemHolder(Context context, View itemView) {
        return new ThemeNewsListHolder(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the row's root layout params from that
        // parent without adding the row to it. The list then places the row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_themed_news_list, viewGroup, false);
    }
}
