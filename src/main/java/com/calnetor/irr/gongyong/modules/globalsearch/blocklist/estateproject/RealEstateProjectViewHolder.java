/*
 * Shows one real-estate project search result as a title plus a two-by-two grid of labelled
 * values. Each constructor first sets up the root view, either by inflating a layout from the
 * context or by taking a supplied view. It then calls initView to look up the child views once.
 * setContent fills those children from an EstateProjectBean, and getRootView returns the row to
 * the list that hosts it. When the context or the supplied view is null, initView never runs and
 * every child field stays null.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.estateproject;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calnetor.iia.search.main.typecast.blocklist.estate.project.EstateProjectBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

public class RealEstateProjectViewHolder implements IBaseViewHold<EstateProjectBean> {

    private View mRootView;
    protected Context mContext;
    ExpandableTextView mTitle;
    ExpandableTextView mContent00;
    ExpandableTextView mContent01;
    ExpandableTextView mContent10;
    ExpandableTextView mContent11;
    View mBottomLine;
    ImageView mIvArrow;

    public RealEstateProjectViewHolder(Context context) {
        mContext = context;
        if (context != null) {
            // Inflated with a null parent, so the row stays detached until a container adds the
            // view returned by getRootView.
            mRootView = View.inflate(mContext, R.layout.item_global_search_real_estate_1, null);
            initView();
        }
    }

    /**
     * Reuses an existing row view instead of inflating one. If either argument is null the holder
     * is left without views, and mContext is not set either.
     */
    public RealEstateProjectViewHolder(View rootView, Context context) {
        if (rootView == null || context == null) {
            return;
        }
        mRootView = rootView;
        mContext = context;
        initView();
    }

    /**
     * Needs mRootView to be set already; looking the children up here means setContent does no
     * view lookups on each bind.
     */
    private void initView() {

        mTitle = mRootView.findViewById(R.id.tv_title);
        mContent00 = mRootView.findViewById(R.id.tv_content_0_0);
        mContent01 = mRootView.findViewById(R.id.tv_content_0_1);
        mContent10 = mRootView.findViewById(R.id.tv_content_1_0);
        mContent11 = mRootView.findViewById(R.id.tv_content_1_1);
        mBottomLine = mRootView.findViewById(R.id.v_bottom_line);
        mIvArrow = mRootView.findViewById(R.id.iv_arrow_right);
    }

    @Override
    public void setContent(int position, EstateProjectBean realEstateProjectBean) {
        if (realEstateProjectBean != null) {
            // The arrow is shown only for clickable projects and hidden otherwise.
            if(realEstateProjectBean.clickEnable()) {
                mIvArrow.setVisibility(View.VISIBLE);
            } else {
                mIvArrow.setVisibility(View.GONE);
            }

            // The title shows the city area as the bold key, then the custom separator, then the
            // project name as the value.
            mTitle.setKeyBold(true);
            mTitle.setCustomChar("  |  ");
            mTitle.setKey(realEstateProjectBean.getCityArea());
            mTitle.setValue(realEstateProjectBean.getName());

            mContent00.setKey("开盘时间");
            mContent00.setValue(realEstateProjectBean.getNewOpenDate());

            // INVISIBLE rather than GONE keeps the empty top-right cell's space, so the grid's
            // columns stay aligned.
            mContent01.setVisibility(View.INVISIBLE);

            mContent10.setKey("楼盘均价");
            // -1 means there is no price, and then the value is left as it was. Otherwise the
            // price and unit are joined as a string, so 25000 with unit u becomes "25000" followed
            // by u.
            if (realEstateProjectBean.getAvgPrice() != -1) {
                mContent10.setValue(realEstateProjectBean.getAvgPrice() + realEstateProjectBean.getAvgPriceUnit());
            }

            mContent11.setKey("区域均价");
            // The area price follows the same -1 rule and uses the same unit as the project price.
            if (realEstateProjectBean.getAvgPriceArea() !=  -1) {
                mContent11.setValue(realEstateProjectBean.getAvgPriceArea() + realEstateProjectBean.getAvgPriceUnit());
            }

        }

    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        if (mBottomLine != null) {
            mBottomLine.setVisibility(visible);
        }
    }
}
