/*
 * Shows the latest announcements for the current stock ticker in a list, requesting page 1 with
 * five items when the tab becomes visible and rendering the reply in networkFinished. Each request
 * records mRequestTicker first. A reply is dropped if the call failed, the fragment is detached,
 * or the ticker has changed since. When the server's total exceeds five, a footer button is added
 * whose click opens the full announcement list screen for the same ticker. resetView clears the
 * list, counters and footer so the page can be reloaded.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StockDetailAnnounceFragment extends StockDetailBaseFragment implements CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack, View.OnClickListener, CListViewScrollView.IChildListView {

    @BindView(R.id.fundCardList)
    CListView mListView;
    @BindView(R.id.tv_data_load)
    TextView mTvDataLoad;
    @BindView(R.id.tv_noData)
    TextView mTvNoData;
    @BindView(R.id.lv_noDataContainer)
    LinearLayout mLvNoDataContainer;

    /**
     * Announcements currently held; handed to the adapter and checked by isAllItemsLoaded and
     * startRequest to tell whether anything has been loaded yet.
     */
    private List<AnnouncementProto.Announcement> mNewsDataList;
    private StockDetailAnnounceAdapter mAdapter;
    private InformationService mService;
    private InformationManager mInformationManager;
    /**
     * 1-based page index sent with each request; onMore increments it and onErrorResponse steps it
     * back.
     */
    private int mPageNow = 1;
    /**
     * Footer holding the show-more button; inflated once, on the first reply whose total exceeds
     * five, and after that only shown or hidden.
     */
    private ViewGroup mShowMore;
    /**
     * Total announcement count reported by the server for the ticker, 0 until a reply arrives.
     */
    private int mCurMaxCount = 0;
    protected int mNewType = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initEvent();
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fund_cards_fragment;
    }

    private void init() {
        // Both pull-to-refresh and load-more start switched off for this list.
        mListView.setRefreshEnable(false);
        mListView.setMoreEnable(false);
    }

    private void initEvent() {
        mListView.setMoreListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);
    }

    @Override
    public void resetView(boolean needRequest) {
        // Empties the adapter's list in place and redraws, so the previous stock's announcements
        // disappear before a new reply arrives.
        if (mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mShowMore != null) {
            mShowMore.setVisibility(View.GONE);
        }
        if (mLvNoDataContainer != null) {
            mLvNoDataContainer.setVisibility(View.GONE);
        }
        if (mTvDataLoad != null) {
            mTvDataLoad.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
        // With the total back at 0, isAllItemsLoaded returns true while the list exists, since 0
        // never exceeds its size.
        mPageNow = 1;
        mCurMaxCount = 0;
        if (needRequest) {
            startRequest(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the full announcement list screen, passing ticker and stock name, then records an
        // analytics click event.
        ARouter.getInstance().build("/home/stock/detail/announcement/list").withString("tickerCode", getTicker()).withString("bundle_ticker_name", getStockName())
                .navigation();
        UmengAnalyticsHelper.sendUmengCountEventV3(getActivity(), UmengAnalyticsHelper.UmengAnalyticsType.kV3StockDetailAnnouceMoreClick);
    }

    @Override
    public boolean isAllItemsLoaded() {
        // For example, a total of 3 with 3 items held returns true, and a total of 12 with 5 held
        // returns false; before the first reply creates the list it returns false.
        return mNewsDataList != null && mCurMaxCount <= mNewsDataList.size();
    }

    @Override
    public void onMore() {
        // Records the ticker along with the page step so networkFinished can reject replies meant
        // for another stock.
        mPageNow++;
        mRequestTicker = getTicker();
        getInformationManager().stockDetailAnnouncementListRequest(mPageNow, 5, getTicker(), "", "", "", "", this, this, this);
    }

    @Override
    protected void onVisible(boolean userVisibleHint) {
        if (userVisibleHint) {
            // Each time the tab becomes visible a load is attempted, and the fragment registers
            // with the shared scroll view so that view can call isScrolled.
            startRequest(true);
            if (mScrollView != null) {
                mScrollView.setListView(this);
            }
        }
        super.onVisible(userVisibleHint);
    }

    @Override
    public boolean isScrolled() {
        return mListView.getClistViewScrollY() > 0;
    }

    private InformationManager getInformationManager() {
        // Created lazily and only while the fragment is attached; if it is detached and none was
        // created, this returns null.
        if (mInformationManager == null && isAdded()) {
            mInformationManager = new InformationManager();
        }
        return mInformationManager;
    }

    private void startRequest(boolean needLoading) {
        if (getRequestManager() != null) {
            // Requests only while the inherited isFirstRequest flag is set and nothing is loaded;
            // the flag is cleared afterwards even when no request went out.
            if (isFirstRequest && (mNewsDataList == null || mNewsDataList.isEmpty())) {
                if (needLoading) {
                    mTvDataLoad.setVisibility(View.VISIBLE);
                }
                mRequestTicker = getTicker();
                getInformationManager().stockDetailAnnouncementListRequest(mPageNow, 5, getTicker(), "", "", "", "", this, this, this);
            }
        }
        isFirstRequest = false;
    }

    @Override
    public BaseBusinessProcess initService() {
        // One service instance reused for all requests; networkFinished reads the announcement
        // page from this same object.
        if (mService == null) {
            mService = new InformationService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        mTvDataLoad.setVisibility(View.GONE);
        // Failed codes, a detached fragment or a reply for another ticker end here, but
        // onMoreComplete still runs to close the list's loading state.
        if (code < 0 || !isAdded() || !mRequestTicker.equals(getTicker())) {
            if (mListView != null) {
                mListView.onMoreComplete();
            }
            return;
        }

        // Only the announcement endpoint for this ticker is processed; any other operation falls
        // through to onMoreComplete.
        if (operationType.contains("/whitelist/announcements") && operationType.contains(getTicker())) {
            mCurMaxCount = mService.getAnnouncementPage().getTotal();
            if (mAdapter == null) {
                mAdapter = new StockDetailAnnounceAdapter(getActivity());
                mListView.setAdapter(mAdapter);
            }

            if (mNewsDataList == null) {
                mNewsDataList = new ArrayList<>();
            }

            // Replaces the held items with this page; an empty page leaves whatever was already
            // held in place.
            if (mService.getAnnouncementPage().getListList().size() > 0) {
                mNewsDataList.clear();
                for (AnnouncementProto.Announcement bean : mService.getAnnouncementPage().getListList()) {
                    mNewsDataList.add(bean);
                }
            }

            mAdapter.setList(mNewsDataList);
            mLvNoDataContainer.setVisibility(mNewsDataList.isEmpty() ? View.VISIBLE : View.GONE);
            mListView.setVisibility(mNewsDataList.isEmpty() ? View.GONE : View.VISIBLE);

            if (mLvNoDataContainer.getVisibility() == View.VISIBLE) {
                mTvNoData.setText(String.format(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.no_inquiry_attantion_4), BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.announcement)));
                if (mShowMore != null) {
                    mShowMore.setVisibility(View.GONE);
                }
            } else {
                // The footer appears only when more than the five items per page exist: a total of
                // 12 shows it, a total of 5 hides it.
                if (mCurMaxCount > 5) {
                    if (mShowMore == null) {
                        mShowMore = (ViewGroup) View.inflate(getActivity(), com.calnetor.irr.gongyong.R.layout.view_stock_detail_news_list_bottom_btn, null);
                        // Added with no data and not selectable; the listener goes on its first
                        // child, and this fragment's onClick handles the tap.
                        mListView.addFooterView(mShowMore, null, false);
                        View v = mShowMore.getChildAt(0);
                        v.setOnClickListener(this);
                    } else {
                        mShowMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mShowMore != null) {
                        mShowMore.setVisibility(View.GONE);
                    }
                }

            }
            hideWaitDialog();
        }
        if (mListView != null) {
            mListView.onMoreComplete();
        }

    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        mListView.onMoreComplete();
        mTvDataLoad.setVisibility(View.GONE);
        mLvNoDataContainer.setVisibility(View.VISIBLE);
        // Rolls back the increment from onMore so a retry asks for the same page; page 1 is never
        // lowered.
        if (mPageNow > 1) {
            mPageNow--;
        }
        super.onErrorResponse(operationType, error, tag, throwable);
    }

}
