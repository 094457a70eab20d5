/*
 * Shows a stock's articles of one kind, chosen by mNewType, as a short list inside a stock detail
 * page, and links to the full list. Becoming visible or being reset calls startRequest, which asks
 * the request manager for page mPageNow with 5 items. networkFinished then fills mNewsDataList,
 * hands it to the adapter, and switches between the list, the no-data text and a show-more footer.
 * mRequestTicker records the ticker a request was sent for, so a reply for an older ticker is
 * dropped. onErrorResponse undoes the page step taken by onMore.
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
import com.calnetor.bdb.rrp.common.pb.bean.InformationProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own more-listener, its own all-loaded callback and the click handler of its
 * footer, and as the child list that the enclosing scroll view asks about scrolling.
 */
public class StockDetailNewFragment extends StockDetailBaseFragment implements CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack, View.OnClickListener, CListViewScrollView.IChildListView {

    @BindView(R.id.fundCardList)
    CListView mListView;
    @BindView(R.id.tv_noData)
    TextView mTvNoData;
    @BindView(R.id.lv_noDataContainer)
    LinearLayout mLvNoDataContainer;
    @BindView(R.id.tv_data_load)
    TextView mTvDataLoad;

    /**
     * Footer holding the show-more button. It stays null until a reply reports more than 5 items,
     * is then added once, and afterwards is only shown or hidden.
     */
    private ViewGroup mShowMore;
    private StockDetailInfoAdapter mAdapter;
    private List<InformationBean> mNewsDataList;

