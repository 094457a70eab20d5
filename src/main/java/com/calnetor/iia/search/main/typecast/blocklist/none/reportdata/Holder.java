/*
 * Binds one research data search result to a list row, filling the title, content, source, owning
 * institution and publish date from the bean. The title is highlighted only when a highlight title
 * is present. The source and institution lines are built by putting localized labels in front of
 * the bean values.
 */
package com.calnetor.iia.search.main.typecast.blocklist.none.reportdata;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.utils.IRASpannableString;

public class Holder extends BaseHolder<ResearchDataBean> {


    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvDate;
    TextView mTvSource;
    TextView mTvOrganize;


    public Holder(Context context, View view) {
        super(context, view);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvDate = view.findViewById(R.id.tv_date);
        mTvSource = view.findViewById(R.id.tv_source);
        mTvOrganize = view.findViewById(R.id.tv_organize);
    }

    @Override
    protected void setContent(Context context, final ResearchDataBean researchDataBean) {
        // A null bean skips every update, so the recycled row keeps its earlier text.
        if (null != researchDataBean) {


            // An empty or null highlight title falls back to the plain title with no highlight
            // styling.
            if (!TextUtils.isEmpty(researchDataBean.getHighlightTitle())) {
                mTvTitle.setText(
                        new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext ,R.color.color_R1))
                                .getSpannableText(researchDataBean.getHighlightTitle()));
            }else {
                mTvTitle.setText(researchDataBean.getTitle());
            }

            mTvContent.setText(researchDataBean.getContent());


            final String fromText = mContext.getString(R.string.search_source) + researchDataBean.getTitleSource();
            mTvSource.setText(fromText);



            String organize = mContext.getString(R.string.search_belong_institution) + researchDataBean.getRrOrgName();
            mTvOrganize.setText(organize);


            // TimeUtils formats the publish timestamp into the same cell date style used by the
            // report rows.
            mTvDate.setText(TimeUtils.getNewsCellDate(researchDataBean.getPublishTimeStm()));
        }
    }
}
