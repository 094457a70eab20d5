/*
 * Maps each CellBean to one of two row layouts and its matching holder for the list that
 * BaseRecyclerWrapper manages. getItemViewType picks the type from the bean. createItemView and
 * createItemHolder both switch on that same value, so a row's layout and holder always agree. The
 * FragmentManager given at construction is passed on to every main compose holder.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.stockmarket.R;

/**
 * The report page's list: header rows and main operations rows.
 */
class RvWrapper extends BaseRecyclerWrapper<CellBean> {
    /**
     * Kept only to hand to each MainComposeHolder.
     */
    private final FragmentManager mFragmentManager;

    RvWrapper(@NonNull Context context, @NonNull View rootView, FragmentManager fragmentManager, EThemeColor themeColor) {
        super(context, rootView, themeColor);
        mFragmentManager = fragmentManager;
    }

    @Override
    protected int getItemViewType(int position, CellBean bean) {
        // A null bean is treated as a header row rather than failing.
        return bean == null ? Presenter.TYPE_HEADER : bean.getItemType();
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // Any type other than TYPE_MAIN_COMPOSE gets the header layout; a new type needs a branch
        // here and in createItemHolder.
        int layout = viewType == Presenter.TYPE_MAIN_COMPOSE
                ? R.layout.stockmarket_item_stockdetail_finance_main_compose
                : R.layout.stockmarket_item_stockdetail_finance_header;
        // attachToRoot is false because the list attaches the row itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    protected BaseHolder<CellBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        // Must mirror the layout choice in createItemView, or a holder would look up views its
        // layout lacks.
        return viewType == Presenter.TYPE_MAIN_COMPOSE
                ? new MainComposeHolder(context, view, mFragmentManager)
                : new HeaderHolder(context, view);
    }
}
