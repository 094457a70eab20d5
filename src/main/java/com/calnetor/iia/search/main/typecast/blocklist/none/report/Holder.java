/*
 * Binds one broker research report search result to a list row. setContent fills the title,
 * source, report type, date, page count and rating from the bean, and turns missing values into
 * placeholder strings. formatReportType maps the report type code to a localized label. The title
 * is highlighted only when the bean carries a highlight title; otherwise the plain title is shown.
 */
package com.calnetor.iia.search.main.typecast.blocklist.none.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.utils.IRASpannableString;

class Holder extends BaseHolder<BrokerStudyBean> {

    TextView mTvTitle;
    TextView mTvDate;
    TextView mTvSource;
    TextView mTvPage;
    TextView mTvGrade;
    TextView mTvMark;

    public Holder(Context context, View view) {
        super(context, view);

        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDate = view.findViewById(R.id.tv_date);
        mTvSource = view.findViewById(R.id.tv_source);
        mTvPage = view.findViewById(R.id.tv_page);
        mTvGrade = view.findViewById(R.id.tv_grade);
        mTvMark = view.findViewById(R.id.tv_mark);
    }

    @Override
    protected void setContent(Context context, BrokerStudyBean brokerStudyBean) {
        // A null bean skips all updates, so a recycled row keeps whatever it showed before.
        if (null != brokerStudyBean) {
            if (!TextUtils.isEmpty(brokerStudyBean.getHighlightTitle())) {
                // A new formatter is built on each bind here, with the same R1 highlight style as
                // the other result rows.
                mTvTitle.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext ,R.color.color_R1)).getSpannableText(brokerStudyBean.getHighlightTitle()));
            }else {
                mTvTitle.setText(brokerStudyBean.getTitle());
            }

            String source = TextUtils.isEmpty(brokerStudyBean.getOrgName()) ?
                    mContext.getString(R.string.no_data) : brokerStudyBean.getOrgName();
            // The organisation name may carry em highlight tags from the search results, and they
            // are stripped so the source shows as plain text: "<em>Alpha</em> Research" becomes
            // "Alpha Research".
            mTvSource.setText(source.replaceAll("<em>", "").replaceAll("</em>", ""));

            mTvMark.setText(formatReportType(brokerStudyBean.getReportType()));
            mTvDate.setText(TimeUtils.getNewsCellDate(brokerStudyBean.getPublishTimeStm()));
            // The page count is followed by the page unit string, so a count of 12 shows as 12
            // with that suffix appended.
            mTvPage.setText(brokerStudyBean.getPageCount() + mContext.getString(R.string.search_study_page));

            if (!TextUtils.isEmpty(brokerStudyBean.getRatingContent())) {
                mTvGrade.setText(brokerStudyBean.getRatingContent());
            } else {
                mTvGrade.setText("--");
            }

        }
    }

    private String formatReportType(String reportType) {
        // The empty check also covers null, which a switch on a String would reject with a
        // NullPointerException.
        if(TextUtils.isEmpty(reportType)){
            return mContext.getString(R.string.no_data) ;
        }

        String formatTypeStr  = mContext.getString(R.string.no_data) ;
        // Matching is exact and case-sensitive, so a code such as "industry" or any unlisted value
        // falls to default and keeps the no-data label.
        switch (reportType) {
            case "INDUSTRY":
                formatTypeStr = mContext.getString(R.string.search_hangye);
                break;
            case "COMPANY":
                formatTypeStr = mContext.getString(R.string.search_tab_title_company);
                break;
            case "MACRO":
                formatTypeStr = mContext.getString(R.string.search_tab_title_marco);
                break;
            case "MORNING":
                formatTypeStr = mContext.getString(R.string.search_share_conference);
                break;
            case "BOND":
                formatTypeStr = mContext.getString(R.string.search_bond);
                break;
            case "OTHER":
                formatTypeStr = mContext.getString(R.string.search_share_others);
                break;
            default:
                break;
        }

        return formatTypeStr ;
    }
}
