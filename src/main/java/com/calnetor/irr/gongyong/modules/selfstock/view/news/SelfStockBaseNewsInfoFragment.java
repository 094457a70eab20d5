/*
 * Shows news for the stocks of the selected self-stock group in a paged, pull-to-refresh list, and
 * shows a status or add-stock view when there is nothing to list. When the group changes,
 * resetFragmentView joins the tickers into mtickers and resets paging, and subclasses then fetch,
 * parse and render. Refresh and load-more only adjust mPageNow and needClear before calling
 * fetchData. networkFinished and onErrorResponse then end the list's loading state and choose
 * between the list and the status view. Subclasses supply the service, the request, the parsing
 * into mNewsDataList and the adapter.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockPoolService;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.BaseSelfStockMainFragment;
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailInfoAdapter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SelfStockBaseNewsInfoFragment<T> extends BaseSelfStockMainFragment<CellBean, StringListHolder>
        implements  CListView.OnRefreshListener, CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack {

    /**
     * Page size sent with each request; mPageNow is 1-based and grows by one per load-more.
     */
    protected static final int PAGESIZE = 20;
    protected int mPageNow = 1;
    /**
     * Total item count reported by the server; isAllItemsLoaded compares it with the number of
     * items held.
     */
    protected int mCurMaxCount = 0;
    /**
     * Set by refresh or group reset and cleared only when a matching successful response arrives,
     * so the old items stay shown until new data replaces them.
     */
    private boolean needClear = false;
    protected List<T> mNewsDataList;
    protected StockDetailInfoAdapter mAdapter;
    private boolean isFirst;
    protected int mNewType = 0;


    @BindView(R.id.lv_list_view)
    protected CListView mLvListView;

    @BindView(R.id.stock_add)
    ImageButton mStockAdd;

    @BindView(R.id.ll_add_view)
    LinearLayout mLlAddView;

    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;

    protected void setNewType(int newType) {
        mNewType = newType;
    }

    /**
     * Comma-joined tickers of the current group, compared with operationType so that only matching
     * responses are applied.
     */
    protected String mtickers = "";

    protected abstract void compareNewsType();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // compareNewsType must run before init, because init calls initAdapter, which in
        // subclasses reads mNewType.
        compareNewsType();
        init();
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_self_stock_newsinfo;
    }

    @Override
    protected void onVisible(boolean userVisibleHint) {
        super.onVisible(userVisibleHint);
    }

    private void init() {
        // 添加lv的监听
        mLvListView.setRefreshEnable(true);
        mLvListView.setMoreEnable(true);
        mLvListView.setonRefreshListener(this);
        mLvListView.setMoreListener(this);
        mLvListView.setCListViewAllItemsLoadedCallBack(this);
        // The retry button on the status view reloads the current page without resetting the page
        // number.
        mNoInquiryContainer.setBtnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
                fetchData();
            }
        });
        // The list is created only once, so when the view is created again the adapter keeps the
        // items already loaded.
        if (mNewsDataList == null) {
            mNewsDataList = new ArrayList<T>();
        }
        initAdapter();
    }

    @Override
    public boolean isAllItemsLoaded() {
        // With total 45 and 40 items held this returns false and load-more stays active; after 45
        // items it is true. After a group reset mCurMaxCount is 0, so this is true until a
        // response sets the total.
        return mNewsDataList != null && mCurMaxCount <= mNewsDataList.size();
    }

    @Override
    public void onMore() {
        mPageNow = mPageNow + 1;
        fetchData();
    }

    @Override
    public void onRefresh() {
        // Only flags the clear; the list is emptied in networkFinished after a successful reply,
        // not here.
        needClear = true;
        mPageNow = 1;
        fetchData();
    }

    /**
     * 获取数据方法实现
     */
    protected abstract StockPoolService getService();

    /**
     * 网络请求方法
     */
    protected abstract void fetchData();

    /**
     * 数据填充
     */
    protected abstract void handleNetWorkData();

    /**
     * 适配器初始化
     */
    protected abstract void initAdapter();



    @Override
    public BaseBusinessProcess initService() {
        return getService();
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        hideWaitDialog();
        // Data is applied only when the code is non-negative and the response's operation type
        // equals the current ticker string; otherwise only the list and status-view state below is
        // updated.
        if (code >= 0) {
            if (operationType.equals(mtickers)) {
                if (needClear) {
                    mNewsDataList.clear();
                    needClear = false;
                }
                handleNetWorkData();
            }
        }
        // The views may already be unbound when a late response arrives, so every view access is
        // guarded.
        if (mLvListView != null) {
            mLvListView.onMoreComplete();
            mLvListView.onRefreshComplete();
        }
        if (mLvListView == null || mNoInquiryContainer == null) {
            // Views are already unbound; there is nothing to update.
        } else if (!GlobalUtil.checkListEmpty(mNewsDataList)) {
            mLvListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        } else {
            mLvListView.setVisibility(View.GONE);
            // An empty list after success shows "no info" with a refresh button, while a negative
            // code shows a failure state.
            if (code >= 0) {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_NO_INFO_WITH_FRESH);
            } else {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
            }
        }
    }

    @Override
    public void onErrorResponse(String operationType, String command, String className, Throwable error) {
        hideWaitDialog();
        // Rolls back the page increment from onMore so the next load-more asks for the same page
        // again; page 1 is never decremented.
        if (mPageNow > 1) {
            mPageNow--;
        }
        if (mLvListView != null) {
            mLvListView.onMoreComplete();
            mLvListView.onRefreshComplete();
        }

        if (mLvListView == null || mNoInquiryContainer == null) {
            // Views are already unbound; there is nothing to update.
        } else if (!GlobalUtil.checkListEmpty(mNewsDataList)) {
            mLvListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        } else {
            mLvListView.setVisibility(View.GONE);
            // Timeouts and unknown hosts are shown as a lost connection, and any other error as a
            // general failure.
            if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
            } else {//数据请求失败
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
            }
        }
        super.onErrorResponse(operationType, command, className, error);
    }

    @Override
    protected void resetFragmentView(StockGroupBean stockGroup, List<StocksBean> stocks) {
        // Resetting the total to 0 makes isAllItemsLoaded true until new data arrives, and
        // needClear drops the old group's news on the first successful reply.
        mtickers = "";
        mPageNow = 1;
        needClear = true;
        mCurMaxCount = 0;
        if (!GlobalUtil.checkListEmpty(stocks)) {
            for (int i = 0; i < stocks.size(); i++) {
                StocksBean bean = stocks.get(i);
                // Stocks with tickers "600000" and "000001" give mtickers "600000,000001", with no
                // comma after the last one.
                mtickers = mtickers + bean.ticker;
                if (i != stocks.size() - 1) {
                    mtickers = mtickers + ",";
                }
            }
            mLlAddView.setVisibility(View.GONE);
            // The wait dialog is shown only while the adapter is empty; otherwise the old items
            // stay visible during the load.
            if (mAdapter != null && mAdapter.getList().size() <= 0) {
                showWaitDialog();
            }
            fetchData();
        } else {
            // A group with no stocks empties the list at once and shows the add-stock view instead
            // of making a request.
            mNewsDataList.clear();
            mAdapter.notifyDataSetChanged();
            mLvListView.setVisibility(View.GONE);
            mLlAddView.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.stock_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stock_add:
                jumpStockSearch();
                break;

            default:
                break;
        }
    }

    private void jumpStockSearch() {
        RouteHelper.launch("/home/stock/search");
        HashMap<String, String> map = new HashMap<>();
        map.put(getString(com.calnetor.irr.gongyong.R.string.tab_title_company), "1");
        UmengAnalyticsHelper.sendUmengKeyValueEventV2(mContext, UmengAnalyticsHelper.UmengAnalyticsType.V2INFORMATION_GOSEARCH, map);
    }
}
