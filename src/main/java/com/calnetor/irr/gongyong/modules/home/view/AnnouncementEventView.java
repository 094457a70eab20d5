/*
 * Shows AnnouncementEventBean items as a clickable list by giving BaseClickListView one
 * AnnouncementEventViewHolder per cell. It adds no header and no extra per-cell setup.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.home.model.bean.AnnouncementEventBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.AnnouncementEventViewHolder;

public class AnnouncementEventView extends BaseClickListView<AnnouncementEventBean, AnnouncementEventViewHolder> {

    public AnnouncementEventView(Context context) {
        super(context);
    }

    @Override
    protected AnnouncementEventViewHolder createCellViewHold(int position, AnnouncementEventBean bean) {
        // The position and bean are ignored, so every cell gets the same kind of holder, built
        // from the view's context.
        return new AnnouncementEventViewHolder(mContext);
    }

    @Override
    protected void afterCellViewHoldCreated(AnnouncementEventViewHolder viewHold) {
    }

    @Override
    protected View createHeadView() {
        return null;
    }
}
