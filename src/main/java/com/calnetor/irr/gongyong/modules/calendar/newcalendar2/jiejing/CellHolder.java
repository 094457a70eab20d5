/*
 * Adapts the shared string-list cell for a calendar list. After the base setup, init hides the
 * bottom content row and shows the eighth text view. setStringBean then copies whatever content
 * fills the fifth text view into the eighth. The copy happens only while the eighth view is
 * visible, and init makes it visible only when the layout view exists.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.jiejing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;

class CellHolder extends StringListHolder<StringBean, CalendarCellBean> {
    ImageView mIvRemindOn;
    CellHolder(Context context, View itemView) {
        super(context, itemView);
        mIvRemindOn = itemView.findViewById(R.id.iv_remindOn);
    }

    @Override
    protected void init() {
        super.init();
        if (getLayoutView() != null) {
            LinearLayout layout = getLayoutView().findViewById(R.id.ll_bottom_content);
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
            if (mTvContent8 != null) {
                mTvContent8.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setStringBean(TextView textView, StringBean data) {
        super.setStringBean(textView, data);
        if (textView != null && data != null){
            // The identity test picks out the fifth slot, so every other slot gets only the base
            // class's handling.
            if (textView == mTvContent5 && mTvContent8.getVisibility() == View.VISIBLE) {
                mTvContent8.setText(data.getContent());
            }
        }
    }
}
