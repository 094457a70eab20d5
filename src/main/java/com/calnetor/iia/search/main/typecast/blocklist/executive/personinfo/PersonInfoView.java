/*
 * Shows the same executive profile and shareholding block as PersonInfoDetailActivity, but as a
 * titled card inside search results. It takes the ticker and name from the base view's KMap basic
 * info and block item instead of from Intent extras. createHeadView inflates the layout and binds
 * the views, the constructor sets up throttled click streams on them, and onCreate sends the
 * request and fills the views from the first returned item. Clicks open the stock detail route or
 * PartEventListActivity, passing the ticker and name under the activity's extra keys.
 */
package com.calnetor.iia.search.main.typecast.blocklist.executive.personinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_utils.string.StringUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.main.typecast.blocklist.executive.event.listdetail.PartEventListActivity;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class PersonInfoView extends BaseSimpleTitleView {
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
     * The click streams use fields assigned in createHeadView, so the header must already be
     * inflated when they subscribe. Each stream drops further clicks for 500 ms after the first.
     */
    public PersonInfoView(Context context) {
        super(context);
        setTitle("上市公司");
        setMoreEnable(false);
        onViewCompleted();
        RxView.clicks(mTvCompanyName).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Without basic info there is no ticker, so the click is ignored.
                        if (getKMapBasicInfo() == null) {
                            return;
                        }
                        ARouter.getInstance()
                                .build("/stock/detail")
                                .withString("ticker", getKMapBasicInfo().getTicker())
                                .navigation();
                    }
                });
        // Toggles the background text, and sets the button label to the action the next tap will
        // perform: "show" once the text is hidden, "hide" once it is visible.
        RxView.clicks(mBtnShow).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mPersonInfo.getVisibility() == View.VISIBLE) {
                            mPersonInfo.setVisibility(View.GONE);
                            mBtnShow.setText(mContext.getString(R.string.search_show_info));
                        } else {
                            mPersonInfo.setVisibility(View.VISIBLE);
                            mBtnShow.setText(mContext.getString(R.string.search_hide_info));
                        }
                    }
                });
        RxView.clicks(mTvShareEvent).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Uses the same null guard as the company click. Name and ticker go under
                        // PersonInfoDetailActivity's keys, so PartEventListActivity gets the same
                        // extras whichever screen opens it.
                        if (getKMapBasicInfo() == null) {
                            return;
                        }
                        Intent intent = new Intent(mContext, PartEventListActivity.class);
                        intent.putExtra(PersonInfoDetailActivity.MEDIA_NAME_KEY, getKMapBlockItem().getProperties().getName());
                        intent.putExtra(PersonInfoDetailActivity.BUNDLE_TICKER_KEY, getKMapBasicInfo().getTicker());
                        mContext.startActivity(intent);
                    }
                });
    }

    /**
     * Inflated with a null parent, so the parent argument is not used. Every view field this class
     * reads is assigned here.
     */
    @Override
    protected View createHeadView(ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.global_search_execute_personinfo, null);

        mPersonName = view.findViewById(R.id.person_name);
        mTvCompanyName = view.findViewById(R.id.tv_company_name);
        mTvSex = view.findViewById(R.id.tv_sex);
        mTvBirthday = view.findViewById(R.id.tv_birthday);
        mTvEducation = view.findViewById(R.id.tv_education);
        mTvPosition = view.findViewById(R.id.tv_organization);
        mTvTerm = view.findViewById(R.id.tv_term);
        mPersonInfo = view.findViewById(R.id.person_info);
        mBtnShow = view.findViewById(R.id.btn_show);
        mTvRank = view.findViewById(R.id.tv_rank);
        mTvShareCount = view.findViewById(R.id.tv_share_count);
        mTvShareRate = view.findViewById(R.id.tv_share_rate);
        mTvShareValue = view.findViewById(R.id.tv_share_value);
        mTvReportDate = view.findViewById(R.id.tv_report_date);
        mTvShareEvent = view.findViewById(R.id.tv_share_event);
        return view;
    }

    /**
     * Skips the request when basic info is null, and onViewCompleted runs either way. The last
     * request argument is the block item's result size, or 3 when that size is 0: a size of 5
     * requests 5, and a size of 0 requests 3.
     */
    @Override
    public void onCreate() {
        ComplexSearchBean.KMapBasicInfo kMapBasicInfo = getKMapBasicInfo();
        if (getKMapBasicInfo() != null) {
            getRequest().getExecutiveListInfo(kMapBasicInfo.getTicker()
                    , getKMapBlockItem().getProperties().getName(), 1
                    , getKMapBlockItem().getVrResultSize() == 0 ? 3 : getKMapBlockItem().getVrResultSize())
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(bindToLifecycle())
                    .subscribe(new DisposableObserver<ResultProto.Result>() {
                        @Override
                        public void onNext(ResultProto.Result result) {
                            KMapExecutiveInfoProto.KMapExecutiveInfo kMapExecutiveInfo = result.getKMapExecutiveInfo();
                            // Only the first basic item is used. An empty list, or a failed
                            // request (its error is ignored), leaves the card's layout text.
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
                                        // A zero shareholder number sets only the report date and
                                        // the event label.
                                        if (top10ShareHolderInfo.getShNum() == 0) {
                                            setHoldSharesInfo("", "", "", "", top10ShareHolderInfo.getEndDate(), mContext.getString(R.string.search_import_share_sell));
                                        } else {
                                            //高管持股无Vol
                                            if (top10ShareHolderInfo.getHoldVol() == 0) {
                                                // A nonzero number with zero hold volume is shown
                                                // raw, without /10, and count, rate and value stay
                                                // unset.
                                                setHoldSharesInfo(String.valueOf(top10ShareHolderInfo.getShNum()), "",
                                                        "",
                                                        "",
                                                        top10ShareHolderInfo.getEndDate(), mContext.getString(R.string.search_import_share_sell));
                                            } else {
                                                String rank = "";
                                                // For example, getShNum() 2 shows "2/10", and a
                                                // negative number shows the no-data string.
                                                if (top10ShareHolderInfo.getShNum() > 0) {
                                                    rank = String.valueOf(top10ShareHolderInfo.getShNum()) + "/10";
                                                } else {
                                                    rank = mContext.getString(R.string.no_data);
                                                }
                                                // Volume and value are divided by 10000 and passed
                                                // through NumberFormatUtils.number2Round, then get
                                                // the 万股 and 万元 suffixes. For example, a hold value
                                                // of 250000 becomes 25.0 before formatting.
                                                setHoldSharesInfo(rank,
                                                        NumberFormatUtils.number2Round((top10ShareHolderInfo.getHoldVol()) / 10000d) + "万股",
                                                        String.valueOf(top10ShareHolderInfo.getHoldPct() + "%"),
                                                        NumberFormatUtils.number2Round((top10ShareHolderInfo.getHoldVal()) / 10000d) + "万元",
                                                        top10ShareHolderInfo.getEndDate(),
                                                        mContext.getString(R.string.search_import_share_sell)
                                                );
                                            }
                                        }

                                    }
                                    // Hides the share-event row when the item has no events, so
                                    // its click can be reached only when there are some.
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
        onViewCompleted();
    }

    /**
     * Writes each field only when StringUtil.checkStringEmpty reports it non-empty, so missing
     * fields keep the layout's text. Positions fill the organization view and the begin date fills
     * the term view.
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

    void setPersonDetail(String detail) {
        if (!StringUtil.checkStringEmpty(detail)) {
            mPersonInfo.setText(detail);
        }
    }

    /**
     * Empty strings from onNext leave the matching rows as they were; that is how the branches
     * above leave share figures unset.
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
     * Uses GONE rather than INVISIBLE, so a hidden row takes no space in the card.
     */
    void setHideEvetSail(boolean isHide) {
        mTvShareEvent.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Nothing is released here. The request subscription is composed with bindToLifecycle.
     */
    @Override
    public void onDestroy() {

    }
}
