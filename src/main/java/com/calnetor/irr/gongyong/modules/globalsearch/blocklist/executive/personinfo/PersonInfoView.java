/*
 * Search-result card counterpart of the detail activity: it inflates its own profile and
 * shareholding layout as the head view of a simple title view and implements the same display
 * contract, with the same field-by-field emptiness checks. Data comes in from PersonInfoPersenter
 * through the setters. Taps on the show button are handled here, while company and event taps
 * reach the presenter only when getPresenter returns a PersonInfoPersenter.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.personinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseSimpleTitleView;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PersonInfoView extends BaseSimpleTitleView implements IContract.IPersonInfoView {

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
     * The widget fields are bound in createHeadView, not here, and the setters need that to have
     * run first.
     */
    public PersonInfoView(final Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        View mainView = View.inflate(mContext, R.layout.item_executive_person_info, null);
        // Ids are looked up on the freshly inflated tree, because it is not yet attached to any
        // parent.
        mPersonName = mainView.findViewById(R.id.person_name);
        mTvCompanyName = mainView.findViewById(R.id.tv_company_name);
        mTvSex = mainView.findViewById(R.id.tv_sex);
        mTvBirthday = mainView.findViewById(R.id.tv_birthday);
        mTvEducation = mainView.findViewById(R.id.tv_education);
        // The position value is shown in the widget with id tv_organization.
        mTvPosition = mainView.findViewById(R.id.tv_organization);
        mTvTerm = mainView.findViewById(R.id.tv_term);

        mPersonInfo = mainView.findViewById(R.id.person_info);
        mBtnShow = mainView.findViewById(R.id.btn_show);

        mTvRank = mainView.findViewById(R.id.tv_rank);
        mTvShareCount = mainView.findViewById(R.id.tv_share_count);
        mTvShareRate = mainView.findViewById(R.id.tv_share_rate);
        mTvShareValue = mainView.findViewById(R.id.tv_share_value);
        mTvReportDate = mainView.findViewById(R.id.tv_report_date);
        mTvShareEvent = mainView.findViewById(R.id.tv_share_event);

        // Only these three widgets respond to taps; onClick tells them apart by id.
        mBtnShow.setOnClickListener(this::onClick);
        mTvCompanyName.setOnClickListener(this::onClick);
        mTvShareEvent.setOnClickListener(this::onClick);

        return mainView;
    }


    @Override
    public void setPersonInfo(String name, String companyName, String sex, String birthday, String education, String position,String term) {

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
     * The show button toggles the biography and relabels itself, e.g. visible text becomes GONE
     * and the label becomes show_info.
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
            // With no presenter or a presenter of another type the tap is not forwarded, but it is
            // still tracked below.
            if (getPresenter() != null && getPresenter() instanceof PersonInfoPersenter) {
                ((PersonInfoPersenter) getPresenter()).companyButtonClick(mTvCompanyName.getValue());
            }
        } else if (id == R.id.tv_share_event) {
            if (getPresenter() != null && getPresenter() instanceof PersonInfoPersenter) {
                ((PersonInfoPersenter) getPresenter()).handEventButtonClick();
            }
        }
        // Both analytics trackers record every click routed here, after any forwarding.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



}
