/*
 * Shows one person's profile and shareholding on a full screen, using a name and a ticker taken
 * from the launching Intent and filled from the first item of a single executive-info request.
 * onCreate(Bundle) binds the views, reads the extras, sets up throttled click streams, then calls
 * onCreate() to fetch. The extras must be read before that call because the request uses them. The
 * three set* helpers write only non-empty values, so missing fields keep the layout's text.
 * onViewClicked toggles the background text, opens the event list with the same two extras, and
 * reports every click to both tracking helpers.
 */
package com.calnetor.iia.search.main.typecast.blocklist.executive.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_utils.string.StringUtil;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.main.typecast.blocklist.executive.event.listdetail.PartEventListActivity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.jakewharton.rxbinding2.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class PersonInfoDetailActivity extends BaseTitleActivity {
    TextView mPersonName;
    ExpandableTextView mTvCompanyName;
    ExpandableTextView mTvSex;
    ExpandableTextView mTvBirthday;
    ExpandableTextView mTvEducation;
    ExpandableTextView mTvPosition;
    ExpandableTextView mTvTerm;
    TextView mPersonInfo;
    TextView mBtnShow;
    ExpandableTextView mTvRank;
    ExpandableTextView mTvShareCount;
    ExpandableTextView mTvShareRate;
    ExpandableTextView mTvShareValue;
    ExpandableTextView mTvReportDate;
    ExpandableTextView mTvShareEvent;
    /**
     * Intent extra keys shared with PersonInfoView and forwarded unchanged to
     * PartEventListActivity: MEDIA_NAME_KEY carries the name passed to the request and
     * BUNDLE_TICKER_KEY the stock ticker.
     */
    public static final String MEDIA_NAME_KEY = "MEDIA_NAME_KEY";
    public static final String BUNDLE_TICKER_KEY = "BUNDLE_TICKER_KEY";

    /**
     * Both stay null when the matching extra is absent, and are then passed as null to the request
     * and to the event-list Intent.
     */
    private String mName;
    private String mTicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersonName = (TextView) getRootView().findViewById(R.id.person_name);
        mTvCompanyName = (ExpandableTextView) getRootView().findViewById(R.id.tv_company_name);
        mTvSex = (ExpandableTextView) getRootView().findViewById(R.id.tv_sex);
        mTvBirthday = (ExpandableTextView) getRootView().findViewById(R.id.tv_birthday);
        mTvEducation = (ExpandableTextView) getRootView().findViewById(R.id.tv_education);
        mTvPosition = (ExpandableTextView) getRootView().findViewById(R.id.tv_organization);
        mTvTerm = (ExpandableTextView) getRootView().findViewById(R.id.tv_term);
        mPersonInfo = (TextView) getRootView().findViewById(R.id.person_info);
        mBtnShow = (TextView) getRootView().findViewById(R.id.btn_show);
        mTvRank = (ExpandableTextView) getRootView().findViewById(R.id.tv_rank);
        mTvShareCount = (ExpandableTextView) getRootView().findViewById(R.id.tv_share_count);
        mTvShareRate = (ExpandableTextView) getRootView().findViewById(R.id.tv_share_rate);
        mTvShareValue = (ExpandableTextView) getRootView().findViewById(R.id.tv_share_value);
        mTvReportDate = (ExpandableTextView) getRootView().findViewById(R.id.tv_report_date);
        mTvShareEvent = (ExpandableTextView) getRootView().findViewById(R.id.tv_share_event);
        // RxView.clicks below installs its own click listener on each of these three views and
        // replaces these ones, so clicks actually arrive through the 500 ms throttled
        // subscriptions.
        mTvCompanyName.setOnClickListener(this::onViewClicked);
        mBtnShow.setOnClickListener(this::onViewClicked);
        mTvShareEvent.setOnClickListener(this::onViewClicked);
        if (getIntent().hasExtra(MEDIA_NAME_KEY)) {
            mName = getIntent().getStringExtra(MEDIA_NAME_KEY);
        }

        if (getIntent().hasExtra(BUNDLE_TICKER_KEY)) {
            mTicker = getIntent().getStringExtra(BUNDLE_TICKER_KEY);
        }

        setTitleStr("个人详情");

        // throttleFirst passes the first click and drops any more for 500 ms, so a double tap
        // opens the stock page only once.
        RxView.clicks(mTvCompanyName).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Navigates to the stock detail route with the ticker from the Intent.
                        // onViewClicked is then called only for click tracking, since it takes no
                        // other action for the company name id.
                        ARouter.getInstance()
                                .build("/stock/detail")
                                .withString("ticker", mTicker)
                                .navigation();
                        onViewClicked(mTvCompanyName);
                    }
                });
        RxView.clicks(mBtnShow).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onViewClicked(mBtnShow);
                    }
                });
        RxView.clicks(mTvShareEvent).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onViewClicked(mTvShareEvent);
                    }
                });

        // Must come after the extras are read, since the request uses mTicker and mName.
        onCreate();
    }

    /**
     * Fetches the executive info and fills the screen from the first basic item only, ignoring any
     * other items in the reply. The stream is composed with RxJavaUtils.observableIoToMain and
     * bindToLifecycle. onError is empty, so a failed request leaves the layout's default text.
     */
    void onCreate() {


        new Request().getExecutiveListInfo(mTicker, mName, 1, 3)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {
                    @Override
                    public void onNext(ResultProto.Result result) {
                        KMapExecutiveInfoProto.KMapExecutiveInfo kMapExecutiveInfo = result.getKMapExecutiveInfo();
                        // An empty item list leaves every view unchanged, including the visibility
                        // of the event row.
                        if (kMapExecutiveInfo.getBasicItemsCount() > 0) {
                            KMapExecutiveInfoProto.KMapExecutiveBasicItem execute = kMapExecutiveInfo.getBasicItems(0);
                            if (execute != null) {
                                KMapExecutiveInfoProto.ManagerInfo managerInfo = execute.getManagerInfo();
                                if (managerInfo != null) {
                                    setPersonInfo(managerInfo.getManagerName()
                                            , execute.getStockName()
                                            , managerInfo.getGender()
                                            , managerInfo.getBirthYear()
                                            , managerInfo.getEducation()
                                            , managerInfo.getPositions()
                                            , managerInfo.getBeginDate());
                                    setPersonDetail(managerInfo.getBackgroundDesc());
                                }
                                KMapExecutiveInfoProto.Top10ShareHolderInfo top10ShareHolderInfo = execute.getTop10ShareHolderInfo();
                                if (top10ShareHolderInfo != null) {
                                    // A shareholder number of 0 sets only the report date and the
                                    // event label. Rank, count, rate and value get empty strings,
                                    // which the setter skips.
                                    if (top10ShareHolderInfo.getShNum() == 0) {
                                        setHoldSharesInfo("", "", "", "", top10ShareHolderInfo.getEndDate(), getString(R.string.search_import_share_sell));
                                    } else {
                                        //高管持股无Vol
                                        if (top10ShareHolderInfo.getHoldVol() == 0) {
                                            // A nonzero number with zero hold volume is shown as a
                                            // plain number without the /10 suffix, and count, rate
                                            // and value are left unset.
                                            setHoldSharesInfo(String.valueOf(top10ShareHolderInfo.getShNum()), "",
                                                    "",
                                                    "",
                                                    top10ShareHolderInfo.getEndDate(), getString(R.string.search_import_share_sell));
                                        } else {
                                            String rank = "";
                                            // Rank is shown as a position out of ten: getShNum() 3
                                            // gives "3/10", and a negative number shows the
                                            // no-data string.
                                            if (top10ShareHolderInfo.getShNum() > 0) {
                                                rank = String.valueOf(top10ShareHolderInfo.getShNum()) + "/10";
                                            } else {
                                                rank = getString(R.string.no_data);
                                            }
                                            // Volume and value are divided by 10000 before
                                            // NumberFormatUtils.number2Round, for example a hold
                                            // volume of 1234567 becomes 123.4567 and then gets the
                                            // 万股 suffix. The percentage is shown as returned with
                                            // % appended.
                                            setHoldSharesInfo(rank,
                                                    NumberFormatUtils.number2Round((top10ShareHolderInfo.getHoldVol()) / 10000d) + "万股",
                                                    String.valueOf(top10ShareHolderInfo.getHoldPct() + "%"),
                                                    NumberFormatUtils.number2Round((top10ShareHolderInfo.getHoldVal()) / 10000d) + "万元",
                                                    top10ShareHolderInfo.getEndDate(),
                                                    getString(R.string.search_import_share_sell)
                                            );
                                        }
                                    }

                                }
                                // Hides the event row when the item has no events, so the
                                // event-list link appears only when there is something to list.
                                setHideEvetSail(execute.getEventListCount() > 0 ? false : true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes each field only when StringUtil.checkStringEmpty reports it non-empty, so an absent
     * field keeps the view's current text. Positions go to the organization view and the begin
     * date goes to the term view.
     */
    void setPersonInfo(String name
            , String companyName
            , String sex, String age
            , String educate
            , String organizaiton
            , String tabs) {
        if (!StringUtil.checkStringEmpty(name)) {
            mPersonName.setText(name);
        }
        if (!StringUtil.checkStringEmpty(companyName)) {
            mTvCompanyName.setValue(companyName);
        }
        if (!StringUtil.checkStringEmpty(sex)) {
            mTvSex.setValue(sex);
        }
        if (!StringUtil.checkStringEmpty(age)) {
            mTvBirthday.setValue(age);
        }
        if (!StringUtil.checkStringEmpty(educate)) {
            mTvEducation.setValue(educate);
        }
        if (!StringUtil.checkStringEmpty(organizaiton)) {
            mTvPosition.setValue(organizaiton);
        }
        if (!StringUtil.checkStringEmpty(tabs)) {
            mTvTerm.setValue(tabs);
        }
    }

    /**
     * Sets the background text only when it is present. Its visibility is controlled separately by
     * the show/hide button.
     */
    void setPersonDetail(String detail) {
        if (!StringUtil.checkStringEmpty(detail)) {
            mPersonInfo.setText(detail);
        }
    }

    /**
     * Uses the same skip-if-empty rule as setPersonInfo. That rule is how the onNext branches
     * leave rows untouched: they pass empty strings.
     */
    void setHoldSharesInfo(String rank,
                           String sharesCount, String sharesRate,
                           String sharesValue, String reportDate, String shareEvent) {
        if (!StringUtil.checkStringEmpty(rank)) {
            mTvRank.setValue(rank);
        }
        if (!StringUtil.checkStringEmpty(sharesCount)) {
            mTvShareCount.setValue(sharesCount);
        }
        if (!StringUtil.checkStringEmpty(sharesRate)) {
            mTvShareRate.setValue(sharesRate);
        }
        if (!StringUtil.checkStringEmpty(sharesValue)) {
            mTvShareValue.setValue(sharesValue);
        }
        if (!StringUtil.checkStringEmpty(reportDate)) {
            mTvReportDate.setValue(reportDate);
        }
        if (!StringUtil.checkStringEmpty(shareEvent)) {
            mTvShareEvent.setValue(shareEvent);
        }
    }

    /**
     * true sets GONE, so the hidden row also takes no layout space.
     */
    void setHideEvetSail(boolean isHide) {
        mTvShareEvent.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_personinfo_detail;
    }

    /**
     * Shared click handler. The company name id goes straight to tracking. btn_show toggles the
     * background text and sets the button label to the action the next tap will perform. The
     * share-event row opens PartEventListActivity with the name and ticker extras this screen
     * received. Both tracking calls run for every id, including ids that match no branch.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_company_name) {
            if (id == R.id.btn_show) {
                if (mPersonInfo.getVisibility() == View.VISIBLE) {
                    mPersonInfo.setVisibility(View.GONE);
                    mBtnShow.setText(getString(R.string.search_show_info));
                } else {
                    mPersonInfo.setVisibility(View.VISIBLE);
                    mBtnShow.setText(getString(R.string.search_hide_info));
                }
            } else if (id == R.id.tv_share_event) {
                Intent intent = new Intent(this, PartEventListActivity.class);
                intent.putExtra(MEDIA_NAME_KEY, mName);
                intent.putExtra(BUNDLE_TICKER_KEY, mTicker);
                startActivity(intent);
            }
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
