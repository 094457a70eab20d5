/*
 * Shows a CellBean's title in the tv_title text view of a list row.
 */
package com.calnetor.irr.gongyong.modules.stockpick;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.R;

public class Holder extends BaseHolder<CellBean> {

    @BindView(R.id.tv_title)
    TextView mTitle;

    public Holder(Context context, View itemView) {
        super(context, itemView);
        // setContent writes to mTitle, so binding has to happen here, before any content is set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setContent(Context context, CellBean data) {
        mTitle.setText(data.getTitle());
    }
}
