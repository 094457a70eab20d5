/*
 * Binds a stock's research report entries into rows for a LinearLayoutListView. Each row shows the
 * report title, rating, rating organisation and analyst. A divider appears under every row except
 * the last one. Tapping a row opens the report detail page by its report id.
 * SelfStockReportAdapter creates one of these adapters for each stock it binds.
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

public class ReportCardInnerAdapter extends BaseLinearLayoutAdapter<PaperReportCardBean.ReportCardBean.ReportItemBean, ReportCardInnerAdapter.InnerItemViewHolder> {

    /**
     * Package-private because only SelfStockReportAdapter constructs it, with one instance per
     * outer stock row.
     */
    ReportCardInnerAdapter(Context context) {
        super(context);
    }

    @Override
    public InnerItemViewHolder onCreateViewHolder(int i, ViewGroup viewGroup, int i1) {
        // Passes the parent so its layout params are applied, while attachToRoot is false because
        // the list view adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paper_item_selfstock_report_inner_cell_view, viewGroup, false);
        return new InnerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InnerItemViewHolder holder, int position, int start) {
        // If getItem yields null, the holder is not touched at all, so it keeps whatever it showed
        // before.
        final PaperReportCardBean.ReportCardBean.ReportItemBean bean = getItem(position);
        if (null != bean) {
            holder.mTvReport.setText(bean.getReportTitle());
            holder.mTvLevelValue.setText(bean.getCurrentRating());
            holder.mTvOrg.setText(bean.getRatingOrgName());
            holder.mTvAuthor.setText(bean.getAnalystName());
            // Hides the divider only on the final row. For example, with 3 items, position 2
            // equals 3 - 1 and is hidden, while positions 0 and 1 show it. The else branch matters
            // because a reused holder may still have it hidden.
            if (position == getCount() - 1) {
                holder.mBottomDivider.setVisibility(View.GONE);
            } else {
                holder.mBottomDivider.setVisibility(View.VISIBLE);
            }

            // The click goes on the content container rather than a single text, so the whole row
            // opens the report detail. The id is turned into a String for the route extra.
            RxJavaUtils.viewClick(holder.mFlContent, view -> {
                ARouter.getInstance()
                        .build("/outreport/detail")
                        .withString("id", String.valueOf(bean.getResReportId()))
                        .navigation();
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Looks up each child view once, when the holder is built, so binding only sets values.
     */
    static class InnerItemViewHolder extends LinearLayoutListView.LinearLayoutViewHolder {
         private TextView mTvReport;
         private TextView mTvAuthor;
         private TextView mTvOrg;
         private TextView mTvLevelValue;
         private View mBottomDivider;
         private View mFlContent;

        InnerItemViewHolder(View v) {
            super(v);
            mTvReport = v.findViewById(R.id.tv_report);
            mTvAuthor = v.findViewById(R.id.tv_author);
            mTvOrg = v.findViewById(R.id.tv_org);
            mTvLevelValue = v.findViewById(R.id.tv_level_value);
            mBottomDivider = v.findViewById(R.id.view_divider);
            mFlContent = v.findViewById(R.id.fl_content);
        }
    }
}
