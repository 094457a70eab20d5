/*
 * Shows a stock's financial data in one list: an indicator list, main operating income, and three
 * report summaries named IS, BS and CF. Each dataset is cached in a field once it arrives. request
 * fetches only the datasets that are missing and pushes cached ones to the adapter.
 * networkFinished and onErrorResponse fill the caches, and the three summaries are handed over
 * together once three responses have been counted. resetView clears the caches and the counter for
 * a new ticker and can start a fresh request, and onVisible reruns request each time the page
 * becomes visible.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.business;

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
import com.calnetor.irr.gongyong.modules.stock.view.page.StockPoolDetailFinancialAdapter;

import java.util.List;

public class FinanceReportFragment extends StockDetailBaseFragment implements CListViewScrollView.IChildListView {

    @BindView(R.id.lv_financial)
    CListView mLvFinancial;
    @BindView(R.id.tv_noData)
    TextView mTvNoData;
    @BindView(R.id.lv_noDataContainer)
    LinearLayout mLvNoDataContainer;

    private FinancialIndicManager mManager;

    private StockPoolDetailFinancialAdapter mStockPoolDetailFinancialAdapter;
    /**
     * A null cache means the data is not loaded yet, and that is what makes request fetch it.
     */
    private List<FinancialIndicListProto.FinancialIndicList.FinancialIndic> indicList;
    private List<MainOperIncomeListProto.MainOperIncomeList.MainOperList> operList;

    /**
     * These report names are sent with each summary request and compared with the name in each
     * response to decide which cache it fills.
     */
    private static final String STOCK_REQEST_IS = "IS";
    private static final String STOCK_REQEST_BS = "BS";
    private static final String STOCK_REQEST_CF = "CF";
    private FdmtSearchProto.FdmtSearch mISFdmtSearch;
    private FdmtSearchProto.FdmtSearch mBSFdmtSearch;
    private FdmtSearchProto.FdmtSearch mCFFdmtSearch;
    /** Callback of the latest request() or resetView; responses to older ones are dropped. */
    private NetCallBack mCallBack;

    private StockReportRequestManager mReportRequestManager;
    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.stock_pool_details_financial_fm;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init(){

        // The adapter and the list setup are created only once, so a repeated onActivityCreated
        // keeps the existing adapter and its data.
        if (mStockPoolDetailFinancialAdapter==null){
            mStockPoolDetailFinancialAdapter = new StockPoolDetailFinancialAdapter(getActivity(),getTicker(), this);
            mLvFinancial.setAdapter(mStockPoolDetailFinancialAdapter);
            mLvFinancial.setRefreshEnable(false);
        }
    }

    @Override
    public void resetView(boolean request) {
        mISFdmtSearch = null;
        mBSFdmtSearch = null;
        mCFFdmtSearch = null;
        indicList = null;
        operList = null;
        // If resetView runs before the adapter exists, only the caches are cleared.
        if (mStockPoolDetailFinancialAdapter!=null){
            mStockPoolDetailFinancialAdapter.setTicker(getTicker());
            mStockPoolDetailFinancialAdapter.changeTickerResetData();
        }
        if (mLvNoDataContainer!=null){
            mLvNoDataContainer.setVisibility(View.GONE);
        }
        // The counter is reset and the callback replaced together, so responses for the old ticker
        // can neither fill the new caches nor count toward the three.
        netCount = 0;
        newCallBack();
        if (request) {
            request();
        }
    }


    /**
     * Each dataset is requested only while its cache is null, and answers to earlier calls are
     * dropped. Cached data is pushed to the adapter only while the fragment is visible to the user.
     */
    private void request() {
        if(mManager == null){
            mManager = new FinancialIndicManager();
        }
        if (mReportRequestManager==null){
            mReportRequestManager = new StockReportRequestManager(getActivity());
        }
        // Every request started by this call shares this one callback, so they all stay valid
        // together until the next request or reset replaces it.
        NetCallBack callBack = newCallBack();

        if (indicList==null){
            mManager.financialIndicRequest(callBack,getTicker(),this, this);
        } else {
            if (getUserVisibleHint()){
                mStockPoolDetailFinancialAdapter.setMeiGuMessage(indicList);
            }
        }
        if (operList==null){
            mManager.stockMainOperRequest(callBack,getTicker(),this,this);
        } else {
            if (getUserVisibleHint()){
                mStockPoolDetailFinancialAdapter.setZhinengBinMessage(operList);
            }
        }
        // Any cached summary is pushed in the same three-argument call as the other two, which may
        // still be null.
        if (mISFdmtSearch ==null){
            mReportRequestManager.getFinanceReportSummaryRequest(callBack,this,this,getTicker(), STOCK_REQEST_IS,"","");
        } else {
            if (getUserVisibleHint()){
                mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch,mBSFdmtSearch,mCFFdmtSearch);
            }
        }

        if (mBSFdmtSearch ==null){
            mReportRequestManager.getFinanceReportSummaryRequest(callBack,this,this,getTicker(), STOCK_REQEST_BS,"","");
        }else {
            if (getUserVisibleHint()){
                mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch,mBSFdmtSearch,mCFFdmtSearch);
            }
        }

        if (mCFFdmtSearch ==null){
            mReportRequestManager.getFinanceReportSummaryRequest(callBack,this,this,getTicker(), STOCK_REQEST_CF,"","");
        }else {
            if (getUserVisibleHint()){
                mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch,mBSFdmtSearch,mCFFdmtSearch);
            }
        }
    }

    /**
     * Replaces the current callback, so that responses still due to an earlier request are
     * neither cached nor counted.
     */
    private NetCallBack newCallBack() {
        mCallBack = new NetCallBack() {
            @Override
            public void networkFinished(String action, BaseBusinessProcess bp, int errorCode, String datasource) {
                if (mCallBack == this) {
                    FinanceReportFragment.this.networkFinished(action, bp, errorCode, datasource);
                }
            }

            @Override
            public void onErrorResponse(String action, String error, String datasource, Throwable throwable) {
                if (mCallBack == this) {
                    FinanceReportFragment.this.onErrorResponse(action, error, datasource, throwable);
                }
            }
        };
        return mCallBack;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // Registers this fragment with the surrounding scroll view and then requests on every
        // change to visible. This also re-pushes cached data that networkFinished did not pass to
        // the adapter while the page was hidden.
        if (isVisibleToUser){
            if(mScrollView != null){
                mScrollView.setListView(this);
            }
            request();
        }
        super.onVisible(isVisibleToUser);
    }

    @Override
    public boolean isScrolled() {
        // Reports whether the financial list has scrolled away from its top.
        return (mLvFinancial.getClistViewScrollY() > 0 ? true : false);
    }
    /**
     * Counts summary responses, successful or failed, since the last resetView. Once the count
     * reaches 3, every later summary response also pushes the three caches.
     */
    private int netCount = 0;
    @Override
    public void networkFinished(String action, BaseBusinessProcess bp, int errorCode, String datasource) {

        FinancialIndicBL service = (FinancialIndicBL) bp;

        // The action path tells which request answered. Indicator and main-operation results are
        // cached and pushed without checking errorCode.
        if ("/whitelist/stock/financial/mainOper".equals(action)){
            operList =  service.getMainOperIncomeList();
            if (getUserVisibleHint()) {
                mStockPoolDetailFinancialAdapter.setZhinengBinMessage(service.getMainOperIncomeList());
            }
        }else if ("/whitelist/stock/financial/indicator".equals(action)){
            indicList = service.getfinancialIndicList();
            if (getUserVisibleHint()) {
                mStockPoolDetailFinancialAdapter.setMeiGuMessage(indicList);
            }
        } else if ("/whitelist/fdmtSearch".equals(action)){
            netCount++;
            // A negative errorCode still counts toward the three but leaves every cache unchanged.
            // A success fills the cache whose name matches getReportName, and an unknown name is
            // ignored.
            if (errorCode>=0){
                FdmtSearchProto.FdmtSearch  fdmtSearch = service.getFdmtSearchDetailList();
                if (STOCK_REQEST_IS.equals(fdmtSearch.getReportName())){
                    mISFdmtSearch = fdmtSearch;
                } else if (STOCK_REQEST_BS.equals(fdmtSearch.getReportName())){
                    mBSFdmtSearch = fdmtSearch;
                } else if (STOCK_REQEST_CF.equals(fdmtSearch.getReportName())){
                    mCFFdmtSearch = fdmtSearch;
                }
            }
            // Because the adapter receives all three at once, the IS, BS and CF responses can
            // arrive in any order, and only the third triggers the update, and only while the page
            // is visible.
            if (netCount>=3){
                if (getUserVisibleHint()) {
                    mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch, mBSFdmtSearch, mCFFdmtSearch);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String action, String error, String datasource, Throwable throwable) {
        // The base class handles the error first; only summary requests are counted here.
        super.onErrorResponse(action, error, datasource, throwable);
        if ("/whitelist/fdmtSearch".equals(action)){
            netCount++;
            // When the third counted response is an error, the adapter gets whichever reports are
            // set, and the no-data container is shown only when none is set.
            if (netCount>=3){
                mStockPoolDetailFinancialAdapter.setFdmtSearchMessage(mISFdmtSearch, mBSFdmtSearch, mCFFdmtSearch);
                if (mLvNoDataContainer!=null && mISFdmtSearch==null && mBSFdmtSearch==null && mCFFdmtSearch==null){
                    mLvNoDataContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        return new FinancialIndicBL();
    }
}
