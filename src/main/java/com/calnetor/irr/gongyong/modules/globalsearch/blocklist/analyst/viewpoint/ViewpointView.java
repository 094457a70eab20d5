/*
 * Builds the cells of the viewpoint box on the clickable list base. Each ViewpointBean gets a
 * ViewpointViewHolder over a freshly inflated viewpoint item layout. The box supplies no head
 * view, and no extra setup runs once a holder is created.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.viewpoint;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;

/**
 * The viewpoint box: a titled list of viewpoints.
 */
public class ViewpointView extends BaseClickListView<ViewpointBean, ViewpointViewHolder>
        implements IBoxViewInterfaces.IBoxClickListView<ViewpointBean> {

    public ViewpointView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        return null;
    }

    @Override
    protected void afterCellViewHoldCreated(ViewpointViewHolder holder) {
    }

    @Override
    protected ViewpointViewHolder createCellViewHold(int position, ViewpointBean bean) {
        return new ViewpointViewHolder(mContext, View.inflate(mContext, R.layout.item_analyst_viewpoint, null));
    }
}
