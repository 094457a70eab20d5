/*
 * Drives the home announcement-and-event box, requesting fresh data each time the box becomes
 * visible. When CurrentUser reports isZuHu, it sends a ticker-based announcement/event request
 * built from the main self-stock group. Otherwise it sends a recommended hot-info request of type
 * EVENT. Results return to this presenter through the request manager, with mModel as the target
 * model. The title is not clickable and a cell tap only logs an operation record. The more button
 * opens either a menu tab or a routed page, following the same isZuHu split.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.home.model.AnnouncementEventModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.AnnouncementEventBean;
import com.calnetor.irr.gongyong.modules.home.view.AnnouncementEventView;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * [公告与事件] presenter
 */
public class AnnouncementEventPresenter extends BaseBoxClickListPresenter<AnnouncementEventBean, AnnouncementEventView, AnnouncementEventModel> {

    public AnnouncementEventPresenter(Context context, Class<? extends IRequestManager> clazz) {
        super(context, clazz);
    }

    @Override
    protected boolean titleClickable() {
        return false;
    }

    @Override
    public void onCellClicked(View v, AnnouncementEventBean bean, int position) {
        // Only records the tap; no navigation happens from a cell in this box.
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_EVENT_CELL_CLICK);
    }

    @Override
    public void onVisible() {
        // Refreshes on every visibility change, with no comparison against the tickers of the
        // previous request.
        refresh();
    }

    private void refresh() {
        if (CurrentUser.getInstance().isZuHu()) {
            // Tickers are the names of the stocks in the main self-stock group. An empty or
            // missing list still leads to a request, just with no tickers collected.
            List<SelfStockBean> list = StockGroupManager.getInstance().getMainGroupStockList();
            List<String> tickers = new ArrayList<>();
            if (!GlobalUtil.checkListEmpty(list)) {
                for (SelfStockBean bean : list) {
                    tickers.add(bean.name);
                }
            }
            // Tickers are joined with a comma, and the date window runs from beforeMonthDate(-1)
            // to nowDate(). This presenter is passed as the callback for the response.
            getRequestManager().announcementEventRequest(this, mModel,
                    StringUtil.convertStringListToString(tickers, ","),
                    GlobalUtil.beforeMonthDate(-1),
                    GlobalUtil.nowDate(), getLifecycleProvider());
        } else {
            // Without isZuHu the box shows recommended hot info of type EVENT instead of
            // stock-specific data.
            mRequestManager.sendGetRecommendHotInfoRequest("EVENT",
                    this, mModel, getLifecycleProvider());
        }
    }

    @Override
    public void onMoreClicked(View view) {
        if (CurrentUser.getInstance().isZuHu()) {
            Bundle bundle = new Bundle();
            // Tab index 3 travels in the bundle to menu tab 1; the operation record below is
            // logged on both branches.
            bundle.putInt("bundle_tab_index", 3);
            BaseApp.getInstance().gotoMenuTab(1, bundle);
        } else {
            ARouter.getInstance().build("/home/announceEvent/tab").navigation();
        }
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_EVENT_MORE);
    }

}
