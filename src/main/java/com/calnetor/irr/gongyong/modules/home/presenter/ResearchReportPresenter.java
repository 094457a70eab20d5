/*
 * Drives the home research-report box. For isZuHu users it turns the main self-stock group into a
 * comma-joined ticker string, tracked in mTickers. It requests reports only when that string
 * changed since the last request, and an empty group clears the model and completes locally. Other
 * users get recommended hot info of type REPORT. Cell taps open a report abstract page keyed by
 * the report's erId and log the tap; the more button opens menu tab 1 with tab index 4 or the
 * research-report search page.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.home.model.ResearchReportModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.ResearchReportBean;
import com.calnetor.irr.gongyong.modules.home.view.ResearchReportView;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 研究报告 slot 的presenter
 */
public class ResearchReportPresenter extends BaseBoxClickListPresenter<ResearchReportBean, ResearchReportView, ResearchReportModel> {

    /**
     * Ticker string of the last report request. It is null at start and after the group becomes
     * empty, so the first non-empty group always differs and triggers a request.
     */
    private String mTickers;

    public ResearchReportPresenter(Context context, Class<? extends IRequestManager> clazz) {
        super(context, clazz);
    }

    @Override
    protected boolean titleClickable() {
        return false;
    }

    private void refreshReportData() {
        if (CurrentUser.getInstance().isZuHu()) {
            List<SelfStockBean> stockBeanList = StockGroupManager.getInstance().getMainGroupStockList();
            if (!GlobalUtil.checkListEmpty(stockBeanList)) {
                List<String> tickers = new ArrayList<>();
                for (SelfStockBean bean : stockBeanList) {
                    tickers.add(bean.name);
                }
                String content = StringUtil.convertStringListToString(tickers, ",");
                // Unchanged or empty tickers mean no request is sent on this visibility.
                if (!TextUtils.isEmpty(content) && !TextUtils.equals(content, mTickers)) {
                    mTickers = content;

                    mRequestManager.sendGetReportWithPageRequest(this, mModel,
                            1, 3, mTickers, getLifecycleProvider());
                }
            } else {
                // With no stocks, the model's cache is cleared and networkFinished is called
                // directly with mModel, ending the cycle without a network call.
                mModel.clearCacheData();
                mTickers = null;
                networkFinished("", mModel, 0, "");
            }
        } else {
            mRequestManager.sendGetRecommendHotInfoRequest("REPORT",
                    this, mModel, getLifecycleProvider());
        }
    }

    @Override
    public void onCellClicked(View v, ResearchReportBean bean, int position) {
        // A null bean is ignored, so neither navigation nor the record happens.
        if (bean != null) {
            // erId is passed as a string under framework_uid and reused as the kept info of the
            // operation record.
            ARouter.getInstance().build("/quanshang/research/abstract/webview")
                    .withString("framework_uid", String.valueOf(bean.getErId()))
                    .navigation();

            AppOperationRecordManager.addRecordKeepInfoByType(AppOperationRecordManager.ERecordType.HOME_REPORT_CELL_CLICK
                    , String.valueOf(bean.getErId()));
        }
    }

    @Override
    public void onVisible() {
        refreshReportData();
    }

    @Override
    public void onMoreClicked(View view) {
        if (CurrentUser.getInstance().isZuHu()) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_tab_index", 4);
            BaseApp.getInstance().gotoMenuTab(1, bundle);
        } else {
            ARouter.getInstance().build("/home/search/research_report").navigation();
        }
        // Recorded on both branches.
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_REPORT_MORE);
    }


}
