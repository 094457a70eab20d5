/*
 * Shows AnnouncementBean items as a clickable list by giving BaseClickListView an
 * AnnouncementViewHolder for each cell. It supplies no header and does nothing after a holder is
 * made.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.home.model.bean.AnnouncementBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.AnnouncementViewHolder;

public class AnnouncementView extends BaseClickListView<AnnouncementBean, AnnouncementViewHolder> {

    public AnnouncementView(Context context) {
        super(context);
    }

    @Override
    protected AnnouncementViewHolder createCellViewHold(int position, AnnouncementBean bean) {
        // Neither the position nor the bean affects which holder is made, so every cell uses the
        // same holder type.
        return new AnnouncementViewHolder(mContext);
    }

    @Override
    protected void afterCellViewHoldCreated(AnnouncementViewHolder viewHold) {
    }

    @Override
    protected View createHeadView() {
        return null;
    }
}
