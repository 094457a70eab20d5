package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;

/**
 * Cell of an economic data row: time, region, source, name, then actual, previous and forecast
 * values in the bottom row under their captions, and the remind icon.
 */
class CellHolder extends StringListHolder<StringBean, CalendarCellBean> {
    ImageView mIvRemindOn;

    CellHolder(Context context, View itemView) {
        super(context, itemView);
        mIvRemindOn = itemView.findViewById(R.id.iv_remindOn);
        // the captions of the bottom row's values, as the event's detail names them
        ((TextView) itemView.findViewById(R.id.tv_label1)).setText("公布");
        ((TextView) itemView.findViewById(R.id.tv_label2)).setText("前值");
        ((TextView) itemView.findViewById(R.id.tv_label3)).setText("预测");
    }
}
