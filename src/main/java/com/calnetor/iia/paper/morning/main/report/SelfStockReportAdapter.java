/*
 * Builds the self-selected stock report list. Each outer row shows one stock as "name(ticker)"
 * with a nested LinearLayoutListView of that stock's reports. The nested list is fed by a new
 * ReportCardInnerAdapter. Tapping the stock title opens the stock detail page for that ticker.
 */
package com.calnetor.iia.paper.morning.main.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.linearlayout.BaseLinearLayoutAdapter;
import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.common.beans.response.PaperReportCardBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 自选股研报
 */
public class SelfStockReportAdapter extends BaseLinearLayoutAdapter<PaperReportCardBean.ReportCardBean, SelfStockReportAdapter.ReportViewHolder> {

    SelfStockReportAdapter(Context context) {
        super(context);
    }

    @Override
    public ReportViewHolder onCreateViewHolder(int i, ViewGroup viewGroup, int start) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paper_item_selfstock_report_cell_view, viewGroup, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position, int start) {
        // Reads the backing list directly. A null entry skips binding and leaves the holder's old
        // content in place.
        final PaperReportCardBean.ReportCardBean bean = mList.get(position);
        if (null != bean) {
            // Joins name and ticker positionally. For example, name "ABC" and ticker "600000"
            // produce "ABC(600000)".
            holder.mTvStock.setText(String.format("%1$s(%2$s)", bean.getStockName(), bean.getTicker()));
            // A fresh inner adapter is built on every bind, so the nested list always reflects
            // this bean's report list, even when the holder is reused.
            ReportCardInnerAdapter adapter = new ReportCardInnerAdapter(getContext());
            adapter.setList(bean.getReportList());
            holder.mLlContent.setAdapter(adapter);

            // Only the stock title is clickable here. Report rows get their own click handling
            // from the inner adapter.
            RxJavaUtils.viewClick(holder.mTvStock, v -> {
                ARouter.getInstance()
                        .build("/stock/detail")
                        .withString("ticker", bean.getTicker())
                        .navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Caches the title view and the nested list container that each outer row reuses.
     */
    static class ReportViewHolder extends LinearLayoutListView.LinearLayoutViewHolder {
        TextView mTvStock;
        LinearLayoutListView mLlContent;

        ReportViewHolder(View v) {
            super(v);
            mTvStock = v.findViewById(R.id.tv_stock);
            mLlContent = v.findViewById(R.id.ll_content);
        }
    }


}
