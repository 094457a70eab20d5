/*
 * Binds one news or announcement search result to a list row. The constructor looks up the title,
 * content, source and date views and builds one highlight formatter, and setContent fills those
 * views from the bean on each bind. Title and content go through the formatter so search-hit
 * markup shows in the R1 highlight colour. Source and date are set as plain text.
 */
package com.calnetor.iia.search.main.typecast.blocklist.none.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_utils.string.StringUtil;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.utils.IRASpannableString;

public class Holder extends BaseHolder<RelativeAnnouncementAndNewBean> {

    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvSource;
    TextView mTvDate;
    /**
     * Built once per holder and reused on every bind, so rebinding a recycled row builds no new
     * style configuration.
     */
    private IRASpannableString mIRASpannableString;


    public Holder(Context context, View view) {
        super(context, view);
        mTvTitle        =   view.findViewById(R.id.tv_title);
        mTvContent      =   view.findViewById(R.id.tv_content);
        mTvSource       =   view.findViewById(R.id.tv_source);
        mTvDate         =   view.findViewById(R.id.tv_date);

        final IRASpannableString.IRASpannableConfigs configs =
                IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(context,R.color.color_R1);
        mIRASpannableString  =   new IRASpannableString(configs);
    }

    @Override
    protected void setContent(Context context, RelativeAnnouncementAndNewBean relativeAnnouncementAndNewBean) {
        // A null bean leaves the row as it was, including text from an earlier bind.
        if(null == relativeAnnouncementAndNewBean) {
            return;
        }

        // Each view is null-checked, so a layout without one of these ids is still bound without a
        // crash.
        if (null != mTvTitle) {
            mTvTitle.setText(mIRASpannableString.getSpannableText(relativeAnnouncementAndNewBean.getTitle()));
        }

        if (null != mTvDate) {
            mTvDate.setText(relativeAnnouncementAndNewBean.getTime());
        }

        if (null != mTvSource) {
            mTvSource.setText(relativeAnnouncementAndNewBean.getSource());
        }

        // The content view is made visible and filled only when the content is non-empty.
        // Otherwise it is hidden so a recycled row shows no earlier content.
        if ((null != mTvContent) && (!StringUtil.checkStringEmpty(relativeAnnouncementAndNewBean.getContent()))) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mIRASpannableString.getSpannableText(relativeAnnouncementAndNewBean.getContent()));
        } else if (null != mTvContent) {
            mTvContent.setVisibility(View.GONE);
        }
    }
}
