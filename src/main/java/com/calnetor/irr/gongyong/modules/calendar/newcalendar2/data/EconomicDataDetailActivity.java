/*
 * Shows the detail screen for one economic calendar event and lets the user add or remove a
 * reminder for it. onCreate binds the views, then init builds the request manager and number
 * format, reads the event id, reminder flag and date range from the launching intent, and starts
 * the detail request. A successful response arrives in networkFinished, which fills the header
 * fields from one chosen indicator, fills the indicator list, and then searches news by the event
 * name so setNewsView can fill the second list. The title bar's right button runs doSetRemind;
 * mRemindNetCallback updates the button and mIsActive, and finish returns that state to the caller
 * when it changed.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;
import com.calnetor.iia.search.v2.common.router.ISearchService;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.network.manager.CalendarRequestManager;
import com.calnetor.irr.gongyong.comm.network.model.CalendarService;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarRemindRequestHelper;
import com.calnetor.irr.gongyong.modules.calendar.view.CalendarTimerRemindDialog;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.remind.common.RemindRequestManager;
import com.calnetor.irr.gongyong.modules.remind.common.RemindSwitchHelper;
import com.calnetor.irr.gongyong.modules.remind.model.RemindInfoService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 经济日历数据详情
 */

public class EconomicDataDetailActivity extends BaseActivity implements CListView.IsCListViewAllItemsLoadedCallBack, View.OnClickListener {

    /**
     * Views bound in initView; the ExpandableTextView fields are filled as label/value pairs
     * through setKeyAndValue.
     */
    DYTitleBar mTitleBar;
    ExpandableTextView tvEventPublish;
    TextView tvEventDate;
    ExpandableTextView tvValueBefore;
    ExpandableTextView tvValueForecast;
    ExpandableTextView tvValuePublish;
    ExpandableTextView tvEventDesc;
    CListView clvData;
    CListView clvNews;
    /**
     * Fields without a suffix belong to the indicator list area; fields ending in 1 belong to the
     * news list area.
     */
    TextView mTvNoData;
    LinearLayout mLvNoDataContainer;
    TextView mTvDataLoad;
    TextView mTvNoData1;
    LinearLayout mLvNoDataContainer1;
    TextView mTvDataLoad1;
    /**
     * Set to 0 in init and not assigned anywhere else in this class, so isAllItemsLoaded reports
     * true for any non-null news list.
     */
    private int mCurMaxCount;

    /**
     * Event name from the detail response; used as the news search keyword and passed to the
     * related-news page.
     */
    private String mKeyword = "";
    /**
     * Starts from the intent's reminder flag, is updated by mRemindNetCallback, and is returned
     * from finish.
     */
    private boolean mIsActive = false;
    /**
     * Set on each successful add or delete; finish only sets a result when this is true.
     */
    private boolean mHasChangedRemindState = false;

    private EconomicDataDetailListAdapter mDetailAdapter;
    private List<InformationBean> mNewsDataList;
    private EconomicDataNewsListAdapter mNewsAdapter;
    /**
     * Footer holding the "more" button; inflated and added once, then only shown or hidden.
     */
    private ViewGroup mShowMore;

    /**
     * Formats values with exactly two decimals, HALF_UP rounding and no grouping, so 1234.5
     * becomes "1234.50" and 0.125 becomes "0.13".
     */
    private NumberFormat mNumberFormat;

