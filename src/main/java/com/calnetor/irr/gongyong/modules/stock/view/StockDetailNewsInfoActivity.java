/*
 * Shows a paged, pull-to-refresh list of articles for one stock, with the kind taken from the
 * intent extra "bundle_info_type" (1 gives the announcement title, 2 the research report title,
 * anything else the news title). init reads the extras, wires the list's refresh, load-more and
 * all-loaded callbacks to this activity, and requests page 1. Each successful reply reaches
 * networkFinished, which turns the proto items into InformationBean rows, appends them to
 * mNewsDataList and hands that list to the adapter. onRefresh, onMore and onErrorResponse move
 * mPageNow and the needClear flag, which decides whether the next reply replaces or extends the
 * rows.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.bdb.rrp.common.pb.bean.InformationProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailInfoAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/stock/detail/news/info")
public class StockDetailNewsInfoActivity extends BaseActivity implements CListView.OnRefreshListener,
        CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack {

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.fundCardList)
    CListView mListView;

    private StockPoolForDetailsService mService;
    private StockDetailManager mRequestManager;
    private StockDetailInfoAdapter mAdapter;

    /**
     * Rows asked for per request; together with the server total in mCurMaxCount this sets how
     * many pages load, e.g. a total of 45 needs pages 1, 2 and 3.
     */
    private final static int PAGESIZE = 20;
    /**
     * One-based page number sent with every request.
     */
    private int mPageNow = 1;
    /**
     * Total row count reported by the service on the last successful reply; only isAllItemsLoaded
     * reads it.
     */
    private int mCurMaxCount = 0;
    private int mNewType = 0;
    private String mticker = "";
    private List<InformationBean> mNewsDataList;
    /**
     * Set by onRefresh and cleared by the next successful reply, which then replaces the rows
     * instead of appending to them.
     */
    private boolean needClear = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_stock_detail_infonews);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Without an intent the manager is never created, so the request below is skipped and the
        // screen stays empty.
        if (null != getIntent()) {
            mNewType = getIntent().getIntExtra("bundle_info_type", 0);
            String stockName = getIntent().getStringExtra("bundle_ticker_name");
            String title = getString(com.calnetor.irr.gongyong.R.string.news);

            if (mNewType == 1) {
                title = getString(com.calnetor.irr.gongyong.R.string.announcement);
            } else if (mNewType == 2) {
                title = getString(com.calnetor.irr.gongyong.R.string.research_report);
            }
            mTitleBar.setTitleText(stockName + "-" + title);

            mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mRequestManager = new StockDetailManager();
            mListView.setRefreshEnable(true);
            mListView.setMoreEnable(true);
            mListView.setonRefreshListener(StockDetailNewsInfoActivity.this);
            mListView.setMoreListener(StockDetailNewsInfoActivity.this);
            mListView.setCListViewAllItemsLoadedCallBack(StockDetailNewsInfoActivity.this);
            // The adapter is normally still null here; networkFinished creates and attaches it on
            // the first successful reply.
            if (mAdapter != null) mListView.setAdapter(mAdapter);

            String ticker = getIntent().getStringExtra("tickerCode");
            // A missing "tickerCode" extra leaves mticker as the empty string, which is still sent
            // with the request.
            if (null != ticker) {
                mticker = ticker;
            }
        }

        if (null != mRequestManager) {
            // The type goes out as its decimal string, so 2 is sent as "2"; this first call asks
            // for page 1.
            mRequestManager.stockArticleRequest(StockDetailNewsInfoActivity.this, mNewType + "", mticker, mPageNow, PAGESIZE, StockDetailNewsInfoActivity.this, StockDetailNewsInfoActivity.this);
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    //list滚动的回调
    @Override
    public boolean isAllItemsLoaded() {
        if (mNewsDataList != null) {
            // Before any reply the list is null and more rows may be loaded. With a total of 45,
            // the list holds 40 after page 2, so 45 <= 40 is false and onMore may fire; after page
            // 3 it holds 45 and loading stops.
            return mCurMaxCount <= mNewsDataList.size();
        }
        return false;
    }

    @Override
    public void onMore() {
        // The page is advanced before the request, unless a refresh is still pending or failed:
        // then page 1 is asked again, as its reply replaces the rows. onErrorResponse steps it
        // back so a retry asks for the same page.
        if (!needClear) {
            mPageNow += 1;
        }
        if (null != mRequestManager) {
            mRequestManager.stockArticleRequest(StockDetailNewsInfoActivity.this, mNewType + "", mticker, mPageNow, PAGESIZE, StockDetailNewsInfoActivity.this, StockDetailNewsInfoActivity.this);
        }
    }

    @Override
    public void onRefresh() {
        // The rows are not cleared here, so the old list stays visible until page 1 comes back and
        // networkFinished clears it.
        needClear = true;
        mPageNow = 1;
        if (null != mRequestManager) {
            mRequestManager.stockArticleRequest(StockDetailNewsInfoActivity.this, mNewType + "", mticker, mPageNow, PAGESIZE, StockDetailNewsInfoActivity.this, StockDetailNewsInfoActivity.this);
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        if (null == mService) {
            mService = new StockPoolForDetailsService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // A negative code counts as failure and replies of other operations are ignored, but the
        // list's loading indicators below are stopped for every reply.
        if (code >= 0 && operationType.contains("/whitelist/stock/article")) {
            mCurMaxCount = mService.getCount();
            if (null == mAdapter) {
                mAdapter = new StockDetailInfoAdapter(StockDetailNewsInfoActivity.this, mNewType);
                mListView.setAdapter(mAdapter);
            }

            if (null == mNewsDataList) {
                mNewsDataList = new ArrayList<>();
            }
            // Clearing only on a successful reply keeps the old rows on screen when a refresh
            // fails.
            if (needClear) {
                mNewsDataList.clear();
                needClear = false;
            }
            List<InformationProto.InformationList.Information> list = mService.getInformationList();
            InformationProto.InformationList.Information information;
            InformationBean baanBean;
            for (int i = 0; i < list.size(); i++) {
                information = list.get(i);
                baanBean = new InformationBean();
                baanBean.setImageUrl(information.getImageUrl());
                baanBean.setInfoType(information.getInfoType());
                baanBean.setPublishTime(information.getPublishTimestamp());
                baanBean.setReadCount(information.getReadCount());
                baanBean.setTitle(information.getTitle());
                baanBean.setStockCode(information.getTickerCount());
                baanBean.setSource(information.getSource());
                // The numeric id is stored as its decimal string.
                baanBean.setInfoId(information.getInfoId() + "");
                mNewsDataList.add(baanBean);
            }

            // The adapter receives the same list instance each time, so it holds every row loaded
            // so far.
            mAdapter.setList(mNewsDataList);
            hideWaitDialog();
        }

        if (null != mListView) {
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        mListView.onMoreComplete();
        // The page never goes below 1, so a failed first page or refresh asks for page 1 again.
        if (mPageNow > 1) mPageNow -= 1;
        if (null != mListView) {
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
        }
        // The base class handles the error itself once the list's indicators are stopped.
        super.onErrorResponse(operationType, error, tag, throwable);
    }
}
