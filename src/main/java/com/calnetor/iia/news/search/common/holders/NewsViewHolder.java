/*
 * Displays one news search result and opens that news item when tapped. The constructor looks up
 * the four text views and resolves the highlight color once. It registers a click handler that
 * reads whatever bean is bound at click time. setContent fills the views only for NewsCellBean and
 * hides the holder for any other bean type, including null.
 */
package com.calnetor.iia.news.search.common.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.HighlightTextUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.search.common.ISearchBean;
import com.calnetor.iia.news.search.common.beans.NewsCellBean;
import com.calnetor.irr.rrp_api.news.OuterNewsService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 新闻类型View
 */
public class NewsViewHolder extends BaseHolder<ISearchBean> {

    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvSource;
    TextView mTvDate;
    int mColorR3;

    public NewsViewHolder(Context context, View convertView) {
        super(context, convertView);

        mTvTitle = convertView.findViewById(R.id.tv_title);
        mTvContent = convertView.findViewById(R.id.tv_content);
        mTvSource = convertView.findViewById(R.id.tv_source);
        mTvDate = convertView.findViewById(R.id.tv_date);

        // Resolved once here so every bind reuses the same color for highlighting in both title
        // and content.
        mColorR3 = ContextCompat.getColor(context, R.color.color_R3);

        RxJavaUtils.viewClick(convertView, v -> {
            // The bean is read on each click rather than captured, so the handler follows whatever
            // bean the holder was most recently bound to.
            ISearchBean bean = getBean();
            if (bean instanceof NewsCellBean) {
                NewsCellBean cellBean = (NewsCellBean) bean;
                // String.valueOf turns the id into text, so it works whether getId returns a
                // primitive or an object.
                String id = String.valueOf(cellBean.getId());
                OuterNewsService newsService = ARouter.getInstance().navigation(OuterNewsService.class);
                // navigation returns null when no implementation is registered; the tap then does
                // nothing beyond analytics.
                if (newsService != null) {
                    newsService.adaptNewsJump(id, cellBean.getInfoUrl(), cellBean.isCopyrightLock());
                }
            }
            // Both analytics calls run on every tap, even when the bean is not a NewsCellBean and
            // no navigation happens.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void setContent(Context context, ISearchBean searchBean) {
        if (searchBean instanceof NewsCellBean) {
            // Visibility is set on every bind because recycled holders may have been hidden by an
            // earlier non-news bean.
            setVisibility(true);
            NewsCellBean newsBean = (NewsCellBean) searchBean;
            mTvTitle.setText(HighlightTextUtils.highlightEmTagText(newsBean.getTitle(), mColorR3));
            mTvContent.setText(HighlightTextUtils.highlightEmTagText(newsBean.getContent(), mColorR3));
            mTvSource.setText(newsBean.getBottomLeft());
            mTvDate.setText(newsBean.getBottomRight());
        } else {
            setVisibility(false);
        }
    }

}
