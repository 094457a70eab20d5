/*
 * Shows CalendarEventBean items as a clickable list, handing BaseClickListView a
 * CalendarEventViewHolder for each cell. It has no header view and no post-creation setup.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.home.model.bean.CalendarEventBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.CalendarEventViewHolder;

public class CalendarEventView extends BaseClickListView<CalendarEventBean, CalendarEventViewHolder> {
    public CalendarEventView(Context context) {
        super(context);
    }

    @Override
    protected CalendarEventViewHolder createCellViewHold(int position, CalendarEventBean bean) {
        // The position and bean are not read, so all cells get an identical holder type built from
        // the view's context.
        return new CalendarEventViewHolder(mContext);
    }

    @Override
    protected void afterCellViewHoldCreated(CalendarEventViewHolder viewHold) {
    }

    @Override
    protected View createHeadView() {
        return null;
    }
}
