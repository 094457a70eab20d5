package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;

/**
 * Cell of an economic data row: time, region, source, name, then actual, previous and forecast
 * values in the bottom row under the layout's captions, and the remind icon.
 */
class CellHolder extends StringListHolder<StringBean, CalendarCellBean> {
    ImageView mIvRemindOn;

    CellHolder(Context context, View itemView) {
        super(context, itemView);
        mIvRemindOn = itemView.findViewById(R.id.iv_remindOn);
    }
}
