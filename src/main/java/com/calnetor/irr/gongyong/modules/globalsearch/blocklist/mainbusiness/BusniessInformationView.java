/*
 * Shows the business entries as a title-and-list box without a header, giving each cell a
 * BusniessInformationViewHolder.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseBoxCellTitleAndListView;

public class BusniessInformationView extends BaseBoxCellTitleAndListView<BaseTitleListViewHoldBean.Info, BaseTitleListViewHoldBean> {

    public BusniessInformationView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        // Returning null means the box shows no header view.
        return null;
    }

    @Override
    protected BusniessInformationViewHolder createCellViewHold(int i, BaseTitleListViewHoldBean baseTitleListViewHoldBean) {
        // Each cell gets a new holder built from the base view's mContext; the index and bean are
        // not used here.
        return new BusniessInformationViewHolder(mContext);
    }

}
