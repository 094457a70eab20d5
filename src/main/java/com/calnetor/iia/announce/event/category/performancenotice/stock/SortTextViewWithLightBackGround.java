/*
 * Reuses the shared sort header and returns the light-background variants of its three arrow
 * icons, normal, down and up, through the icon-id overrides.
 */
package com.calnetor.iia.announce.event.category.performancenotice.stock;

import android.content.Context;
import android.view.View;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.SortTextView;

/**
 * A sort header on a light background: the sort arrows in their light-background variants.
 */
class SortTextViewWithLightBackGround extends SortTextView {

    SortTextViewWithLightBackGround(Context context, View sortView, ESort sort) {
        super(context, sortView, sort);
    }

    @Override
    public int normalSortIconId() {
        return R.drawable.common_ic_sort_normal_light;
    }

    @Override
    public int downSortIconId() {
        return R.drawable.common_ic_sort_down_light;
    }

    @Override
    public int upSortIconId() {
        return R.drawable.common_ic_sort_up_light;
    }
}
