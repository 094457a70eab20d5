/*
 * Binds one EstateLandBean into a land row, and is used both by the search block and by the paged
 * more screen. The constructor looks up a title cell and a two-by-two grid of key/value cells.
 * setContent fills those cells and turns the sentinels set by the mappers into the localized
 * no-data text.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.land;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;

public class Holder extends BaseHolder<EstateLandBean> {

    ExpandableTextView mTitle;
    ExpandableTextView mContent00;
    ExpandableTextView mContent01;
    ExpandableTextView mContent10;
    ExpandableTextView mContent11;
    View mBottomLine;
    ImageView mIvArrow;
    /**
     * Cached no-data text, shown when the area is NaN or the cost is -1.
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
    protected void setContent(Context context, EstateLandBean bean) {
        if (bean != null) {
            if (bean.clickEnable()) {
                mIvArrow.setVisibility(View.VISIBLE);
            }

            mTitle.setKey(bean.getCity());
            mTitle.setValue(bean.getName());

            mContent00.setKey("公示时间");
            mContent00.setValue(bean.getPublishDate());

            mContent01.setKey("出让年限");
            // Handles a period that is present but empty, for example "" becomes the no-data text;
            // the mappers already substitute no-data when the field is absent.
            mContent01.setValue(TextUtils.isEmpty(bean.getOwnershipPeriod()) ? mContext.getString(R.string.no_data) : bean.getOwnershipPeriod());

            mContent10.setKey("土地面积");
            if (!Double.isNaN(bean.getLandArea())) {
                // The rounded area and its unit are joined with no separator between them.
                mContent10.setValue(NumberFormatUtils.number2Round(bean.getLandArea(), 4) + bean.getLandAreaUnit());
            } else {
                mContent10.setValue(mNoData);
            }

            mContent11.setKey("成交价");
            // Compares against the -1 sentinel; the cost and its unit are concatenated as text, so
            // a cost of 500 with unit "U" shows "500U".
            if (bean.getPurchaseCost() != -1) {
                mContent11.setValue(bean.getPurchaseCost() + bean.getPurchaseCostUnit());
            } else {
                mContent11.setValue(mNoData);
            }
        }
    }
}
