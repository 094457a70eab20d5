/*
 * Binds one EstateProjectBean to a row laid out as a title plus a two-by-two grid. The constructor
 * looks up the views once and caches the "no data" text. setContent then fills the title with the
 * city area and name. The grid shows the opening date and the two average prices, using the -1
 * sentinel to choose between the price and the "no data" text.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.project;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;

/**
 * One project row: city area and name, opening date, the project's and the area's average price.
 */
public class Holder extends BaseHolder<EstateProjectBean> {

    ExpandableTextView mTitle;
    ExpandableTextView mContent00;
    ExpandableTextView mContent01;
    ExpandableTextView mContent10;
    ExpandableTextView mContent11;
    View mBottomLine;
    ImageView mIvArrow;
    /**
     * Read once from resources so each bind reuses the same string.
     */
    String mNoData;

    public Holder(Context context, View itemView) {
        super(context, itemView);
        mTitle = itemView.findViewById(R.id.tv_title);
        mContent00 = itemView.findViewById(R.id.tv_content_0_0);
        mContent01 = itemView.findViewById(R.id.tv_content_0_1);
        mContent10 = itemView.findViewById(R.id.tv_content_1_0);
        mContent11 = itemView.findViewById(R.id.tv_content_1_1);
        mBottomLine = itemView.findViewById(R.id.v_bottom_line);
        mIvArrow = itemView.findViewById(R.id.iv_arrow_right);
        mNoData = context.getString(R.string.no_data);
    }

    @Override
    protected void setContent(Context context, EstateProjectBean bean) {
        // A null bean leaves every view as it was last bound.
        if (bean == null) {
            return;
        }
        // The arrow is only ever made visible here, never hidden.
        if (bean.clickEnable()) {
            mIvArrow.setVisibility(View.VISIBLE);
        }
        mTitle.setKey(bean.getCityArea());
        mTitle.setValue(bean.getName());

        mContent00.setKey("开盘时间");
        mContent00.setValue(bean.getNewOpenDate());
        // Kept in the grid, so the two columns stay aligned.
        mContent01.setVisibility(View.INVISIBLE);

        mContent10.setKey("楼盘均价");
        // -1 is the value the presenter sets when the server sends no price. For example, 12000
        // with unit "U" shows "12000.0U", because the double is concatenated with a trailing ".0".
        mContent10.setValue(bean.getAvgPrice() != -1 ? bean.getAvgPrice() + bean.getAvgPriceUnit() : mNoData);

        mContent11.setKey("区域均价");
        // Uses the same unit as the project price; the area price has no unit of its own.
        mContent11.setValue(bean.getAvgPriceArea() != -1 ? bean.getAvgPriceArea() + bean.getAvgPriceUnit() : mNoData);
    }
}
