/*
 * Builds the cells of the analyst news box on top of the clickable list base, giving each NewsBean
 * its own holder over a freshly inflated article layout.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.news;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;

/**
 * The analyst news box: a titled list of articles.
 */
public class NewsView extends BaseClickListView<NewsBean, NewsViewHolder>
        implements IBoxViewInterfaces.IBoxClickListView<NewsBean> {

    public NewsView(Context context) {
        super(context);
    }

    /**
     * Returns null, so this box supplies no head view of its own.
     */
    @Override
    protected View createHeadView() {
        return null;
    }

    @Override
    protected void afterCellViewHoldCreated(NewsViewHolder holder) {
    }

    /**
     * Position and bean are not read here; each call only makes a new holder around a view
     * inflated with no parent.
     */
    @Override
    protected NewsViewHolder createCellViewHold(int position, NewsBean bean) {
        return new NewsViewHolder(mContext, View.inflate(mContext, R.layout.item_analyst_news, null));
    }
}
