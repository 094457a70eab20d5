/*
 * A list-row holder that writes a bean's title and two bottom texts into three TextViews and turns
 * a tap anywhere on the row into a call to onCellClicked. Subclasses add to the display by
 * overriding setContent and react to taps by overriding onCellClicked, which does nothing here.
 */
package com.calnetor.irr.gongyong.comm.view.holder.titletwobottom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;

public class TitleTwoBottomHolder<T extends TitleTwoBottomBean> extends BaseHolder<T> {

    protected TextView mTvTitle;
    protected TextView mTvBottomLeft;
    protected TextView mTvBottomRight;

    public TitleTwoBottomHolder(Context context, View itemView) {
        super(context, itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvBottomLeft = (TextView) itemView.findViewById(R.id.tv_bottom_left);
        mTvBottomRight = (TextView) itemView.findViewById(R.id.tv_bottom_right);

        // 条目
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is fetched when the tap happens, not when the listener is created.
                onCellClicked(getBean());
            }
        });
    }

    protected void onCellClicked(T bean) {
    }

    @Override
    protected void setContent(Context context, T bean) {
        // A null bean leaves all three views with the text they already had.
        if (bean != null) {
            mTvTitle.setText(bean.getTitle());
            mTvBottomLeft.setText(bean.getBottomLeft());
            mTvBottomRight.setText(bean.getBottomRight());
        }
    }

}
