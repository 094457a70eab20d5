/*
 * Binds the broker reports found by the v2 search to the shared news row layout: getConvertView
 * inflates it, the ViewHolder keeps the title, broker and date views and hides the content line,
 * and getView fills them from the item at the position.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.brokerreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.iia.search.common.beans.ExReportResultBean;
import com.calnetor.irr.gongyong.R;

/**
 * Binds the broker reports found: the title with the keyword highlighted, the broker and the date.
 */
public class BrokerReportAdapter extends ArrayListAdapter<ExReportResultBean.SearchResultDetail.ExternalReportSearchResultBean, BrokerReportAdapter.ViewHolder> {

    public BrokerReportAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        ExReportResultBean.SearchResultDetail.ExternalReportSearchResultBean item = mList.get(position);
        // Each bound row builds its own styler with the search result styles in color_R1.
        EmSpannableString title = new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1));
        // A null title shows as empty text; any other title is styled as a whole.
        holder.mTvTitle.setText(item.getTitle() == null ? "" : title.getSpannableText(item.getTitle()));
        // The broker name is shown as the bean gives it; no em tags are stripped here, unlike in
        // the older broker report rows.
        holder.mTvSource.setText(item.getOrgName());
        // The publish date is the bean's string as it stands.
        holder.mTvDate.setText(item.getPublishDate());
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_search_news, parent, false);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    static class ViewHolder {
        final TextView mTvTitle;
        final TextView mTvSource;
        final TextView mTvDate;

        ViewHolder(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvSource = view.findViewById(R.id.tv_source);
            mTvDate = view.findViewById(R.id.tv_date);
            // Broker reports leave the news row's content line empty, so it is hidden when the
            // holder is made for a new row view.
            view.findViewById(R.id.tv_content).setVisibility(View.GONE);
        }
    }
}
