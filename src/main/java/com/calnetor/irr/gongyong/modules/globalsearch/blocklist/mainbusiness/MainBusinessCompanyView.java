/*
 * Clickable list view that shows MainBusinessCompanyBean rows without a header, with a new
 * MainBusinessCompanyViewHolder for each row.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;

public class MainBusinessCompanyView extends BaseClickListView<MainBusinessCompanyBean, MainBusinessCompanyViewHolder> {
    public MainBusinessCompanyView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        // null here means the list has no header.
        return null;
    }

    @Override
    protected void afterCellViewHoldCreated(MainBusinessCompanyViewHolder mainBusinessCompanyViewHolder) {

    }

    @Override
    protected MainBusinessCompanyViewHolder createCellViewHold(int position, MainBusinessCompanyBean mainBusinessCompanyBean) {
        // Every row gets a new holder from mContext; neither position nor bean is used when
        // creating it.
        return new MainBusinessCompanyViewHolder(mContext);
    }
}
