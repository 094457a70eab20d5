/*
 * Binds one RadioStringBean to a list row, showing its text and its checked state. Checked rows
 * get an enabled title and a visible check icon. Unchecked rows get a disabled title, and the icon
 * is taken out of the layout with GONE.
 */
package com.calnetor.irr.gongyong.modules.report.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;

public class RadioStringViewHolder extends BaseHolder<RadioStringBean> {

    RelativeLayout mItemContainer;
    TextView mTvTitle;
    ImageView mIvCheck;
    View mDivider;

    public RadioStringViewHolder(Context context, View view) {
        super(context, view);
        mItemContainer = (RelativeLayout) view.findViewById(R.id.rl_item_container);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvCheck = (ImageView) view.findViewById(R.id.iv_check);
        mDivider =view.findViewById(R.id.v_divider);
        // The divider is made visible once at creation, whatever the row's position, so every row
        // shows it, including the last.
        mDivider.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setContent(Context context, RadioStringBean bean) {
        if (bean == null) {
            return;
        }
        mTvTitle.setText(bean.getRadioText());
        // Both branches set both views, so a reused row never keeps the checked look of the bean
        // it showed before.
        if (bean.isChecked()) {
            mTvTitle.setEnabled(true);
            mIvCheck.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setEnabled(false);
            mIvCheck.setVisibility(View.GONE);
        }

    }


}
