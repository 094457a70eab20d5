/*
 * Shows a stock's financial tab, feeding an indicator list, a main-operation income list and three
 * report summaries (IS, BS, CF) into a StockPoolDetailFinancialAdapter inside a CListView. Replies
 * reach networkFinished or onErrorResponse, are routed by operationType and cached in fields,
 * where null means not yet received. request() runs whenever the page becomes visible and after
 * resetView(true); resetView clears every cache for a new ticker. Each request round installs a
 * fresh mCallBack, so replies from older rounds are ignored. netCount counts summary replies so
 * that the three summaries reach the adapter together.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnetor.bdb.rrp.common.pb.bean.FdmtSearchProto;
import com.calnetor.bdb.rrp.common.pb.bean.FinancialIndicListProto;
import com.calnetor.bdb.rrp.common.pb.bean.MainOperIncomeListProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.stock.model.FinancialIndicBL;
import com.calnetor.irr.gongyong.modules.stock.model.FinancialIndicManager;
import com.calnetor.irr.gongyong.modules.stock.model.StockReportRequestManager;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;

import java.util.List;

public class StockDetailFinanceFragment extends StockDetailBaseFragment implements CListViewScrollView.IChildListView {
    private StockPoolDetailFinancialAdapter mStockPoolDetailFinancialAdapter;
    /**
     * Sent as the report type of each summary request and matched against getReportName() of each
     * reply to decide which field stores it.
     */
    private static final String STOCK_REQEST_IS = "IS";
    private static final String STOCK_REQEST_BS = "BS";
    private static final String STOCK_REQEST_CF = "CF";
    @BindView(R.id.lv_financial)
    CListView mLvFinancial;
    @BindView(R.id.tv_noData)
    TextView mTvNoData;
    @BindView(R.id.lv_noDataContainer)
    LinearLayout mLvNoDataContainer;

    /**
     * Counts summary replies, successes and errors alike, since the last resetView. Only resetView
     * sets it back to zero, so after the first three replies every later summary reply is pushed
     * at once.
     */
    private int netCount = 0;
    private FdmtSearchProto.FdmtSearch mISFdmtSearch, mBSFdmtSearch, mCFFdmtSearch;
    /** Callback of the latest request() or resetView; responses to older ones are dropped. */
    private NetCallBack mCallBack;

    /**
     * Both managers are created lazily by the first request() and reused afterwards.
     */
    private FinancialIndicManager mManager;
    private StockReportRequestManager mReportRequestManager;
    private List<MainOperIncomeListProto.MainOperIncomeList.MainOperList> operList;
    private List<FinancialIndicListProto.FinancialIndicList.FinancialIndic> indicList;

    @Override
    protected int getLayoutId() {
        // Fully qualified because the imported R belongs to a different package.
        return com.calnetor.irr.gongyong.R.layout.stock_pool_details_financial_fm;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        if (mStockPoolDetailFinancialAdapter == null) {
            // Created only once, so the adapter and its data survive a second onActivityCreated.
            mStockPoolDetailFinancialAdapter = new StockPoolDetailFinancialAdapter(getActivity(), getTicker(), this);
        }

        // Guards against views that are not bound; without the adapter set here the list shows
        // nothing.
        if (mLvFinancial != null){
            mLvFinancial.setAdapter(mStockPoolDetailFinancialAdapter);
            mLvFinancial.setRefreshEnable(false);
        }
    }

    @Override
    public void resetView(boolean needRequest) {
        mISFdmtSearch = null;
        mBSFdmtSearch = null;
        mCFFdmtSearch = null;
        indicList = null;
        operList = null;
        if (mStockPoolDetailFinancialAdapter != null) {
            // The adapter gets the new ticker before its old data is cleared.
            mStockPoolDetailFinancialAdapter.setTicker(getTicker());
            mStockPoolDetailFinancialAdapter.changeTickerResetData();
        }
        if (mLvNoDataContainer != null) {
            mLvNoDataContainer.setVisibility(View.GONE);
        }
        netCount = 0;
        // Runs even when needRequest is false, so replies still pending for the old ticker are
        // never cached under the new one.
        newCallBack();
        if (needRequest) {
            request();
        }
    }

    /**
     * For each data set, null means not yet received. It is requested again on every call while it
     * stays null, and answers to earlier calls are dropped. Cached data is pushed to the adapter
     * only while the page is visible.
     */
    private void request() {
        if (mManager == null) {
            mManager = new FinancialIndicManager();
        }
        if (mReportRequestManager == null) {
            mReportRequestManager = new StockReportRequestManager(getActivity());
        }
        // One callback serves all five requests of this round; the next request() or resetView
        // makes it stale.
        NetCallBack callBack = newCallBack();
        if (null == indicList) {
            mManager.financialIndicRequest(callBack, getTicker(), this, this);
        } else if (getUserVisibleHint()) {
            mStockPoolDetailFinancialAdapter.setMeiGuMessage(indicList);
        }
        if (null == operList) {
            mManager.stockMainOperRequest(callBack, getTicker(), this, this);
        } else if (getUserVisibleHint()) {
            mStockPoolDetailFinancialAdapter.setZhinengBinMessage(operList);
        }
        // A cached summary pushes all three fields, possibly with some still null. With all three
        // cached, setFdmtSearchMessage is called three times with the same arguments.
        if (null == mISFdmtSearch) {
            mReportRequestManager.getFinanceReportSummaryRequest(callBack, this, this,
                    getTicker(), STOCK_REQEST_IS, "", "");
        } else if (getUserVisibleHint()) {
            mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch, mBSFdmtSearch, mCFFdmtSearch);
        }
        if (null == mBSFdmtSearch) {
            mReportRequestManager.getFinanceReportSummaryRequest(callBack, this, this,
                    getTicker(), STOCK_REQEST_BS, "", "");
        } else if (getUserVisibleHint()) {
            mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch, mBSFdmtSearch, mCFFdmtSearch);
        }
        if (null == mCFFdmtSearch) {
            mReportRequestManager.getFinanceReportSummaryRequest(callBack, this, this,
                    getTicker(), STOCK_REQEST_CF, "", "");
        } else if (getUserVisibleHint()) {
            mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch, mBSFdmtSearch, mCFFdmtSearch);
        }
    }

    /**
     * Replaces the current callback, so that responses still due to an earlier request are
     * neither cached nor counted.
     */
    private NetCallBack newCallBack() {
        mCallBack = new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
                // Identity check: after resetView or another request() has replaced mCallBack,
                // this older instance no longer matches and its reply is dropped.
                if (mCallBack == this) {
                    StockDetailFinanceFragment.this.networkFinished(operationType, business, code, message);
                }
            }

            @Override
            public void onErrorResponse(String operationType, String message, String code, Throwable throwable) {
                if (mCallBack == this) {
                    StockDetailFinanceFragment.this.onErrorResponse(operationType, message, code, throwable);
                }
            }
        };
        return mCallBack;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        // The scroll view is given this page as its child list before the data is requested; each
        // time the page is shown, data that is still null is fetched again.
        if (isVisible) {
            if (null != mScrollView) {
                mScrollView.setListView(this);
            }
            request();
        }
        super.onVisible(isVisible);
    }

    @Override
    public boolean isScrolled() {
        // A positive scroll offset means the list has moved away from its top; mLvFinancial must
        // be bound when this is called.
        return mLvFinancial.getClistViewScrollY() > 0;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess service, int code, String message) {
        // The cast relies on initService creating a FinancialIndicBL.
        FinancialIndicBL financialIndicBL = (FinancialIndicBL) service;
        if ("/whitelist/stock/financial/mainOper".equals(operationType)) {
            // Cached even while hidden, so that the next request() can push it from the cache.
            operList = financialIndicBL.getMainOperIncomeList();
            if (getUserVisibleHint()) {
                mStockPoolDetailFinancialAdapter.setZhinengBinMessage(financialIndicBL.getMainOperIncomeList());
            }
        } else if ("/whitelist/stock/financial/indicator".equals(operationType)) {
            indicList = financialIndicBL.getfinancialIndicList();
            if (getUserVisibleHint()) {
                mStockPoolDetailFinancialAdapter.setMeiGuMessage(indicList);
            }
        } else if ("/whitelist/fdmtSearch".equals(operationType)) {
            netCount++;
            // Only a non-negative code is stored, but a negative one still adds to netCount, so
            // three replies of any kind end the wait.
            if (code >= 0) {
                FdmtSearchProto.FdmtSearch fdmtSearchDetailList = financialIndicBL.getFdmtSearchDetailList();
                // A reply whose report name matches none of the three codes is counted but not
                // stored.
                if (STOCK_REQEST_IS.equals(fdmtSearchDetailList.getReportName())) {
                    mISFdmtSearch = fdmtSearchDetailList;
                } else if (STOCK_REQEST_BS.equals(fdmtSearchDetailList.getReportName())) {
                    mBSFdmtSearch = fdmtSearchDetailList;
                } else if (STOCK_REQEST_CF.equals(fdmtSearchDetailList.getReportName())) {
                    mCFFdmtSearch = fdmtSearchDetailList;
                }
            }
            // For example, if replies arrive as IS success, BS with a negative code, then CF
            // success, the third reply pushes (IS, null, CF) when the page is visible.
            if (netCount >= 3 && getUserVisibleHint()) {
                mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch, mBSFdmtSearch, mCFFdmtSearch);
            }
        }
    }

    @Override
    public void onErrorResponse(String operationType, String appErrorType, String errorMessage, Throwable throwable) {
        // The base class handles the error first; only summary errors are counted here.
        super.onErrorResponse(operationType, appErrorType, errorMessage, throwable);
        if ("/whitelist/fdmtSearch".equals(operationType)) {
            netCount++;
            if (netCount >= 3) {
                // Unlike the success path, this does not check visibility: it pushes empty
                // summaries and shows the no-data container once three summary replies have
                // arrived.
                mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(null, null, null);
                if (mLvNoDataContainer != null) {
                    mLvNoDataContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // networkFinished casts every service it receives to the type created here.
        return new FinancialIndicBL();
    }
}
