/*
 * Shows live detail for one stock: a title bar, an info view, a market pager and a details pager
 * inside a pull-to-refresh scroll view, plus two floating panels that echo chart values while a
 * chart is pressed. The ticker arrives through setTickerDatas or is already set when init runs,
 * and startFirstRequest then schedules two stockTickerRequest calls one second later. Replies come
 * back to networkFinished, which reads them from the shared mService, stores them and redraws the
 * views. While resumed, an HqTime timer calls onAlarmClock, which polls again during market hours,
 * with mIsOnRequest keeping polls from overlapping. Scroll position decides whether the title
 * subtitle shows trading state or a price summary.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.HqTime;
import com.calnetor.baseapp.view.ParentViewPage;
import com.calnetor.bdb.rrp.common.pb.bean.RelationMapProto;
import com.calnetor.bdb.rrp.common.pb.bean.StockStreamlineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseAppCompatActivity;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.comm.view.CPullToRefreshScrollView;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.guide.ESimpleGuideType;
import com.calnetor.irr.gongyong.modules.guide.SimpleGuideManager;
import com.calnetor.irr.gongyong.modules.guide.handler.BubbleGuideHandler;
import com.calnetor.irr.gongyong.modules.relationmap.RelationMapRequestManager;
import com.calnetor.irr.gongyong.modules.relationmap.search.ownership.OwnershipModel;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;
import com.calnetor.irr.gongyong.modules.stock.model.bean.KLineDataBean;
import com.calnetor.irr.gongyong.modules.stock.view.charts.ICallback;
import com.calnetor.irr.gongyong.modules.stock.view.charts.floatview.EFloatViewType;
import com.calnetor.irr.gongyong.modules.stock.view.market.StockDetailsMarketPageAdapter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class StockDetailPageRealFragment extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener,
        View.OnClickListener, HqTime.OnListener, ICallback,CListViewScrollView.IOnClistViewScrollViewScrollChanged,CPullToRefreshScrollView.OnRefreshListener  {

    /**
     * Views injected by ButterKnife from the layout returned by getLayoutId. They are null until
     * binding, which is why several methods check mTitleBar or mSvScrollView before using them.
     */
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.sdv_stock_detail_info)
    StockDetailsInformationView mSdvStockDetailInfo;
    @BindView(R.id.marketTabLayout)
    DYTabLayout mMarketTabLayout;
    @BindView(R.id.vp_market)
    ViewPager mVpMarket;
    @BindView(R.id.relativeTabLayout)
    DYTabLayout mRelativeTabLayout;
    @BindView(R.id.vp_details)
    ViewPager mVpDetails;
    @BindView(R.id.sv_scrollview_container)
    CPullToRefreshScrollView mSvScrollView;
    /**
     * Panel for time-line chart values, shown when updateFloatView receives type 1 and filled by
     * updateFloatViewData.
     */
    @BindView(R.id.ll_time_line_float_view)
    LinearLayout mLlTimeLineFloatView;
    @BindView(R.id.tv_time_line_price)
    TextView mTvTimeLinePrice;
    @BindView(R.id.tv_time_line_change)
    TextView mTvTimeLineChange;
    @BindView(R.id.tv_time_line_changePac)
    TextView mTvTimeLineChangePac;
    @BindView(R.id.tv_time_line_chengjiao)
    TextView mTvTimeLineChengjiao;
    /**
     * Panel for K-line chart values, shown for type 2, with the day's open, close, high, low,
     * volume, amplitude and change.
     */
    @BindView(R.id.ll_float_view)
    LinearLayout mLlFloatView;
    @BindView(R.id.tv_curr_time)
    TextView mTvCurrTime;
    @BindView(R.id.tv_change_pac)
    TextView mTvChangePac;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.tv_close_price)
    TextView mTvClosePrice;
    @BindView(R.id.tv_zhenfu)
    TextView mTvZhenfu;
    @BindView(R.id.tv_lowest_price)
    TextView mTvLowestPrice;
    @BindView(R.id.tv_chengjiao)
    TextView mTvChengjiao;
    @BindView(R.id.tv_highest_price)
    TextView mTvHighestPrice;
    @BindView(R.id.tv_open_price)
    TextView mTvOpenPrice;
    @BindView(R.id.ll_stock_detial_contianer)
    LinearLayout llStockDetialContainer;

    /**
     * Both adapters are built once in init, and only when mTickerBean is already set;
     * setTickerDatas later resets them in place rather than rebuilding them.
     */
    private StockDetailsPageAdapter mDetailPageAdapter;
    private StockDetailsMarketPageAdapter mDetailMarketPageAdapter;

    /**
     * Latest base info, replaced in networkFinished; its getIsMargin flag controls the title icon
     * and whether tapping the title opens the financing page.
     */
    private StockStreamlineInfoProto.StockStreamlineInfo mStockStreamlineInfo;
    /**
     * Latest snapshot list; only entry 0 is ever read, and refreshTickerMarketView uses it only
     * when its ticker matches mTickerBean.
     */
    public TickRTSnapshotProto.TickRTSnapshotList mTickRTSnapshotList;

    /**
     * Built lazily and shared, so one animation object runs on both title buttons at once.
     */
    private AlphaAnimation mHideAnimation = null;
    private AlphaAnimation mShowAnimation = null;

    private StocksBean mTickerBean;
    /**
     * Set when onAlarmClock sends a poll. Cleared by a ticker reply or by any error, so at most
     * one timer poll is in flight.
     */
    private boolean mIsOnRequest = false;
    /**
     * Upward shift applied to the title texts in onGlobalLayout; zero until that first layout
     * pass.
     */
    private int mTitlePosAdjust;

    private HqTime mHqTime;
    private RelationMapRequestManager mRelationMapRequestManager;

    /**
     * Created lazily by getRequestManager and shared with both pager adapters, so every request
     * for this page goes through one manager.
     */
    private StockDetailManager mRequestManager;
    /**
     * Created lazily by initService. networkFinished reads reply data from this same instance, so
     * it must not be swapped while requests are pending.
     */
    private StockPoolForDetailsService mService;

    /**
     * Last type given to updateFloatView; updateFloatViewData uses it to pick which panel to fill,
     * and ignores data while it is NONE_TYPE.
     */
    private EFloatViewType mFloatViewType = EFloatViewType.NONE_TYPE;
    /**
     * Built once in init: "MM-dd" for the trade date and "HH:mm:ss" for the data time in the
     * subtitle.
     */
    private DateFormat mDateFormat = null;
    private DateFormat mDateFormatSecond = null;

    /**
     * Reused on every scroll event; onScrollChanged resets their time before each use, so no
     * earlier value carries over.
     */
    private Date mDate = new Date();
    private Date mNoonDate = new Date();

    public CListViewScrollView getSvScrollView() {
        return mSvScrollView;
    }

    public void setParentViewPage(ParentViewPage parentViewPage) {

    }

    /**
     * Returns 0 until onGlobalLayout has run once.
     */
    public int getTitlePosAdjust() {
        return mTitlePosAdjust;
    }

    public StocksBean getTickerBean() {
        return mTickerBean;
    }

    /**
     * A null tickerBean does nothing. The first call, while mTickerBean is still null, only stores
     * the ticker and fetches the relation tab, leaving view setup to init; the snapshot and info
     * arguments are dropped then. Later calls, once the title bar is bound, store the new data,
     * scroll to the top, retitle, redraw both header views, reset both pagers on their current
     * page, schedule fresh requests and record a stock read. onRefresh reuses this path with the
     * current values.
     */
    public void setTickerDatas(StocksBean tickerBean, TickRTSnapshotProto.TickRTSnapshotList tickRTSnapshotList,
                               StockStreamlineInfoProto.StockStreamlineInfo stockStreamlineInfo) {
        if (tickerBean != null) {

            // Runs on every non-null call, including the first, so the relation-map tab follows
            // each new stock name.
            refreshTabView(tickerBean.shortNM);

            // Decided before mTickerBean is overwritten; a non-null old value means the page
            // already shows a stock.
            boolean isUpdate = mTickerBean != null;

            mTickerBean = tickerBean;

            if (isUpdate && mTitleBar != null) {
                mTickRTSnapshotList = tickRTSnapshotList;
                mStockStreamlineInfo = stockStreamlineInfo;

                // Scroll is reset to the top and unlocked so the new stock starts from the header
                // view.
                if (mSvScrollView != null) {
                    mSvScrollView.setScrollY(0);
                    mSvScrollView.setIsForbidScroll(false);
                }

                mTitleBar.setTitleText(mTickerBean.shortNM + "(" + mTickerBean.ticker + ")");

                refreshTickerMarketView();
                refreshTickerBaseView();

                if (mDetailMarketPageAdapter != null) {
                    // Passing the current page index lets the adapter rebuild for the new ticker
                    // without changing the selected tab.
                    mDetailMarketPageAdapter.resetView(mTickerBean.ticker, mVpMarket.getCurrentItem());
                }

                if (mDetailPageAdapter != null && mVpDetails != null) {
                    mDetailPageAdapter.resetView(mTickerBean.ticker, mTickerBean.shortNM, mVpDetails.getCurrentItem());
                }

                // Cancels any pending first request and schedules a new one for the new ticker.
                startFirstRequest();
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.READ_INFO_STOCK,
                        mTickerBean.ticker);
            }
        }

    }

    /**
     * Asks the relation-map manager whether a map exists for this stock name. On a reply with a
     * code above zero and an OwnershipModel carrying a company id, that id is passed as a string;
     * any other accepted reply passes null. An empty name passes null at once without a request,
     * and an error reply leaves the tabs as they are.
     */
    private void refreshTabView(String stockName) {

        if (!TextUtils.isEmpty(stockName)) {
            getRelationMapRequestManager().getRelationMapExist(new NetCallBack() {
                @Override
                public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
                    if (code > 0 && business != null && business instanceof OwnershipModel) {
                        @Nullable RelationMapProto.RelationMapExistInfo existInfo =
                                ((OwnershipModel) business).getRelationMapExistInfo();
                        if (existInfo != null && existInfo.hasCompanyId()) {
                            initRelativeTabView(String.valueOf(existInfo.getCompanyId()));
                        } else {
                            initRelativeTabView(null);
                        }
                    }
                }

                @Override
                public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {

                }
            }, new NetCallBack.InitService() {
                @Override
                public BaseBusinessProcess initService() {
                    return new OwnershipModel();
                }
            }, stockName, this);
        } else {
            initRelativeTabView(null);
        }

    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_stock_detail_real;
    }

    /**
     * Runs init only after the activity exists, since init needs getContext, getActivity and the
     * bound views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only while the fragment is resumed; onPause stops it before the superclass
        // pause.
        startHQTime();
    }

    @Override
    public void onPause() {
        stopHQTime();
        super.onPause();
    }

    /**
     * Order matters: tab listeners come first, then the date formats that onScrollChanged needs,
     * then title bar styling, then the adapters (only if a ticker is known), then scroll
     * listeners, hiding both panels, the first request and the guide bubble.
     */
    private void init() {

        initTabViewEvent();

        if (mDateFormat == null) {
            mDateFormat = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINESE, "MM-dd");
        }

        if (mDateFormatSecond == null) {
            mDateFormatSecond = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINESE, "HH:mm:ss");
        }

        mTitleBar.setLeftButtonClickListener(this);
        mTitleBar.setTitleClickListener(this);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), com.calnetor.irr.gongyong.R.color.color_H10));
        // The title is given WRAP_CONTENT width and centred horizontally; setLayoutParams
        // reapplies the changed params so the change takes effect in layout.
        mTitleBar.getTitleTextView().getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ((RelativeLayout.LayoutParams) mTitleBar.getTitleTextView().getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTitleBar.getTitleTextView().setLayoutParams(mTitleBar.getTitleTextView().getLayoutParams());

        mTitleBar.setTitleTextColor(com.calnetor.irr.gongyong.R.color.color_W1);
        mTitleBar.getSubTitleTextView().setVisibility(View.VISIBLE);
        mTitleBar.getSubTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleBar.getSubTitleTextView().setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_W1_halfAlpha));
        mTitleBar.setRightButtonClickListener(this);

        if (mTickerBean != null) {
            mTitleBar.setTitleText(mTickerBean.shortNM + "(" + mTickerBean.ticker + ")");

            if (mDetailMarketPageAdapter == null) {
                mDetailMarketPageAdapter = new StockDetailsMarketPageAdapter(getChildFragmentManager(),
                        getRequestManager(), mTickerBean.ticker,mSvScrollView);
                mVpMarket.setAdapter(mDetailMarketPageAdapter);
                // Keeps up to four pages on each side of the current one alive, so switching
                // market tabs does not recreate their fragments.
                mVpMarket.setOffscreenPageLimit(4);
                mMarketTabLayout.setupWithViewPager(mVpMarket);
            }

            if (mDetailPageAdapter == null) {
                mDetailPageAdapter = new StockDetailsPageAdapter(getChildFragmentManager(), mTickerBean.ticker,
                        mTickerBean.shortNM,mSvScrollView, getRequestManager());
                mVpDetails.setAdapter(mDetailPageAdapter);
                mRelativeTabLayout.setupWithViewPager(mVpDetails);
            }
        }

        // One-shot listener that sizes the details pager after the first layout; onGlobalLayout
        // removes it straight away.
        mSvScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mSvScrollView.setScrollChanged(this);
        mSvScrollView.setOnRefreshListener(this);
        mSvScrollView.setRefreshTextColor(com.calnetor.irr.gongyong.R.color.color_W1);
        mSvScrollView.setRefreshBgColor(com.calnetor.irr.gongyong.R.color.color_H10);
        // Both chart panels start hidden until a chart reports a press.
        updateFloatView(EFloatViewType.NONE_TYPE);

        startFirstRequest();

        // The bubble appears only when checkGuideHandler returns false for this guide id. It is
        // anchored to the relative tab view at index 4.
        if (!SimpleGuideManager.getInstance().checkGuideHandler(ESimpleGuideType.STOCK_DETAIL_TAB_COMPARE.getGuideID())) {
            SimpleGuideManager.getInstance().startGuide(ESimpleGuideType.STOCK_DETAIL_TAB_COMPARE,
                    new BubbleGuideHandler(getActivity()).add(
                            new BubbleGuideHandler.Handler(mRelativeTabLayout.getTabView(4),
                                    "新增【同业公司对比】功能，公司的行业地位及各指标情况一目了然",
                                    48,
                                    0,
                                    20)
                    ));
        }
    }

    /**
     * Gives the details adapter the relation-map company id, or null, then asks the tab layout to
     * redraw its tabs. It is skipped once the fragment has lost its activity, because the network
     * callback can arrive after that.
     */
    private void initRelativeTabView(String relationMapCompanyId) {

        if (mRelativeTabLayout != null && getActivity() != null) {
            mDetailPageAdapter.setRelationMapCompanyId(relationMapCompanyId);
            mRelativeTabLayout.notifyDataSetChanged();
        }

    }

    /**
     * Every tab selection records a tab record; position 3 also records a compare record first.
     */
    private void initTabViewEvent() {
        mRelativeTabLayout.setOnTabSelectedListener(new DYTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 3) {
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.STOCK_DETAIL_COMPARE);
                }
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SELF_STOCK_DETAIL_TAB);

            }

            @Override
            public void onTabUnselected(int position) {

            }
        });
    }

    /**
     * Pull-to-refresh reruns the update path of setTickerDatas with the stored data; the spinner
     * ends when networkFinished or onErrorResponse calls onRefreshCompleted.
     */
    @Override
    public void onRefresh() {
        setTickerDatas(mTickerBean,mTickRTSnapshotList,mStockStreamlineInfo);
        UmengAnalyticsHelper.sendUmengCountEventV3(getActivity(), UmengAnalyticsHelper.UmengAnalyticsType.kV3StockDetailFreshClick);
    }

    /**
     * A result with RESULT_OK can pick a market tab through "bundle_stock_tab_index"; if the extra
     * is missing, the current page is kept. The switch is made without animation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK && mVpMarket != null) {
            int index = data.getIntExtra("bundle_stock_tab_index", mVpMarket.getCurrentItem());
            mVpMarket.setCurrentItem(index, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs the title bar to be attached, since getHandler is null otherwise. Every pending
     * callback on that handler is removed first, so several calls within the second send one pair
     * of requests. After 1000 ms it sends two ticker requests, one with an extra "1" argument, but
     * only if the fragment is still user-visible and has a ticker.
     */
    private void startFirstRequest() {
        if (mTitleBar != null && mTitleBar.getHandler() != null) {
            mTitleBar.getHandler().removeCallbacksAndMessages(null);
            mTitleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getUserVisibleHint() && mTickerBean != null) {
                        getRequestManager().stockTickerRequest(StockDetailPageRealFragment.this, mTickerBean.ticker,
                                StockDetailPageRealFragment.this, StockDetailPageRealFragment.this);
                        getRequestManager().stockTickerRequest(StockDetailPageRealFragment.this, "1", mTickerBean.ticker,
                                StockDetailPageRealFragment.this, StockDetailPageRealFragment.this);
                    }
                }
            }, 1000);
        }
    }

    /**
     * Runs once. The details pager height becomes the scroll view's measured height minus
     * dip2px(44); for example 1800 px minus 132 gives 1668. The title and subtitle are then moved
     * up by half the spare height: a 144 px bar with 60 px and 40 px texts gives (144 - 60 - 40) /
     * 2 = 22.
     */
    @Override
    public void onGlobalLayout() {
        mSvScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mVpDetails.getLayoutParams().height = mSvScrollView.getMeasuredHeight();
        mVpDetails.getLayoutParams().height -= BaseApp.getInstance().dip2px(44);
        mVpDetails.setLayoutParams(mVpDetails.getLayoutParams());

        TextView titleTextView = mTitleBar.getTitleTextView();
        TextView subTitleTextView = mTitleBar.getSubTitleTextView();
        int titleTextOffset = (mTitleBar.getHeight() - titleTextView.getHeight() - subTitleTextView.getHeight()) / 2;
        titleTextView.setY(titleTextView.getY() - titleTextOffset);
        subTitleTextView.setY(subTitleTextView.getY() - titleTextOffset);

        mTitlePosAdjust = titleTextOffset;
    }

    /**
     * The back button first detaches the title listener, then finishes the host activity. A title
     * tap opens the financing route with the ticker only when the base info says margin. The
     * search button opens search and records the tap.
     */
    @SuppressLint("InvalidR2Usage")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.leftButton:
                if (isAdded()) {
                    mTitleBar.setTitleClickListener(null);
                    getActivity().finish();
                }
                break;
            case R.id.titleTextView:
                if (mStockStreamlineInfo != null && mStockStreamlineInfo.getIsMargin()) {
                    if (isAdded()) {
                        ARouter.getInstance().build("/home/stock/detail/financing").
                                withString("stockCode", mTickerBean.ticker).navigation();
                        UmengAnalyticsHelper.sendUmengCountEventV3(getActivity(),
                                UmengAnalyticsHelper.UmengAnalyticsType.kV3StockDetailRZClick);
                    }
                }
                break;
            case R.id.rightButton:
                RouteHelper.launch("/home/stock/search");
                UmengAnalyticsHelper.sendUmengCountEventV3(getActivity(),
                        UmengAnalyticsHelper.UmengAnalyticsType.kV3StockDetailSearchClick);
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SELF_STOCK_DETAIL_SEARCH);
                break;

        }

    }

    /**
     * Reads only snapshot 0. If its ticker does not match mTickerBean, or the list is empty,
     * nothing changes, so a late reply for an earlier stock is ignored. The sign of changePct
     * picks color_R1 for above zero, color_G2 for below zero, or color_H10 for zero, for the
     * status bar font, title bar and refresh background. onScrollChanged is then called with the
     * current offset so the subtitle shows the new data. The casts need a BaseAppCompatActivity
     * host.
     */
    private void refreshTickerMarketView() {

        if (mTickRTSnapshotList != null) {

            if (mTickRTSnapshotList.getTickRTSnapshotCount() > 0 && mTickerBean != null) {

                TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = mTickRTSnapshotList.getTickRTSnapshot(0);
                if (tickRTSnapshot.getTicker().equals(mTickerBean.ticker)) {
                    mSdvStockDetailInfo.setTickRTSnapshot(tickRTSnapshot);
                    double change = tickRTSnapshot.getChangePct();
                    if (change > 0) {
                        ((BaseAppCompatActivity) getActivity()).setStatusBarFontColor(com.calnetor.irr.gongyong.R.color.color_R1);
                        mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_R1);
                        mSvScrollView.setRefreshBgColor(com.calnetor.irr.gongyong.R.color.color_R1);
                    } else if (change < 0) {
                        ((BaseAppCompatActivity) getActivity()).setStatusBarFontColor(com.calnetor.irr.gongyong.R.color.color_G2);
                        mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_G2);
                        mSvScrollView.setRefreshBgColor(com.calnetor.irr.gongyong.R.color.color_G2);
                    } else {
                        ((BaseAppCompatActivity) getActivity()).setStatusBarFontColor(com.calnetor.irr.gongyong.R.color.color_H10);
                        mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_H10);
                        mSvScrollView.setRefreshBgColor(com.calnetor.irr.gongyong.R.color.color_H10);
                    }
                    onScrollChanged(mSvScrollView.getScrollX(), mSvScrollView.getScrollY());
                }
            }
        } else {
            ((BaseAppCompatActivity) getActivity()).setStatusBarFontColor(com.calnetor.irr.gongyong.R.color.color_H10);
            mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_H10);
            mSdvStockDetailInfo.setTickRTSnapshot(null);
        }
    }

    /**
     * Hands the info, even null, to the info view. When the info marks margin, the ic_rong
     * drawable goes to the left of the title; setCompoundDrawables needs bounds already set, so
     * they are set to the drawable's minimum size first. Otherwise the icon is removed.
     */
    private void refreshTickerBaseView() {
        if (mTitleBar != null && mSdvStockDetailInfo != null && isAdded()) {
            mSdvStockDetailInfo.setStockStreamlineInfo(mStockStreamlineInfo);
            if (null != mStockStreamlineInfo && mSdvStockDetailInfo.getStockStreamlineInfo().getIsMargin()) {
                Drawable arrowd = ContextCompat.getDrawable(getActivity(), com.calnetor.irr.gongyong.R.drawable.ic_rong);
                arrowd.setBounds(0, 0, arrowd.getMinimumWidth(), arrowd.getMinimumHeight());
                mTitleBar.getTitleTextView().setCompoundDrawables(arrowd, null, null, null);
            } else {
                mTitleBar.getTitleTextView().setCompoundDrawables(null, null, null, null);
            }
        }
    }


    /**
     * Chart callbacks: a press change switches the panel type, and a long press streams the bar
     * under the finger into the active panel.
     */
    @Override
    public void onChartPressedChanged(EFloatViewType viewType) {
        updateFloatView(viewType);
    }

    @Override
    public void onChartLongPressed(KLineDataBean kLineDataBean) {
        updateFloatViewData(kLineDataBean);
    }

    @Override
    public void onChartFinished() {

    }

    /**
     * Stores the type even when it is outside 0 to 2; the default case leaves both panels'
     * visibility unchanged.
     */
    private void updateFloatView(EFloatViewType viewType) {
        mFloatViewType = viewType;
        // 0: none, 1: time line, 2: k line
        switch (viewType.type) {
            case 0:
                mLlTimeLineFloatView.setVisibility(View.GONE);
                mLlFloatView.setVisibility(View.GONE);
                break;
            case 1:
                mLlTimeLineFloatView.setVisibility(View.VISIBLE);
                mLlFloatView.setVisibility(View.GONE);
                break;
            case 2:
                mLlTimeLineFloatView.setVisibility(View.GONE);
                mLlFloatView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills only the panel that matches mFloatViewType; a null bean or NONE_TYPE does nothing. In
     * K-line mode each price is colored against the previous close. For example, with a previous
     * close of 10.00, an open of 10.20 and a high of 10.50 get color_R1, a low of 9.80 gets
     * color_G2, and a close of 10.00 gets color_Black. A "+" prefix is added only when getChange
     * is above zero.
     */
    private void updateFloatViewData(KLineDataBean kLineDataBean) {
        if (kLineDataBean != null) {
            if (mFloatViewType == EFloatViewType.K_LINE_TYPE) {
                mTvOpenPrice.setText(NumberFormatUtils.number2Round(kLineDataBean.getOpenPrice()));
                mTvClosePrice.setText(NumberFormatUtils.number2Round(kLineDataBean.getClosePrice()));
                mTvHighestPrice.setText(NumberFormatUtils.number2Round(kLineDataBean.getHighPrice()));
                mTvLowestPrice.setText(NumberFormatUtils.number2Round(kLineDataBean.getLowPrice()));
                mTvChengjiao.setText(kLineDataBean.getTurnoverVol());
                mTvZhenfu.setText(kLineDataBean.getZhenfu());
                mTvChange.setText((kLineDataBean.getChange() > 0 ? "+" : "") + NumberFormatUtils.number2Round(kLineDataBean.getChange()));
                mTvChangePac.setText((kLineDataBean.getChange() > 0 ? "+" : "") + NumberFormatUtils.number2StringWithPercent(kLineDataBean.getChangePac()));

                double openChange = kLineDataBean.getOpenPrice() - kLineDataBean.getPreClosePrice();
                double closeChange = kLineDataBean.getClosePrice() - kLineDataBean.getPreClosePrice();
                double topChange = kLineDataBean.getHighPrice() - kLineDataBean.getPreClosePrice();
                double bottomChange = kLineDataBean.getLowPrice() - kLineDataBean.getPreClosePrice();

                // The same three-way test is repeated for open, close, high and low, and then for
                // change percent and change by their own sign.
                if (openChange > 0) {
                    mTvOpenPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                } else if (openChange == 0) {
                    mTvOpenPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                } else {
                    mTvOpenPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                }

                if (closeChange > 0) {
                    mTvClosePrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                } else if (closeChange == 0) {
                    mTvClosePrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                } else {
                    mTvClosePrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                }

                if (topChange > 0) {
                    mTvHighestPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                } else if (topChange == 0) {
                    mTvHighestPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                } else {
                    mTvHighestPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                }

                if (bottomChange > 0) {
                    mTvLowestPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                } else if (bottomChange == 0) {
                    mTvLowestPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                } else {
                    mTvLowestPrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                }

                if (kLineDataBean.getChangePac() > 0) {
                    mTvChangePac.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                } else if (kLineDataBean.getChangePac() == 0) {
                    mTvChangePac.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                } else {
                    mTvChangePac.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                }

                if (kLineDataBean.getChange() > 0) {
                    mTvChange.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                } else if (kLineDataBean.getChange() == 0) {
                    mTvChange.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                } else {
                    mTvChange.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                }
            } else if (mFloatViewType == EFloatViewType.TIME_LINE_TYPE) {
                mTvCurrTime.setText(kLineDataBean.getBarTime());
                mTvTimeLinePrice.setText(NumberFormatUtils.number2StringWithUnit(kLineDataBean.getClosePrice()));
                mTvTimeLineChange.setText(kLineDataBean.getChange() > 0 ? "+" + NumberFormatUtils.number2StringWithUnit(kLineDataBean.getChange()) : NumberFormatUtils.number2StringWithUnit(kLineDataBean.getChange()));
                mTvTimeLineChangePac.setText(kLineDataBean.getChange() > 0 ? "+" + NumberFormatUtils.number2StringWithPercent(kLineDataBean.getChangePac()) : NumberFormatUtils.number2StringWithPercent(kLineDataBean.getChangePac()));
                mTvTimeLineChengjiao.setText(kLineDataBean.getTurnoverVol());

                if (kLineDataBean.getClosePrice() - kLineDataBean.getPreClosePrice() > 0) {
                    mTvTimeLinePrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                    mTvTimeLineChange.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                    mTvTimeLineChangePac.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                } else if (kLineDataBean.getClosePrice() - kLineDataBean.getPreClosePrice() == 0) {
                    mTvTimeLinePrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                    mTvTimeLineChange.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                    mTvTimeLineChangePac.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                } else {
                    mTvTimeLinePrice.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                    mTvTimeLineChange.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                    mTvTimeLineChangePac.setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                }
            }
        }
    }

    /**
     * Creates the timer once, with this fragment as listener and 5000 as its argument, then runs
     * it unless it is already running. It is called from onResume and showTitleBarBtns.
     */
    private void startHQTime() {
        if (mHqTime == null && isAdded()) {
            mHqTime = new HqTime(this, 5000);
        }

        if (!mHqTime.isRun()) {
            mHqTime.run();
        }
    }

    private void stopHQTime() {
        if (mHqTime != null) {
            mHqTime.stopTime();
        }
    }

    /**
     * A poll is sent only when a ticker is set, no earlier poll is pending and
     * GlobalUtil.judgeInOPenMarket is true. The flag is raised after sending and cleared by
     * networkFinished or onErrorResponse.
     */
    @Override
    public void onAlarmClock() {
        if (mTickerBean != null && !mIsOnRequest && GlobalUtil.judgeInOPenMarket()) {
            getRequestManager().stockTickerRequest(StockDetailPageRealFragment.this, "1", mTickerBean.ticker,
                    StockDetailPageRealFragment.this, StockDetailPageRealFragment.this);
            mIsOnRequest = true;
        }
    }

    /**
     * Fades the back and search buttons in over 200 ms and resumes polling; hideTitleBarBtns does
     * the reverse.
     */
    public void showTitleBarBtns() {
        if (mTitleBar != null) {
            setShowAnimation(mTitleBar.getLeftButton());
            setShowAnimation(mTitleBar.getRightButton());
            startHQTime();
        }
    }

    public void hideTitleBarBtns() {
        if (mTitleBar != null) {
            setHideAnimation(mTitleBar.getLeftButton());
            setHideAnimation(mTitleBar.getRightButton());
            stopHQTime();
        }
    }

    /**
     * With setFillAfter(true) the final alpha stays after the animation ends, so hidden buttons
     * remain invisible until setShowAnimation runs.
     */
    private void setHideAnimation(View view) {
        if (view != null) {
            if (mHideAnimation == null) {
                mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
                mHideAnimation.setDuration(200);
                mHideAnimation.setFillAfter(true);
            }
            view.startAnimation(mHideAnimation);
        }
    }

    private void setShowAnimation(View view) {
        if (view != null) {
            if (mShowAnimation == null) {
                mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
                mShowAnimation.setDuration(200);
                mShowAnimation.setFillAfter(true);
            }
            view.startAnimation(mShowAnimation);
        }
    }

    /**
     * Does nothing until a snapshot exists. Once the scroll passes the info view's height, the
     * subtitle shows price, change and percent; a last price of zero or less falls back to the
     * previous close, and a change percent of 0.0312 is shown as dF(3.12) followed by "%". Both
     * change fields get " +" only when changePct is above zero. Higher up, the subtitle shows
     * trading state, the date and a time instead.
     */
    @Override
    public void onScrollChanged(int x, int y) {
        if (mTickRTSnapshotList != null && mTickRTSnapshotList.getTickRTSnapshotCount() > 0) {
            TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = mTickRTSnapshotList.getTickRTSnapshot(0);
            if (y > mSdvStockDetailInfo.getMeasuredHeight()) {
                double price = tickRTSnapshot.getLastPrice();
                double change = tickRTSnapshot.getChangePct();
                if (price <= 0) {
                    price = tickRTSnapshot.getPrevClosePrice();
                }
                if (change <= 0) {
                    mTitleBar.getSubTitleTextView().setText(GlobalUtil.dF(price) + " " + GlobalUtil.dF(tickRTSnapshot.getChange()) + " " + GlobalUtil.dF(change * 100) + "%");
                } else {
                    mTitleBar.getSubTitleTextView().setText(GlobalUtil.dF(price) + " +" + GlobalUtil.dF(tickRTSnapshot.getChange()) + " +" + GlobalUtil.dF(change * 100) + "%");
                }
            } else {

                // Suspension 1 shows only the date. Otherwise trading time picks the noon-break or
                // trading label, and outside trading time the closed label is used, each followed
                // by the trade date.
                mDate.setTime(tickRTSnapshot.getTradeDate());

                String tradeStateStr;

                if (tickRTSnapshot.getSuspension() == 1) {
                    tradeStateStr = mDateFormat.format(mDate);
                } else if (tickRTSnapshot.getIsTradeTime()) {
                    mNoonDate.setTime(tickRTSnapshot.getDataTime());

                    // Minutes since midnight, in the default time zone. 11:30 is 690 and 13:00 is
                    // 780, the start inclusive and the end exclusive, so a data time of 12:15 (735)
                    // counts as the noon break and 13:00 as trading.
                    final int noonTimeStart = 11 * 60 + 30;
                    final int noonTimeEnd = 13 * 60;
                    int todayDataMinite = mNoonDate.getHours() * 60 + mNoonDate.getMinutes();

                    if (todayDataMinite >= noonTimeStart && todayDataMinite < noonTimeEnd) {
                        tradeStateStr = getString(com.calnetor.irr.gongyong.R.string.closed_at_noon) + " " + mDateFormat.format(mDate);
                    } else {
                        tradeStateStr = getString(com.calnetor.irr.gongyong.R.string.trading_text) + " " + mDateFormat.format(mDate);
                    }

                } else {
                    tradeStateStr = getString(com.calnetor.irr.gongyong.R.string.has_been_closed) + " " + mDateFormat.format(mDate);
                }

                // The time part is chosen separately: during trading time it is the data time, for
                // example "14:05:12", or a fixed "11:30:00" within the same noon window; outside
                // trading time it is always "15:00:00", including for suspended stocks.
                if (tickRTSnapshot.getIsTradeTime()) {
                    mDate.setTime(tickRTSnapshot.getDataTime());

                    mNoonDate.setTime(tickRTSnapshot.getDataTime());

                    final int noonTimeStart = 11 * 60 + 30;
                    final int noonTimeEnd = 13 * 60;
                    int todayDataMinite = mNoonDate.getHours() * 60 + mNoonDate.getMinutes();
                    if (todayDataMinite >= noonTimeStart && todayDataMinite < noonTimeEnd) {
                        tradeStateStr = tradeStateStr + " " + "11:30:00";
                    } else {
                        tradeStateStr = tradeStateStr + " " + mDateFormatSecond.format(mDate);
                    }
                    mTitleBar.getSubTitleTextView().setText(tradeStateStr);
                } else {
                    tradeStateStr = tradeStateStr + " " + "15:00:00";
                    mTitleBar.getSubTitleTextView().setText(tradeStateStr);
                }


            }
        }
    }

    /**
     * A reply is used only when its code is at least zero, the fragment is attached and a ticker
     * is set. The result is read from mService, not from the response argument, and chosen by
     * operation type. Any accepted reply ends the pull-to-refresh spinner.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        if (code >= 0 && isAdded() && mTickerBean != null) {

            if ("/whitelist/stock/ticker".equals(operationType)) {
                mTickRTSnapshotList = mService.getTickerRTSnapshotList();
                refreshTickerMarketView();
                mDetailMarketPageAdapter.setTickRTSnapshotList(mTickRTSnapshotList);
                // Only the ticker reply clears the poll flag, because only timer polls set it.
                mIsOnRequest = false;
            } else if ("/whitelist/stock/TickerBaseInfo".equals(operationType)) {
                mStockStreamlineInfo = mService.getStockStreamlineInfo();
                refreshTickerBaseView();
            }
            mSvScrollView.onRefreshCompleted();
        }
    }

    /**
     * After the superclass handles the error, the poll flag is cleared so the next timer tick can
     * retry, and the refresh spinner is stopped.
     */
    @Override
    public void onErrorResponse(String operationType, String errorMsg, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, errorMsg, tag, throwable);
        mIsOnRequest = false;
        mSvScrollView.onRefreshCompleted();
    }

    /**
     * Returns the same StockPoolForDetailsService on every call, so the requests fill the object
     * that networkFinished later reads from.
     */
    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new StockPoolForDetailsService();
        }
        return mService;
    }

    public StockDetailManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new StockDetailManager();
        }
        return mRequestManager;
    }

    public RelationMapRequestManager getRelationMapRequestManager() {
        if (mRelationMapRequestManager == null) {
            mRelationMapRequestManager = new RelationMapRequestManager();
        }

        return mRelationMapRequestManager;
    }

}
