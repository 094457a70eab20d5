/*
 * Shows a paged announcement list for one stock. init reads the ticker and stock name from the
 * intent, sets up the title and list, and requests page 1. Pull-to-refresh resets to page 1 and
 * marks the list for clearing, load-more asks for the next page, and networkFinished appends each
 * page to one accumulated list. The server's total count decides when load-more stops. A failed
 * request steps the page number back so the same page can be asked for again.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;
import com.calnetor.irr.gongyong.modules.stock.view.page.StockDetailAnnounceAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/stock/detail/announcement/list")
public class StockDetailAnnounceActivity extends BaseActivity implements CListView.OnRefreshListener, CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack {

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.fundCardList)
    CListView mListView;

    /**
     * Created on the first successful response; a fresh activity has none when init runs.
     */
    private StockDetailAnnounceAdapter mAdapter;
    private InformationManager mInformationManager;
    private InformationService mService;
    /**
     * All announcements loaded so far across pages, in arrival order; null until the first
     * successful response.
     */
    private List<AnnouncementProto.Announcement> mNewsDataList;
    private static final int PAGESIZE = 20;

    /**
     * Page numbers start at 1. onMore advances this before requesting unless a refresh is still
     * pending, and onErrorResponse steps
     * it back so the failed page is asked for again.
     */
    private int mPageNow = 1;
    /**
     * Total number of announcements reported by the last successful response; compared with the
     * list size to stop load-more.
     */
    private int mCurMaxCount = 0;
    /**
     * Ticker sent with every request; stays "" when the intent has no tickerCode extra.
     */
    private String mticker = "";

    /**
     * Creates the manager on first use and reuses it for all later requests.
     */
    private InformationManager getInformationManager() {
        if (mInformationManager == null) {
            mInformationManager = new InformationManager();
        }
        return mInformationManager;
    }

    private String mStockName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_stock_detail_infonews);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (getIntent() != null) {
            // When the extra is missing, getStringExtra returns null, and the title concatenation
            // then shows the text "null".
            mStockName = getIntent().getStringExtra("bundle_ticker_name");
        }
        // 初始化标题
        String title = getString(com.calnetor.irr.gongyong.R.string.announcement);
        mTitleBar.setTitleText(mStockName + "-" + title);
        mTitleBar.setLeftButtonClickListener(v -> StockDetailAnnounceActivity.this.finish());

        // 添加ListView
        mListView.setRefreshEnable(true);
        mListView.setMoreEnable(true);
        mListView.setonRefreshListener(StockDetailAnnounceActivity.this);
        mListView.setMoreListener(StockDetailAnnounceActivity.this);
        mListView.setCListViewAllItemsLoadedCallBack(StockDetailAnnounceActivity.this);
        // On a fresh activity this branch is skipped, so the adapter is attached in
        // networkFinished.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }
        String ticker = getIntent().getStringExtra("tickerCode");
        if (ticker != null) {
            mticker = ticker;
        }
        // First request: page 1 with 20 items and the ticker, with every other filter empty; the
        // activity itself fills the last three arguments.
        getInformationManager().sendGetAnnouncementListRequest(mPageNow, PAGESIZE, "", "", mticker, "", "", "", "", StockDetailAnnounceActivity.this, this, StockDetailAnnounceActivity.this);
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {

    }

    /**
     * Set by onRefresh and reset by the first successful response after it, which clears the list
     * before appending. While it is true, onMore keeps the page at 1, so a load-more during a
     * pending refresh asks for page 1 again.
     */
    private boolean needClear = false;

    @Override
    public boolean isAllItemsLoaded() {
        // Stays false until data has arrived. Example: total 45 with 40 items loaded gives false;
        // after the next page brings 5 more, 45 <= 45 gives true.
        return mNewsDataList != null && mCurMaxCount <= mNewsDataList.size();
    }

    @Override
    public void onMore() {
        if (!needClear) {
            // Example: after page 2 has loaded, this makes the request ask for page 3.
            mPageNow++;
        }
        getInformationManager().sendGetAnnouncementListRequest(mPageNow, PAGESIZE, "", "", mticker, "", "", "", "", StockDetailAnnounceActivity.this, this, StockDetailAnnounceActivity.this);
    }

    @Override
    public void onRefresh() {
        needClear = true;
        // Refresh always restarts from the first page; the old items stay visible until the
        // response arrives.
        mPageNow = 1;
        getInformationManager().sendGetAnnouncementListRequest(mPageNow, PAGESIZE, "", "", mticker, "", "", "", "", StockDetailAnnounceActivity.this, this, StockDetailAnnounceActivity.this);
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new InformationService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String action, BaseBusinessProcess business, int status, String extra) {
        // A negative status skips the data handling, but the list's loading indicators are still
        // stopped below.
        if (status >= 0) {
            if ("/whitelist/announcements".equals(action)) {
                // The total is re-read on every page so the stop condition follows the server's
                // latest count.
                mCurMaxCount = mService.getAnnouncementPage().getTotal();
                if (mAdapter == null) {
                    mAdapter = new StockDetailAnnounceAdapter(this);
                    mListView.setAdapter(mAdapter);
                }
                if (mNewsDataList == null) {
                    mNewsDataList = new ArrayList<>();
                }
                // Clearing happens only after a successful response, so a failed refresh keeps the
                // old items on screen.
                if (needClear) {
                    mNewsDataList.clear();
                    needClear = false;
                }
                List<AnnouncementProto.Announcement> thisDataList = mService.getAnnouncementPage().getListList();
                // Appends the page without checking for items that are already in the list.
                for (AnnouncementProto.Announcement bean : thisDataList) mNewsDataList.add(bean);
                // The same accumulated list is handed to the adapter after every page.
                mAdapter.setList(mNewsDataList);
                hideWaitDialog();
            }
        }
        // Both completions run for any status, so whichever indicator was active stops.
        if (mListView != null) {
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void onErrorResponse(String url, String errorMessage, String jsonErrorMessage, Throwable e) {
        mListView.onMoreComplete();
        // The page never drops below 1. Example: a failed request for page 3 leaves mPageNow at 2,
        // and the next onMore asks for page 3 again.
        if (mPageNow > 1) {
            mPageNow--;
        }
        if (mListView != null) {
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
        }
        // Error handling shared with the base activity runs after the list state is restored.
        super.onErrorResponse(url, errorMessage, jsonErrorMessage, e);
    }

}
