/*
 * Shows one earnings-forecast entry as a list row. It looks up the stock's name, shows the
 * forecast year, and fills four SmartReportItemView panels: target price, revenue, EPS and net
 * profit. Tapping the row opens the intelligence-report route for the ticker and saves the ticker
 * to search history. Tapping the delete control asks for confirmation, removes the ticker from
 * history and reports the adapter position to the registered listener. Both click paths read
 * mBean, which setContent assigns, so they depend on the row having been bound first.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceReportBean;
import com.calnetor.irr.gongyong.modules.smartreport.search.StockSearchHistoryManager;
import com.calnetor.irr.gongyong.modules.smartreport.view.SmartReportItemView;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class IntelligenceReportContentViewHolder extends BaseHolder<IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean> {

    TextView mTvTitle;
    TextView mTvYear;

    SmartReportItemView mIvTarget;
    SmartReportItemView mIvIncome;
    SmartReportItemView mIvProfit;
    SmartReportItemView mIvEps;
    View mDelete;

    IStockTableService mTableService;
    private IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean mBean;
    private OnClickListener mListener;
    /**
     * The RecyclerView holder that wraps this row. The delete callback asks it for the position
     * when the user confirms, not when the row was bound.
     */
    private final RecyclerView.ViewHolder mHolder;


    public IntelligenceReportContentViewHolder(Context context, View root, RecyclerView.ViewHolder holder) {
        super(context, root);
        mTvTitle = (TextView) root.findViewById(R.id.tv_title);
        mTvYear = (TextView) root.findViewById(R.id.tv_year);
        mDelete = root.findViewById(R.id.ll_delete);
        mIvTarget = (SmartReportItemView) root.findViewById(R.id.iv_target);
        mIvIncome = (SmartReportItemView) root.findViewById(R.id.iv_income);
        mIvProfit = (SmartReportItemView) root.findViewById(R.id.iv_profit);
        mIvEps = (SmartReportItemView) root.findViewById(R.id.iv_eps);
        // The delete control and the row container share one handler, which branches on the
        // clicked view's id.
        mDelete.setOnClickListener(this::onViewClicked);
        root.findViewById(R.id.rl_container).setOnClickListener(this::onViewClicked);
        mHolder = holder;
        // Injection runs after all views are found and the holder is stored.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void setContent(Context context, final IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean bean) {
        mBean = bean;
        // The delete control shows only for entries flagged as history, a flag that
        // IntelligenceReportEntranceModel.listData sets.
        mDelete.setVisibility(bean.isHistory() ? View.VISIBLE: View.GONE);
        StockBean stockBean = mTableService.queryStock(bean.getTicker(),
                null);
        // If the stock table has no entry for the ticker, the title is cleared.
        if (stockBean != null) {
            mTvTitle.setText(String.format("%s", stockBean.getName()));
        } else {
            mTvTitle.setText("");
        }
        mTvYear.setText(String.format("%s年", bean.getYear()));

        // Each panel picks its labels from the sign of its rose value. Only a strictly positive
        // value counts as a rise, so 0 gets the fall wording: getStockPriceRose() == 0 gives
        // "比现价下跌" and "跌幅".
        mIvTarget.setTitle("目标价", "比现价" + (bean.getStockPriceRose() > 0 ? "上涨" : "下跌"), bean.getStockPriceRose() > 0 ? "涨幅" : "跌幅");
        mIvIncome.setTitle("营业收入", "同比" + (bean.getIncomeRose() > 0 ? "上涨" : "下跌"), bean.getIncomeRose() > 0 ? "涨幅" : "跌幅");
        mIvEps.setTitle("EPS", "同比" + (bean.getEPSRose() > 0 ? "上涨" : "下跌"), bean.getEPSRose() > 0 ? "涨幅" : "跌幅");
        mIvProfit.setTitle("归母净利润", "同比" + (bean.getNetProfitRose() > 0 ? "上涨" : "下跌"), bean.getNetProfitRose() > 0 ? "涨幅" : "跌幅");

        mIvTarget.setContent(bean.getStockPredictPrice(), bean.getStockPriceRiseInValue(), bean.getStockPriceRose(), false);
        mIvIncome.setContent(bean.getIncome(), bean.getIncomeRiseInValue(), bean.getIncomeRose(), false);
        // The EPS panel is the only one that passes true as the last argument.
        mIvEps.setContent(bean.getEPS(), bean.getEPSRiseInValue(), bean.getEPSRose(), true);
        mIvProfit.setContent(bean.getNetProfit(), bean.getNetProfitRiseInValue(), bean.getNetProfitRose(), false);
    }


    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_delete) {
            deleteCurrentItem();

        } else if (i == R.id.rl_container) {
            itemDetail();

        }
        // Both tracking calls run after every click, including clicks whose id matches neither
        // branch.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void itemDetail() {
        ARouter.getInstance().build("/rrphome/search/function_intel_report")
                .withString("tickerCode", mBean.getTicker())
                .navigation();
        // The ticker is saved after navigation starts, so a viewed stock joins the history list
        // shown on the next load.
        StockSearchHistoryManager.INSTANCE.saveHistory(mBean.getTicker());
    }

    private void deleteCurrentItem() {
        // The dialog cannot be cancelled, so only the two buttons close it. The cancel button has
        // a null listener, so it only dismisses.
        new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert)
                .setMessage("是否删除该条历史记录？")
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // History is removed before the listener runs, so a listener that reloads
                        // the list already sees the shortened history.
                        StockSearchHistoryManager.INSTANCE.removeHistory(mBean.getTicker());
                        if (mListener != null) {
                            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) if the
                            // holder is no longer bound to an adapter position when the user
                            // confirms.
                            mListener.onClick(mBean, R.id.ll_delete, mHolder.getAdapterPosition());
                        }
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The id argument tells which control fired. In this holder it is only ever R.id.ll_delete.
     */
    public interface OnClickListener {
        void onClick(IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean t, int id, int position);
    }
}
