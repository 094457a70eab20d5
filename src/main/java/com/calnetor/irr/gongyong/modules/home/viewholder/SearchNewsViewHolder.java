/*
 * Shows a news search result by copying SearchNewsBean fields into a new NewsBean and handing it
 * to a NewsHolder. That NewsHolder is built over the one-image news layout and owns the root view
 * and bottom line. The left footer gets the source, and the right footer gets
 * GlobalUtil.getDayFromTodayString for the publish time.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.home.model.bean.SearchNewsBean;
import com.calnetor.irr.gongyong.modules.news.holder.NewsBean;
import com.calnetor.irr.gongyong.modules.news.holder.NewsHolder;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class SearchNewsViewHolder implements IBaseViewHold<SearchNewsBean> {

    private NewsHolder mNewsHolder;

    public SearchNewsViewHolder(Context context) {
        if (context != null) {
            mNewsHolder = new NewsHolder(context, View.inflate(context, R.layout.item_news_one_image, null));
        }
    }

    @Override
    public void setContent(int position, SearchNewsBean bean) {
        if (bean != null) {
            NewsBean newsBean = new NewsBean();
            newsBean.setId(Long.valueOf(bean.getInfoNewsId()));
            newsBean.setPublishTime(bean.getPublishtime());
            newsBean.setTitle(bean.getTitle());
            newsBean.setBottomLeft(bean.getSource());
            newsBean.setBottomRight(GlobalUtil.getDayFromTodayString(bean.getPublishtime(), true));
            // A single image URL is added per bind.
            newsBean.addImageUrl(bean.getImageUrl());
            mNewsHolder.setBean(newsBean);
        }
    }

    @Override
    public View getRootView() {
        return mNewsHolder.getLayoutView();
    }

    @Override
    public void setBottomLineVisible(int visible) {
        if (mNewsHolder != null) {
            mNewsHolder.setBottomLineVisible(visible);
        }
    }


}
