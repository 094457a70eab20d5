/*
 * Supplies the cells for the Baidu index box: each cell gets a new BaiduChartViewHolder whatever
 * its position or bean, the box has no header view, and no setup runs after a holder is created.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;

/**
 * 百度指数
 */
public class BaiduChartView extends BaseClickListView<ChartBean, BaiduChartViewHolder>
        implements IBoxViewInterfaces.IBoxClickListView<ChartBean> {
    public BaiduChartView(Context context) {
        super(context);
    }

    @Override
    protected BaiduChartViewHolder createCellViewHold(int position, ChartBean bean) {
        return new BaiduChartViewHolder(mContext);
    }

    @Override
    protected View createHeadView() {
        return null;
    }

    /**
     * Nothing is configured here; the holder draws its chart later, in setContent.
     */
    @Override
    protected void afterCellViewHoldCreated(BaiduChartViewHolder cellViewHold) {

    }
}
