/*
 * Binds one IPO calendar row on top of a string-list holder, adding a remind icon, three label
 * views and a bottom container. The constructor finds the icon and labels in the item view, and
 * init() finds the container in the layout view. setContent lets the superclass fill the row
 * first. It then shows the container and hides mTvContent8 for EQUIPO events, and does the reverse
 * for other types.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.ipo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;

class CellHolder extends StringListHolder<StringBean, CalendarCellBean> {
    /**
     * Package-private so IPOFragment can set the label texts and the remind icon state directly.
     */
    ImageView mIvRemindOn;
    TextView mTvLabel1;
    TextView mTvLabel2;
    TextView mTvLabel3;
    private LinearLayout mBottomContainer;

    CellHolder(Context context, View itemView) {
        super(context, itemView);
        mIvRemindOn = itemView.findViewById(R.id.iv_remindOn);
        mTvLabel1 = itemView.findViewById(R.id.tv_label1);
        mTvLabel2 = itemView.findViewById(R.id.tv_label2);
        mTvLabel3 = itemView.findViewById(R.id.tv_label3);
    }

    @Override
    protected void init() {
        super.init();
        if (getLayoutView() != null) {
            mBottomContainer = getLayoutView().findViewById(R.id.ll_bottom_content);
        }
    }

    @Override
    public void setContent(CalendarCellBean bean) {
        super.setContent(bean);
        // A null bean changes no visibility, so a reused row keeps the state from its previous
        // bind.
        if (bean != null) {
            if (bean.getEventType().getType() == CalendarEventProto.EventType.EQUIPO) {
                mBottomContainer.setVisibility(View.VISIBLE);
                mTvContent8.setVisibility(View.GONE);
            } else {
                mBottomContainer.setVisibility(View.GONE);
                mTvContent8.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setStringBean(TextView textView, StringBean stringBean) {
        super.setStringBean(textView, stringBean);
        // The guard comes after the super call, so the superclass still receives null arguments.
        if (textView == null || stringBean == null) {
            return;
        }
        // mTvContent8 copies mTvContent5's text.
        if (textView == mTvContent5) {
            mTvContent8.setText(stringBean.getContent());
        }
    }
}