    /**
     * One-based page number sent with each request. onMore raises it and onErrorResponse lowers it
     * again, never below 1.
     */
    private int mPageNow = 1;
    /**
     * Total item count from the last accepted reply; it is 0 until then and again after resetView.
     */
    private int mCurMaxCount = 0;
    //0 资讯  1 公告  2 研报
    int mNewType = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        init();
        initEvent();
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fund_cards_fragment;
    }

    void init() {
        mListView.setRefreshEnable(false);
        mListView.setMoreEnable(false);
    }

    private void initEvent() {
        mListView.setMoreListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);
    }

    /**
     * Opens the full list for the same type and stock, passing the type, ticker and stock name as
     * route extras.
     */
    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/stock/detail/news/info").
                withInt("bundle_info_type", mNewType).
                withString("tickerCode", getTicker()).
                withString("bundle_ticker_name", getStockName()).
                navigation();

        // An analytics count is sent only for types 0 and 2; type 1 navigates without one.
        if(mNewType == 0){
            //资讯
            UmengAnalyticsHelper.sendUmengCountEventV3(getActivity(),
                    UmengAnalyticsHelper.UmengAnalyticsType.kV3StockDetailNewsMoreClick);
        }else if(mNewType == 2){
            //研报
            UmengAnalyticsHelper.sendUmengCountEventV3(getActivity(),
                    UmengAnalyticsHelper.UmengAnalyticsType.kV3StockDetailYanBaoMoreClick);
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // False while no reply has created the list. Otherwise it is true once the list holds at
        // least the reported total: a total of 12 with 5 items gives false, and a total of 4 with
        // 4 items gives true.
        return mNewsDataList != null && mCurMaxCount <= mNewsDataList.size();
    }

    @Override
    public void onMore() {
        // The page is advanced before sending; onErrorResponse rolls it back if the request fails.
        ++mPageNow;
        if (getRequestManager() != null) {
            mRequestTicker = getTicker();
            getRequestManager().stockArticleRequest(this, mNewType + "", getTicker(), mPageNow, 5, this, this);
        }
    }

    @Override
    protected void onVisible(boolean currentVisibleState) {
        // Requests with the loading text shown, and registers this fragment with the scroll view
        // so the scroll view can consult isScrolled. Both happen before the base class handles the
        // visibility change.
        if (currentVisibleState) {
            startRequest(true);
            if (mScrollView != null) {
                mScrollView.setListView(this);
            }
        }
        super.onVisible(currentVisibleState);
    }

    @Override
    public boolean isScrolled() {
        // Only a positive offset counts, so a list resting at its top reports not scrolled.
        return mListView.getClistViewScrollY() > 0;
    }

    @Override
    public void resetView(boolean isLazyLoad) {
        // Empties the list in place; it is the same instance the adapter was given, so the adapter
        // redraws with no rows.
        if (mAdapter != null && mNewsDataList != null) {
            mNewsDataList.clear();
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

        // Paging restarts at page 1 and the total is forgotten, so isAllItemsLoaded stays false
        // until the next accepted reply.
        mPageNow = 1;
        mCurMaxCount = 0;
        if (isLazyLoad) {
            startRequest(true);
        }
    }

    private void startRequest(boolean hasEmptyView) {
        if (getRequestManager() != null) {
            // Sends only while isFirstRequest is set and no items are held; hasEmptyView only
            // controls whether the loading text appears.
            if (isFirstRequest && (mNewsDataList == null || mNewsDataList.isEmpty())) {
                if (hasEmptyView) {
                    mTvDataLoad.setVisibility(View.VISIBLE);
                }
                mRequestTicker = getTicker();
                getRequestManager().stockArticleRequest(this, mNewType + "", getTicker(), mPageNow, 5, this, this);
            }
        }
        // The flag is cleared even when nothing was sent, so later calls do nothing until it is
        // set again.
        isFirstRequest = false;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess businessProcess, int errCode, String requestId) {
        hideWaitDialog();
        mTvDataLoad.setVisibility(View.GONE);
        // A reply is applied only if it succeeded, the fragment is still attached, the ticker is
        // unchanged since the request, and the operation type names both the article path and this
        // ticker. Any other reply only ends the loading state.
        if (errCode >= 0 && isAdded() && mRequestTicker.equals(getTicker())
                && operationType.contains("/whitelist/stock/article")
                && operationType.contains(getTicker())) {
            // This total decides whether the footer shows below and feeds isAllItemsLoaded.
            mCurMaxCount = getService().getCount();
            // The adapter and the list are created on the first accepted reply and reused
            // afterwards.
            if(mAdapter == null){
                mAdapter = new StockDetailInfoAdapter(getActivity(),mNewType);
                mListView.setAdapter(mAdapter);
            }
            if(mNewsDataList == null){
                mNewsDataList = new ArrayList<>();
            }
            // The list is replaced only when the reply has items; an empty reply keeps what is
            // held, which after resetView is nothing.
            if (getService().getInformationList() != null && getService().getInformationList().size() > 0) {
                mNewsDataList.clear();
                for (InformationProto.InformationList.Information information : getService().getInformationList()) {
                    InformationBean baanBean = new InformationBean();
                    baanBean.setImageUrl(information.getImageUrl());
                    baanBean.setInfoType(mNewType);
                    baanBean.setPublishTime(information.getPublishTimestamp());
                    baanBean.setReadCount(information.getReadCount());
                    baanBean.setTitle(information.getTitle());
                    baanBean.setStockCode(information.getTickerCount());
                    baanBean.setSource(information.getSource());
                    baanBean.setInfoId(information.getInfoId()+"");
                    mNewsDataList.add(baanBean);

                }
            }
            mAdapter.setList(mNewsDataList);
            // An empty list shows the no-data container instead of the list, and the message fills
            // the shared format string with the name of the current type.
            mLvNoDataContainer.setVisibility(mNewsDataList.isEmpty() ? View.VISIBLE : View.GONE);
            mListView.setVisibility(mNewsDataList.isEmpty() ? View.GONE : View.VISIBLE);
            if (mLvNoDataContainer.getVisibility() == View.VISIBLE) {
                if(mNewType == 0){
                    mTvNoData.setText(String.format(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.no_inquiry_attantion_4), BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.news)));
                }else if(mNewType == 1){
                    mTvNoData.setText(String.format(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.no_inquiry_attantion_4), BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.announcement)));
                }else if(mNewType == 2){
                    mTvNoData.setText(String.format(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.no_inquiry_attantion_4), BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.research_report)));
                }
                if (mShowMore != null) {
                    mShowMore.setVisibility(View.GONE);
                }
            } else if (mCurMaxCount > 5) {
                // With the list shown and a total above 5, such as 12, the footer is needed. The
                // first time, it is inflated, added as a non-selectable footer and its first child
                // is wired to onClick; later it is only made visible. A total of 5 or less hides
                // it.
                if (mShowMore == null) {
                    mShowMore = (ViewGroup) View.inflate(getActivity(), com.calnetor.irr.gongyong.R.layout.view_stock_detail_news_list_bottom_btn, null);
                    mListView.addFooterView(mShowMore, null, false);
                    mShowMore.getChildAt(0).setOnClickListener(this);
                } else {
                    mShowMore.setVisibility(View.VISIBLE);
                }
            } else if (mShowMore != null) {
                mShowMore.setVisibility(View.GONE);
            }
            hideWaitDialog();
        }

        // Runs whatever the outcome, so the list always leaves its loading-more state.
        if (mListView != null) {
            mListView.onMoreComplete();
        }
    }

    @Override
    public void onErrorResponse(String operationType, String errorMessage, String requestId, Throwable cause) {
        hideWaitDialog();
        mTvDataLoad.setVisibility(View.GONE);
        // Every failure shows the no-data container without setting its text.
        mLvNoDataContainer.setVisibility(View.VISIBLE);
        mListView.onMoreComplete();
        // Undoes the page step of a failed onMore so the next attempt asks for the same page; page
        // 1 stays 1.
        if (mPageNow > 1){
            --mPageNow;
        }
        super.onErrorResponse(operationType, errorMessage, requestId, cause);
    }
}
