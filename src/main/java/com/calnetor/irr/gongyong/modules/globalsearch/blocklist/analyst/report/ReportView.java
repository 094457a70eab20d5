/*
 * Builds the cells of the analyst report box on the clickable list base. Each ReportBean gets a
 * ReportViewHolder over a new view inflated from the same item layout the news box uses. No head
 * view is supplied and nothing runs after a holder is created.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.report;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;

/**
 * The analyst report box: a titled list of reports (title, date, source rows).
 */
public class ReportView extends BaseClickListView<ReportBean, ReportViewHolder>
        implements IBoxViewInterfaces.IBoxClickListView<ReportBean> {

    public ReportView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        return null;
    }

    @Override
    protected void afterCellViewHoldCreated(ReportViewHolder holder) {
    }

    @Override
    protected ReportViewHolder createCellViewHold(int position, ReportBean bean) {
        return new ReportViewHolder(mContext, View.inflate(mContext, R.layout.item_analyst_news, null));
    }
}