    /**
     * Created by initService and reused; it holds the parsed event that networkFinished,
     * doSetRemind and showRemindDialog read.
     */
    private CalendarService mService;
    private ISearchService mSearchService;
    private CalendarRequestManager mRequestManager;
    private CalendarTimerRemindDialog mTimerRemindDialog;
    private RemindRequestManager mRemindRequestManager;
    private RemindSwitchHelper mRemindSwitchHelper;
    private String mEventId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before init, because initParams uses mTitleBar and initList uses both
        // list views.
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_economic_data_detail);
        initView();
        init();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        tvEventPublish = findViewById(R.id.tv_event_publish);
        tvEventDate = findViewById(R.id.tv_event_date);
        tvValueBefore = findViewById(R.id.tv_value_before);
        tvValueForecast = findViewById(R.id.tv_value_forecast);
        tvValuePublish = findViewById(R.id.tv_value_publish);
        tvEventDesc = findViewById(R.id.tv_event_desc);
        clvData = findViewById(R.id.clv_data);
        clvNews = findViewById(R.id.clv_news);
        mTvNoData = findViewById(R.id.tv_noData);
        mLvNoDataContainer = findViewById(R.id.lv_noDataContainer);
        mTvDataLoad = findViewById(R.id.tv_data_load);
        mTvNoData1 = findViewById(R.id.tv_noData_1);
        mLvNoDataContainer1 = findViewById(R.id.lv_noDataContainer1);
        mTvDataLoad1 = findViewById(R.id.tv_data_load_1);
    }

    /**
     * Order matters: the request manager must exist before initParams starts the detail request.
     */
    private void init() {
        mCurMaxCount = 0;
        initManager();
        initFormat();
        initParams();
        initList();
    }

    /**
     * Both lists are non-scrollable and have refresh and load-more turned off. Only the news list
     * registers the all-items-loaded callback.
     */
    private void initList() {
        if (mDetailAdapter == null) {
            mDetailAdapter = new EconomicDataDetailListAdapter(this);
        }
        clvData.setAdapter(mDetailAdapter);
        clvData.setRefreshEnable(false);
        clvData.setMoreEnable(false);
        clvData.setIsForbidScroll(true);

        if (mNewsAdapter == null) {
            mNewsAdapter = new EconomicDataNewsListAdapter(this, 0);
        }
        clvNews.setAdapter(mNewsAdapter);
        clvNews.setRefreshEnable(false);
        clvNews.setMoreEnable(false);
        clvNews.setCListViewAllItemsLoadedCallBack(this);
        clvNews.setIsForbidScroll(true);
    }

    /**
     * Both date extras must be present and at least ten characters long, otherwise substring
     * throws. A value beginning "YYYY-MM-DD" is sent as "YYYYMMDD".
     */
    private void initParams() {
        if (getIntent() != null) {
            mEventId = getIntent().getStringExtra("bundle_event_id");
            mIsActive = getIntent().getBooleanExtra("bundle_event_remind", false);
            String beginDate = getIntent().getStringExtra("bundle_event_begindate");
            String endDate = getIntent().getStringExtra("bundle_event_enddate");
            startDetailRequest(mEventId, beginDate.substring(0,10).replaceAll("-",""), endDate.substring(0,10).replaceAll("-",""));
        }
        mTitleBar.setLeftButtonClickListener(this);
        mTitleBar.setRightButtonClickListener(this);
        // The right button's selected state mirrors the reminder state, and doSetRemind reads it
        // to choose between delete and add.
        if (mIsActive) {
            mTitleBar.setRightButtonResource(R.drawable.ic_remind_open_1);
            mTitleBar.getRightButton().setSelected(true);
        } else {
            mTitleBar.setRightButtonResource(R.drawable.ic_remind_close_2);
            mTitleBar.getRightButton().setSelected(false);
        }
    }

    private void initFormat() {
        mNumberFormat = NumberFormat.getInstance();
        mNumberFormat.setMaximumFractionDigits(2);
        mNumberFormat.setMinimumFractionDigits(2);
        mNumberFormat.setRoundingMode(RoundingMode.HALF_UP);
        mNumberFormat.setGroupingUsed(false);
    }

    private void initManager() {
        getRequestManager();
    }

    private void startDetailRequest(String eventId, String begindate, String enddate) {
        // The wait dialog shown here is hidden in networkFinished or onFailed, which match the
        // response by its url.
        showWaitDialog("");
        mRequestManager.getCalendarDetailRequest(this, this,
                eventId, begindate, enddate, this);
    }

    /**
     * Resolved lazily through ARouter and cached. If it resolves to null, startNewsRequest sends
     * no request and setNewsView is never called.
     */
    private ISearchService getSearchService() {
        if (mSearchService == null) {
            mSearchService = ARouter.getInstance().navigation(ISearchService.class);
        }
        return mSearchService;
    }

    private void startNewsRequest(String keyword) {
        showWaitDialog("");
        final ISearchService searchService = getSearchService();
        if (searchService != null) {
            // Each search item is mapped to an InformationBean with info type 0. A null result or
            // item list yields an empty list.
            searchService.getNewsResult(keyword, 3, 1, "NEWS", false).map(searchResultDetail -> {
                    SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean result = searchResultDetail.getSearchNewsResult();
                    List<SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean> list =
                            result != null ? result.getSearchNewsItemList() : null;
                    List<InformationBean> infoBeanList = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        InformationBean bean;
                        for (SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean item : list) {
                            bean = new InformationBean();
                            bean.setInfoType(0);
                            bean.setPublishTime(item.getPublishTime());
                            bean.setTitle(item.getTitle());
                            bean.setSource(item.getSource());
                            // The numeric news id is turned into a string by appending an empty
                            // string.
                            bean.setInfoId(item.getRNewsId() + "");
                            bean.setInfoUrl(item.getUrl());
                            bean.setCopyrightLock(item.isCopyrightLock());
                            infoBeanList.add(bean);
                        }
                    }
                    return infoBeanList;
            }).compose(RxJavaUtils.observableIoToMain())
                    .compose(this.<List<InformationBean>>bindToLifecycle())
                    .subscribe(new NextErrorObserver<List<InformationBean>>() {
                        @Override
                        public void onNext(List<InformationBean> infoBeenList) {
                            setNewsView(infoBeenList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error passes null, which setNewsView treats as no new items, so
                            // any earlier news stays shown.
                            setNewsView(null);
                        }
                    });
        }
    }

    private void getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new CalendarRequestManager();
        }
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int resultType, String errorMsg) {
        hideWaitDialog();
        if (resultType > 0 && mService != null) {
            if ("/whitelist/calendar/events/".equals(url)) {
                mTvDataLoad.setVisibility(View.GONE);
                CalendarEventProto.CalendarEvent data = mService.getCalendarEvent();
                if (data != null && data.getType() == CalendarEventProto.EventType.ECONOMY) {
                    mKeyword = data.getName();
                    mTitleBar.setTitleText(data.getName());
                    tvEventDate.setText(data.getPublishDate());
                    // An empty description is replaced with a "no event description" placeholder.
                    tvEventDesc.setKeyAndValue("描述", "".equals(data.getEcoEvent().getDesc())
                            ? "暂无事件描述" : data.getEcoEvent().getDesc());

                    // The publisher and the previous, forecast and published values all come from
                    // a single indicator picked by getEcoImportantIndicator. If there is none,
                    // these fields keep their current text.
                    CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator importantIndicator = getEcoImportantIndicator(data.getEcoEvent());
                    if (importantIndicator != null) {
                        String unit = importantIndicator.getUnit();

                        tvEventPublish.setKeyAndValue("发布机构", importantIndicator.getSrcName());

                        // A missing value shows the no_data string. A present value is formatted
                        // and followed by the unit, so 3.1 with unit "%" shows "3.10%".
                        if (importantIndicator.hasPreValue()) {
                            tvValueBefore.setKeyAndValue("前值", mNumberFormat.format(importantIndicator.getPreValue()) + unit);
                        } else {
                            tvValueBefore.setKeyAndValue("前值", getResources().getString(R.string.no_data));
                        }
                        if (importantIndicator.hasForecastValue()) {
                            tvValueForecast.setKeyAndValue("预测", mNumberFormat.format(importantIndicator.getForecastValue()) + unit);
                        } else {
                            tvValueForecast.setKeyAndValue("预测", getResources().getString(R.string.no_data));
                        }
                        // The published value has three states: absent means still waiting to be
                        // published, NaN means no data, and anything else is formatted with its
                        // unit.
                        if (!importantIndicator.hasActValue()) {
                            tvValuePublish.setKeyAndValue("公布", Utils.getContext().getString(R.string.wait_publish));
                        } else if (Double.isNaN(importantIndicator.getActValue())) {
                            tvValuePublish.setKeyAndValue("公布", getResources().getString(R.string.no_data));
                        } else {
                            tvValuePublish.setKeyAndValue("公布", mNumberFormat.format(importantIndicator.getActValue()) + unit);
                        }

                    }

                    // Every indicator goes into the list. The no-data container and the list are
                    // shown in complementary states depending on whether the list is empty.
                    mDetailAdapter.setList(data.getEcoEvent().getIndicatorsList());
                    mLvNoDataContainer.setVisibility(data.getEcoEvent().getIndicatorsList().isEmpty() ?
                            View.VISIBLE : View.GONE);
                    clvData.setVisibility(!data.getEcoEvent().getIndicatorsList().isEmpty() ? View
                            .VISIBLE : View.GONE);
                    if (mLvNoDataContainer.getVisibility() == View.VISIBLE) {
                        mTvNoData.setText("暂无相关数据");
                    }
                    // The news search starts only after the detail succeeds, because it needs the
                    // event name as its keyword.
                    startNewsRequest(mKeyword);
                }
            }
        } else {
            onFailed(url);
        }
    }

    /**
     * Incoming items replace the stored list only when they are non-empty, so null or empty input
     * keeps the previous news. The footer is shown only while news exists.
     */
    private void setNewsView(List<InformationBean> list) {
        hideWaitDialog();
        if (mNewsDataList == null) {
            mNewsDataList = new ArrayList<>();
        }
        if (list != null && !list.isEmpty()) {
            mNewsDataList.clear();
            mNewsDataList.addAll(list);
        }
        mTvDataLoad1.setVisibility(View.GONE);
        mNewsAdapter.setList(mNewsDataList);
        // mNewsDataList is already non-null here, so only the emptiness check decides which view
        // is visible.
        mLvNoDataContainer1.setVisibility((mNewsDataList == null || mNewsDataList.isEmpty()) ? View.VISIBLE : View.GONE);
        clvNews.setVisibility(mNewsDataList != null && !mNewsDataList.isEmpty() ? View.VISIBLE : View.GONE);

        if (mLvNoDataContainer1.getVisibility() == View.VISIBLE) {
            mTvNoData1.setText("暂无相关信息");
            if (mShowMore != null) {
                mShowMore.setVisibility(View.GONE);
            }
        } else {
            if (mShowMore == null) {
                // On the first non-empty result the footer is inflated and added. Its first child
                // routes clicks to onClick's fallback branch, which opens related news.
                mShowMore = (ViewGroup) View.inflate(this, R.layout.view_stock_detail_news_list_bottom_btn, null);
                clvNews.addFooterView(mShowMore, null, false);
                mShowMore.getChildAt(0).setOnClickListener(this);
            } else {
                mShowMore.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Returns null for null data or an empty list, and the only element for a one-item list.
     * Otherwise it returns the first indicator with position 1, or the first indicator if none has
     * it. For positions [0,2,1] it picks the third, and for [0,2] the first.
     */
    private CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator getEcoImportantIndicator(CalendarEventProto.ECOCalendarEvent data) {
        if (data == null || data.getIndicatorsList() == null) {
            return  null;
        }
        List<CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator> indicatorsList = data.getIndicatorsList();
        if (indicatorsList.isEmpty()) {
            return null;
        }
        if (indicatorsList.size() == 1) {
            return indicatorsList.get(0);
        }
        CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator indicator = null;
        for (CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator child : indicatorsList) {
            if (child.getPosition() == 1) {
                indicator = child;
                break;
            }
        }
        if (indicator == null) {
            indicator = indicatorsList.get(0);
        }
        return indicator;
}

    @Override
    public void onErrorResponse(String url, String errorCode, String errorMsg, Throwable e) {
        // Updates the failed section's views first, then hands the error to the base class.
        onFailed(url);
        super.onErrorResponse(url, errorCode, errorMsg, e);
    }

    /**
     * Hides the matching section's loading text and shows its no-data container. Urls that match
     * neither path only close the wait dialog.
     */
    private void onFailed(String url) {
        hideWaitDialog();
        if ("/whitelist/calendar/events/".equals(url)) {
            mTvDataLoad.setVisibility(View.GONE);
            mLvNoDataContainer.setVisibility(View.VISIBLE);
        } else if ("/whitelist/v2/search".equals(url)) {
            mTvDataLoad1.setVisibility(View.GONE);
            mLvNoDataContainer1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // One CalendarService is created and reused, so the event parsed from the detail response
        // stays readable later.
        if (mService == null) {
            mService = new CalendarService();
        }
        return mService;
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Reports that all items are loaded once the news list holds at least mCurMaxCount items.
        return mNewsDataList != null && mNewsDataList.size() >= mCurMaxCount;
    }

    @Override
    public void onClick(View view) {
        // The left button closes the screen and the right button toggles the reminder. Any other
        // view routed here, in practice the footer button, opens related news for mKeyword. Click
        // tracking runs after every branch.
        int id = view.getId();
        if (id == R.id.leftButton) {
            finish();
        }  else if (id == R.id.rightButton) {
            doSetRemind();
        }
        else {
            ARouter.getInstance().build("/rrphome/data/slot/relative/news").withString("bundle_news_keyword", mKeyword).navigation();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void doSetRemind() {
        // Users who are not logged in are sent to the login route, and no reminder change happens.
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation();
        } else {
            if (mRemindSwitchHelper == null) {
                mRemindSwitchHelper = new RemindSwitchHelper(this);
            }
            // The helper first checks whether calendar reminders need enabling. If so, it shows
            // its settings dialog instead of changing this event's reminder.
            mRemindSwitchHelper.checkSettingRemind(RemindSwitchHelper.CONST_CALENDAR_REMIND)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.<Boolean>observableIoToMain())
                    .subscribe(new NextErrorObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean needSetting) {
                            if (needSetting) {
                                mRemindSwitchHelper.showSettingDialog();
                            } else {
                                final CalendarEventProto.CalendarEvent calendarEvent = mService.getCalendarEvent();
                                // Before the detail response has loaded there is no event, so the
                                // click does nothing.
                                if (calendarEvent == null) {
                                    return;
                                }
                                // The manager is created here, before showRemindDialog can send an
                                // add request that uses it.
                                if (mRemindRequestManager == null) {
                                    mRemindRequestManager = new RemindRequestManager();
                                }
                                if (mTitleBar.getRightButton().isSelected()) {
                                    CalendarRemindRequestHelper.sendDeleteCalendarRemindRequest(calendarEvent.getEventId(), mRemindRequestManager, mRemindNetCallback, mRemindInfoService, EconomicDataDetailActivity.this);
                                } else {
                                    showRemindDialog();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShortToastSafe(EconomicDataDetailActivity.this, R.string.request_fail);
                        }
                    });
        }
    }

    /**
     * The dialog and its confirm listener are created only once. The listener keeps the event read
     * at that first creation, and later confirms reuse it.
     */
    private void showRemindDialog() {
        final CalendarEventProto.CalendarEvent calendarEvent = mService.getCalendarEvent();
        if (mTimerRemindDialog == null) {
            mTimerRemindDialog = new CalendarTimerRemindDialog(this);
            mTimerRemindDialog.setOnOkClickListener(new CalendarTimerRemindDialog.OnDialogConfirmListener() {
                @Override
                public void onClick(View view) {
                    if (calendarEvent != null) {
                        CalendarRemindRequestHelper.sendAddRemindRequest(calendarEvent, calendarEvent.getEventId(),
                                mTimerRemindDialog.getReminderTime(), mRemindRequestManager, mRemindNetCallback, mRemindInfoService, EconomicDataDetailActivity.this);
                    }
                    ViewClickHookAop.trackViewOnClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // The isShowing check prevents showing the same dialog twice on repeated taps.
        if (!mTimerRemindDialog.isShowing()) {
            mTimerRemindDialog.showDialog();
        }
    }

    /**
     * Each reminder request gets a new RemindInfoService, which lets mRemindNetCallback recognise
     * the response with instanceof.
     */
    private final NetCallBack.InitService mRemindInfoService = new NetCallBack.InitService() {
        @Override
        public BaseBusinessProcess initService() {
            return new RemindInfoService();
        }
    };

    /**
     * On success, the add or delete url sets the button state, its icon, a toast and mIsActive.
     * Failures are ignored, so the button keeps its previous state.
     */
    private final NetCallBack mRemindNetCallback = new NetCallBack() {
        @Override
        public void networkFinished(String url, BaseBusinessProcess process, int resultType, String errorMSG) {
            if (resultType > 0) {
                if (process instanceof RemindInfoService) {
                    mHasChangedRemindState = true;
                    switch (url) {
                        case "/reminders/calendar/events/add":
                            mTitleBar.getRightButton().setSelected(true);
                            mTitleBar.setRightButtonResource(R.drawable.ic_remind_open_1);
                            ToastUtils.showShortToastSafe(EconomicDataDetailActivity.this, R.string.remind_setting_succeed);
                            mIsActive = true;
                            break;
                        case "/reminders/calendar/events/delete":
                            mTitleBar.getRightButton().setSelected(false);
                            mTitleBar.setRightButtonResource(R.drawable.ic_remind_close_2);
                            ToastUtils.showShortToastSafe(EconomicDataDetailActivity.this, R.string.cancel_remind_succeed);
                            mIsActive = false;
                            break;
                    }
                }
            }
        }

        @Override
        public void onErrorResponse(String url, String result, String errorMessage, Throwable e) {
        }
    };

    @Override
    public void finish() {
        // The result carries the final reminder flag, the type "ecoType" and the event id. It is
        // only set if a reminder was actually added or removed.
        if (mHasChangedRemindState) {
            Intent i = new Intent();
            i.putExtra("isActive", mIsActive);
            i.putExtra("bundle_event_type", "ecoType");
            i.putExtra("bundle_event_id", mEventId);
            setResult(RESULT_OK, i);
        }
        super.finish();
    }
}
