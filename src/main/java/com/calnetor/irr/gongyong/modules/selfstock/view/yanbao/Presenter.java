/*
 * Feeds the report list with reports for a comma-separated set of stock tickers. The fragment
 * passes the tickers to `setTickers`, which refreshes only when they change. `startRequest` sends
 * the paged request with the shared `mModel`, so the base class's `networkFinished` reads the
 * reply from it. Institution, analyst and row clicks are tracked under module 1, page 5.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.yanbao;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.irr.gongyong.modules.report.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.report.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.trello.rxlifecycle2.LifecycleProvider;

class Presenter extends BaseQuanShangPresenter {

    private String mtickers;
    /**
     * True until a request has been sent for the current tickers. `setTickers` sets it again when
     * the tickers change, and `startRequest` uses it to decide whether to show the full loading
     * state.
     */
    private boolean mRequestNew = true;
    private final StockDetailManager mRequestManager = new StockDetailManager();

    Presenter(Context context, IResearchQuanShangContract.IBaseView baseView, int pageSize) {
        super(context, baseView, pageSize);
    }

    @Override
    protected int getModuleId() {
        return 1;
    }

    @Override
    protected int getPageId() {
        return 5;
    }

    /**
     * Without tickers no request is sent and the view shows its no-data state. The lifecycle
     * provider is passed only when the context implements `LifecycleProvider`, and null otherwise.
     * Loading is shown only for page 1 of a new ticker set, so later pages and repeated refreshes
     * for the same tickers don't blank the list.
     */
    @Override
    protected void startRequest(int start, int currentSize) {
        if (!TextUtils.isEmpty(mtickers)) {
            mRequestManager.sendGetReportWithPageRequest(this, mModel, mContext instanceof LifecycleProvider ? (LifecycleProvider) mContext : null,
                    start, currentSize, mtickers);
            if (getCurPage() == 1 && mRequestNew) {
                mView.showLoading();
            }
            mRequestNew = false;
        } else {
            mView.onNoDataFail();
        }
    }

    @Override
    public void onCellClicked(QuanShangCellBean bean) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }

    /**
     * `tickers` must not be null, since `equals` is called on it. Passing "A,B" twice refreshes
     * only the first time; a changed non-empty string triggers `onRefresh`, and an empty one shows
     * no data.
     */
    public void setTickers(String tickers) {
        mRequestNew = !tickers.equals(mtickers);
        mtickers = tickers;
        if (!TextUtils.isEmpty(mtickers)) {
            if (mRequestNew) {
                onRefresh();
            }
        } else {
            mView.onNoDataFail();
        }
    }

    /**
     * Adds a row-click tracking event after the base handling; it is sent for every tap, including
     * taps on rows that don't open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setName("研报Cell点击")
                .setModuleId(1L)
                .setPageId(5L)
                .setClickId(1L).build());
    }

}
