/*
 * Shows one additional-issue / rights-issue record on a read-only detail screen. The record
 * arrives as a parcelable extra along with the ticker name; VequSpoListActivity's cell click sends
 * both under the same keys. onCreate binds the views, reads the extras and then runs initTitleBar
 * and init, because both read those fields. The right title button opens the linked announcement
 * through the router only when the record has an announcement id. Text fields whose source value
 * is empty stay at their layout defaults.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @desc 增发配股详情
 */
public class VequSpoDetailActivity extends BaseActivity {

    /**
     * Null when the extra is absent; then init writes nothing and the right title button is
     * hidden.
     */
    private VequSpoInfoBean mVequSpoInfo;
    private String mTickerName;

    DYTitleBar mTitleBar;
    ExpandableTextView mTvTickerName;
    ExpandableTextView mTvAdvanceDate;
    ExpandableTextView mTvEventProcedure;
    ExpandableTextView mTvIssueObject;
    ExpandableTextView mTvIssuePrice;
    ExpandableTextView mTvIssueVol;
    ExpandableTextView mTvChangePercent;
    ExpandableTextView mTvSNIProceeds;
    ExpandableTextView mTvSMDeciPublDate;
    ExpandableTextView mTvSASACApprovalDate;
    ExpandableTextView mTvCSRCApprovalDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_vequ_spo_detail);
        mTitleBar = findViewById(R.id.titleBar);
        mTvTickerName = findViewById(R.id.tv_ticker_name);
        mTvAdvanceDate = findViewById(R.id.tv_advanceDate);
        mTvEventProcedure = findViewById(R.id.tv_eventProcedure);
        mTvIssueObject = findViewById(R.id.tv_issueObject);
        mTvIssuePrice = findViewById(R.id.tv_issuePrice);
        mTvIssueVol = findViewById(R.id.tv_issueVol);
        mTvChangePercent = findViewById(R.id.tv_changePercent);
        mTvSNIProceeds = findViewById(R.id.tv_sNIProceeds);
        mTvSMDeciPublDate = findViewById(R.id.tv_sMDeciPublDate);
        mTvSASACApprovalDate = findViewById(R.id.tv_sASACApprovalDate);
        mTvCSRCApprovalDate = findViewById(R.id.tv_cSRCApprovalDate);
        // The extras must be read before initTitleBar and init below, since both depend on them.
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle_vequ_spo_info")) {
                mVequSpoInfo = getIntent().getParcelableExtra("bundle_vequ_spo_info");
            }
            if (getIntent().hasExtra("bundle_ticker_name")) {
                mTickerName = getIntent().getStringExtra("bundle_ticker_name");
            }
        }
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        mTitleBar.setLeftButtonClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The announcement link is offered only for a non-null record with a non-empty
        // announcement id; otherwise the right text is hidden.
        if (mVequSpoInfo != null && !TextUtils.isEmpty(mVequSpoInfo.getAnnouncementId())) {
            mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
            mTitleBar.setRightTextClickListener(v -> {
                // Builds a minimal InformationBean with only the id and infoType 1, and passes it
                // to the information route marked as an announcement opened from news.
                InformationBean bean = new InformationBean();
                bean.infoId = mVequSpoInfo.getAnnouncementId();
                bean.infoType = 1;
                ARouter.getInstance().build("/information/detail")
                        .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                        .withParcelable("bundle_information_bean", bean)
                        .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                        .navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            mTitleBar.getRightTextView().setVisibility(View.GONE);
        }
    }

    private void init() {
        if (mVequSpoInfo != null) {
            if (!TextUtils.isEmpty(mTickerName)) {
                mTvTickerName.setValue(mTickerName);
            }
            if (!TextUtils.isEmpty(mVequSpoInfo.getAdvanceDate())) {
                // Keeps only the first ten characters, the date part; the value must be at least
                // ten characters long or substring throws.
                mTvAdvanceDate.setValue(mVequSpoInfo.getAdvanceDate().substring(0, 10));
            }
            if (!TextUtils.isEmpty(mVequSpoInfo.getEventProcedure())) {
                mTvEventProcedure.setValue(mVequSpoInfo.getEventProcedure());
            }
            if (!TextUtils.isEmpty(mVequSpoInfo.getIssueObject())) {
                mTvIssueObject.setValue(mVequSpoInfo.getIssueObject());
            }
            // Issue price and change percent are always written, even when zero. Volume and
            // proceeds below are written only when positive. Each number is rounded by
            // number2Round and then formatted with its unit string.
            mTvIssuePrice.setValue(String.format(getString(R.string.yuan_), NumberFormatUtils.number2Round(mVequSpoInfo.getIssuePrice())));
            if (mVequSpoInfo.getIssueVol() > 0) {
                mTvIssueVol.setValue(String.format(getString(R.string.unit_of_wan_stock), NumberFormatUtils.number2Round(mVequSpoInfo.getIssueVol())));
            }
            mTvChangePercent.setValue(String.format(getString(R.string.percent_str_ofs), NumberFormatUtils.number2Round(mVequSpoInfo.getChangePercent())));
            if (mVequSpoInfo.getsNIProceeds() > 0) {
                mTvSNIProceeds.setValue(String.format(getString(R.string.million_yuan), NumberFormatUtils.number2Round(mVequSpoInfo.getsNIProceeds())));
            }
            if (!TextUtils.isEmpty(mVequSpoInfo.getsMDeciPublDate())) {
                mTvSMDeciPublDate.setValue(mVequSpoInfo.getsMDeciPublDate().substring(0, 10));
            }
            if (!TextUtils.isEmpty(mVequSpoInfo.getsASACApprovalDate())) {
                mTvSASACApprovalDate.setValue(mVequSpoInfo.getsASACApprovalDate().substring(0, 10));
            }
            if (!TextUtils.isEmpty(mVequSpoInfo.getcSRCApprovalDate())) {
                mTvCSRCApprovalDate.setValue(mVequSpoInfo.getcSRCApprovalDate().substring(0, 10));
            }
        }
    }
}
