/*
 * Fills a fixed linear layout with recommended-report rows through BaseListLinearLayoutWrapper.
 * Each row's Holder shows the stock name, ticker, report title, target change percentage and up to
 * four labels. Tapping a row opens the report detail route with that row's report id.
 */
package com.calnetor.iia.report.ai.main.stockcard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseListLinearLayoutWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.report.R;
import com.calnetor.iia.report.common.bean.ReportNetBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ListWrapper extends BaseListLinearLayoutWrapper<ReportNetBean.DataBean> {

    public ListWrapper(View parent) {
        // The 3 matches the three reports the home card requests.
        super(parent, 3);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.rrp_report_ai_stock_item;
    }

    @Override
    protected BaseHolder<ReportNetBean.DataBean> createItemHolder(Context context, View itemView) {
        return new Holder(context, itemView);
    }


    class Holder extends BaseHolder<ReportNetBean.DataBean> {

        private TextView mTvName;
        private TextView mTvCode;
        private TextView mTvTarget;
        private TextView mTvRatio;
        private TextView mTvContent;

        private View mLableContainer;
        private TextView mLable0;
        private TextView mLable1;
        private TextView mLable2;
        private TextView mLable3;

        Holder(Context context, View itemView) {
            super(context, itemView);

            mTvName = itemView.findViewById(R.id.tv_name);
            mTvCode = itemView.findViewById(R.id.tv_code);
            mTvTarget = itemView.findViewById(R.id.tv_target);
            mTvRatio = itemView.findViewById(R.id.tv_ratio);
            mTvContent = itemView.findViewById(R.id.tv_content);

            mLableContainer = itemView.findViewById(R.id.ll_lables_container);
            mLable0 = itemView.findViewById(R.id.tv_lable_0);
            mLable1 = itemView.findViewById(R.id.tv_lable_1);
            mLable2 = itemView.findViewById(R.id.tv_lable_2);
            mLable3 = itemView.findViewById(R.id.tv_lable_3);

            // getBean() is read at tap time, so the id comes from the bean bound most recently,
            // not from when the holder was built.
            RxJavaUtils.viewClick(itemView, view -> {
                ARouter.getInstance()
                        .build("/outreport/detail")
                        .withLong("id", getBean().getReportId())
                        .navigation();
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        protected void setContent(Context context, ReportNetBean.DataBean dataBean) {
            // A null bean leaves every view in the row unchanged.
            if (dataBean == null) return;

            mTvName.setText(dataBean.getStockNM());
            mTvCode.setText(dataBean.getTicker());

            mTvContent.setText(dataBean.getReportTitle());

            // The boxed Double must be checked for null before the infinite and NaN checks, which
            // would otherwise throw on unboxing.
            Double ratio = dataBean.getTargetChgPct();
            // An unusable value hides the target label and blanks the ratio text instead of
            // showing a formatted NaN or infinity.
            if (ratio == null || ratio.isInfinite() || ratio.isNaN()) {
                mTvTarget.setVisibility(View.GONE);
                mTvRatio.setText("");
            } else {
                mTvTarget.setVisibility(View.VISIBLE);

                String strRatio = NumberFormatUtils.anyNumber2StringWithPercent(ratio);
                mTvRatio.setText(strRatio);

                // Zero takes color_H9 and a negative value takes color_G1; a positive value sets
                // no color here.
                if (ratio == 0) {
                    mTvRatio.setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));
                }

                if (ratio < 0) {
                    mTvRatio.setTextColor(ContextCompat.getColor(mContext, R.color.color_G1));
                }
            }

            refreshLabelUi(dataBean.getLabelList());
        }

        private void refreshLabelUi(List<ReportNetBean.DataBean.LabelListBean> labels) {
            // A null list returns early without touching the label views.
            if (labels == null) return;

            // The size checks add up: with two labels the container, label 0 and label 1 are shown
            // and filled, while labels 2 and 3 are not touched. Entries past the fourth are
            // ignored, and an empty list changes nothing.
            int size = labels.size();
            // The container becomes visible only when there is at least one label.
            if (size >= 1) {
                mLableContainer.setVisibility(View.VISIBLE);
                mLable0.setVisibility(View.VISIBLE);

                mLable0.setText(labels.get(0).getLabelNM());
            }

            if (size >= 2) {
                mLable1.setVisibility(View.VISIBLE);
                mLable1.setText(labels.get(1).getLabelNM());
            }

            if (size >= 3) {
                mLable2.setVisibility(View.VISIBLE);
                mLable2.setText(labels.get(2).getLabelNM());
            }

            if (size >= 4) {
                mLable3.setVisibility(View.VISIBLE);
                mLable3.setText(labels.get(3).getLabelNM());
            }
        }
    }
}
