/*
 * Renders news search results as list rows. mList and mContext come from the ArrayListAdapter
 * base. getConvertView inflates a row, holderChildView wraps it in a Butterknife-bound ViewHolder,
 * and getView fills that holder from the GlobalSearchNewsBean at a position. NormalNewsFragment
 * fills the list through setList.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SearchNewsAdapter extends ArrayListAdapter<SearchNewsAdapter.GlobalSearchNewsBean, SearchNewsAdapter.ViewHolder> {

    public SearchNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        // A position past the list end leaves the row unchanged instead of throwing.
        if (mList.size() <= position) {
            return;
        }
        final GlobalSearchNewsBean bean = mList.get(position);
        if (bean != null) {
            // The highlighted title is preferred and styled by EmSpannableString around its
            // em-marked parts. The plain title is used only when the highlighted one is null or
            // empty.
            if (!TextUtils.isEmpty(bean.getHighlightTitle())) {
                holder.mTvTitle.setText(new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1)).getSpannableText(bean.getHighlightTitle()));
            } else {
                holder.mTvTitle.setText(bean.getTitle());
            }
            // The content line is hidden on every bound row.
            holder.mTvContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvContent, View.GONE);
            holder.mTvSource.setText(bean.getSource());
            // The long publish time is formatted by GlobalUtil.getDayFromTodayString with the flag
            // set to true.
            holder.mTvDate.setText(GlobalUtil.getDayFromTodayString(bean.getPublishTime(), true));
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflated with attachToRoot false because the list view adds the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_news, parent, false);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Keeps the four row views so getView does not look them up on each bind.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_date)
        TextView mTvDate;

        ViewHolder(View view) {
            // Fills the annotated fields through the generated
            // SearchNewsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Display data for one result row, filled by NormalNewsFragment from either reply format.
     * mNewsId is the value a row click passes as id to the detail route.
     */
    public static class GlobalSearchNewsBean {
        private String mHighlightTitle;
        private String mTitle;
        private String mSource;
        private long mPublishTime;
        private long mNewsId;


        public String getHighlightTitle() {
            return mHighlightTitle;
        }

        public void setHighlightTitle(String highlightTitle) {
            this.mHighlightTitle = highlightTitle;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public String getSource() {
            return mSource;
        }

        public void setSource(String source) {
            this.mSource = source;
        }

        public long getPublishTime() {
            return mPublishTime;
        }

        public void setPublishTime(long publishTime) {
            this.mPublishTime = publishTime;
        }

        public long getNewsId() {
            return mNewsId;
        }

        public void setNewsId(long newsId) {
            this.mNewsId = newsId;
        }
    }
}
