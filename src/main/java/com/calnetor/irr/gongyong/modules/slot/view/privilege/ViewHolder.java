/*
 * Binds a PrivilegeCellBean row. setContent lets the base class fill the texts, then makes the
 * first text open the detail page, with the source as its tag. setStringBean styles the second
 * text. Without privilege it is selected, colored B1 and clickable to open the call dialog; with
 * privilege it is unselected, colored H5 and has no listener.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;

class ViewHolder extends StringListHolder<PrivilegeStringBean, PrivilegeCellBean> {

    public ViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void setContent(PrivilegeCellBean beans) {
        super.setContent(beans);
        if(mTvContent1 != null) {
            mTvContent1.setOnClickListener(beans.getCellClickLisenter());
            // The cell click listener reads this tag to find the source to open.
            mTvContent1.setTag(beans.data);
        }
    }

    @Override
    protected void setStringBean(TextView textView, PrivilegeStringBean mStringBean) {
        super.setStringBean(textView, mStringBean);
        if(textView == mTvContent2) {
            if(mStringBean != null) {
                // 可以申请的状态
                textView.setSelected(!mStringBean.isSelect());
                // A null listener is set explicitly so a reused view loses any listener from an
                // earlier unprivileged row.
                textView.setOnClickListener(mStringBean.isSelect() ? null : mStringBean.getClickListener());
                textView.setTag(mStringBean.getData());
                textView.setTextColor(ContextCompat.getColor(mContext, mStringBean.isSelect()?R.color.color_H5:R.color.color_B1));
            }
        }
    }
}
