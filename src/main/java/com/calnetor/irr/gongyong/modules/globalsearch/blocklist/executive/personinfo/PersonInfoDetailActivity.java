/*
 * Full-screen page for one executive: it binds the profile and shareholding widgets, then hands
 * the launching intent to a PersonInfoDetailPersenter, which decodes it and pushes text back
 * through the IContract.IPersonInfoView setters. Every setter skips values that
 * GlobalUtil.checkStringEmpty flags, so a missing field leaves the layout's own text in place.
 * Taps on the show button toggle the biography here, while taps on the company name and the
 * share-event row go to the presenter for navigation.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.personinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseNetStateActivity;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PersonInfoDetailActivity extends BaseNetStateActivity implements IContract.IPersonInfoView {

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

    PersonInfoDetailPersenter mPersenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPersonName = findViewById(R.id.person_name);
        mTvCompanyName = findViewById(R.id.tv_company_name);
        mTvSex = findViewById(R.id.tv_sex);
        mTvBirthday = findViewById(R.id.tv_birthday);
        mTvEducation = findViewById(R.id.tv_education);
        // The position value is shown in the widget with id tv_organization; there is no separate
        // position id.
        mTvPosition = findViewById(R.id.tv_organization);
        mTvTerm = findViewById(R.id.tv_term);

        mPersonInfo = findViewById(R.id.person_info);
        mBtnShow = findViewById(R.id.btn_show);

        mTvRank = findViewById(R.id.tv_rank);
        mTvShareCount = findViewById(R.id.tv_share_count);
        mTvShareRate = findViewById(R.id.tv_share_rate);
        mTvShareValue = findViewById(R.id.tv_share_value);
        mTvReportDate = findViewById(R.id.tv_report_date);
        mTvShareEvent = findViewById(R.id.tv_share_event);

        // Only these three widgets react to taps; all share onClick, which tells them apart by
        // view id.
        mBtnShow.setOnClickListener(this::onClick);
        mTvCompanyName.setOnClickListener(this::onClick);
        mTvShareEvent.setOnClickListener(this::onClick);

        // The presenter is built only after every field is bound, because onStart parses the
        // intent and calls the setters at once; built earlier, those setters would hit null
        // fields.
        mPersenter = new PersonInfoDetailPersenter(this);
        mPersenter.onStart(this, getIntent());
        setTitle(getString(R.string.detail_person));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_executive_person_info;
    }


    @Override
    public void setPersonInfo(String name, String companyName, String sex, String birthday, String education, String position, String term) {
        if (!GlobalUtil.checkStringEmpty(name)) {
            mPersonName.setText(name);
        }

        if (!GlobalUtil.checkStringEmpty(companyName)) {
            mTvCompanyName.setValue(companyName);
        }

        if (!GlobalUtil.checkStringEmpty(sex)) {
            mTvSex.setValue(sex);
        }
        if(!GlobalUtil.checkStringEmpty(birthday)){
            mTvBirthday.setValue(birthday);
        }
        if(!GlobalUtil.checkStringEmpty(education)){
            mTvEducation.setValue(education);
        }
        if(!GlobalUtil.checkStringEmpty(position)){
            mTvPosition.setValue(position);
        }
        if(!GlobalUtil.checkStringEmpty(term)){
            mTvTerm.setValue(term);
        }
    }

    @Override
    public void setPersonDetail(String detail) {
        if (!GlobalUtil.checkStringEmpty(detail)) {
            mPersonInfo.setText(detail);
        }
    }

    @Override
    public void setHoldSharesInfo(String rank, String shareCount, String shareRate, String shareValue, String reportDate, String shareEvent) {
        if(!GlobalUtil.checkStringEmpty(rank)){
            mTvRank.setValue(rank);
        }

        if(!GlobalUtil.checkStringEmpty(shareCount)){
            mTvShareCount.setValue(shareCount);
        }

        if(!GlobalUtil.checkStringEmpty(shareRate)){
            mTvShareRate.setValue(shareRate);
        }

        if(!GlobalUtil.checkStringEmpty(shareValue)){
            mTvShareValue.setValue(shareValue);
        }

        if(!GlobalUtil.checkStringEmpty(reportDate)){
            mTvReportDate.setValue(reportDate);
        }

        if(!GlobalUtil.checkStringEmpty(shareEvent)){
            mTvShareEvent.setValue(shareEvent);
        }
    }

    @Override
    public void setHideEvetSail(boolean isHide) {
        mTvShareEvent.setVisibility(isHide?View.GONE:View.VISIBLE);
    }

    /**
     * The show button flips the biography between VISIBLE and GONE and relabels itself with the
     * opposite action, e.g. hiding the text sets the label to show_info. Company taps pass the
     * displayed company value to the presenter; event taps pass nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_show) {
            if (mPersonInfo.getVisibility() == View.VISIBLE) {
                mPersonInfo.setVisibility(View.GONE);
                mBtnShow.setText(Utils.getContext().getString(R.string.show_info));
            } else {
                mPersonInfo.setVisibility(View.VISIBLE);
                mBtnShow.setText(Utils.getContext().getString(R.string.hide_info));
            }
        } else if (id == R.id.tv_company_name) {
            mPersenter.companyButtonClick(mTvCompanyName.getValue());
        } else if (id == R.id.tv_share_event) {
            mPersenter.handEventButtonClick();
        }
        // Both analytics trackers run after the branch for every click routed here, whichever
        // widget was tapped.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
