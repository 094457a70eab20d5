/*
 * Builds the cells of the official account box on the clickable list base. Each
 * OfficialAccountBean gets a holder over a freshly inflated official-account item layout, and
 * nothing extra is set up after a holder is made.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.officialaccount;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;

/**
 * The official account box: a titled list of articles.
 */
public class OfficialAccountView extends BaseClickListView<OfficialAccountBean, OfficialAccountViewHolder>
        implements IBoxViewInterfaces.IBoxClickListView<OfficialAccountBean> {

    public OfficialAccountView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        return null;
    }

    @Override
    protected void afterCellViewHoldCreated(OfficialAccountViewHolder holder) {
    }

    /**
     * With a null parent the item root's layout parameters are not applied at inflation. Position
     * and bean do not change the holder.
     */
    @Override
    protected OfficialAccountViewHolder createCellViewHold(int position, OfficialAccountBean bean) {
        return new OfficialAccountViewHolder(mContext, View.inflate(mContext, R.layout.item_analyst_official_account, null));
    }
}
