/*
 * Shows the media chart cells as a clickable list with no header. Each ChartBean gets its own
 * MediaChartViewHolder, and no extra setup happens after a holder is created.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;

public class MediaChartView extends BaseClickListView<ChartBean, MediaChartViewHolder>
        implements IBoxViewInterfaces.IBoxClickListView<ChartBean> {
    public MediaChartView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        return null;
    }

    @Override
    protected MediaChartViewHolder createCellViewHold(int position, ChartBean item) {
        // A fresh holder is made for each cell; the position and item are not used here.
        return new MediaChartViewHolder(mContext);
    }

    @Override
    protected void afterCellViewHoldCreated(MediaChartViewHolder holder) {

    }
}
