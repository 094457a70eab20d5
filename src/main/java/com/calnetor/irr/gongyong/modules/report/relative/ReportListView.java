/*
 * Gives the base list view its rows: createItemView inflates the row layout, and createItemHolder
 * wraps a row view in a MultiTextViewHolder that shows one MultiTextBean.
 */
package com.calnetor.irr.gongyong.modules.report.relative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.BaseCListView;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextBean;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextViewHolder;

/**
 * The paged list of broker reports; each row shows a MultiTextBean's pieces.
 */
public class ReportListView extends BaseCListView<MultiTextBean> {

    public ReportListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the parent only lends its layout parameters and the row comes
        // back unattached, for the list to add itself.
        return LayoutInflater.from(context).inflate(R.layout.item_follow_analyst_list, parent, false);
    }

    @Override
    protected BaseHolder<MultiTextBean> createItemHolder(Context context, View view) {
        return new MultiTextViewHolder(context, view);
    }
}
