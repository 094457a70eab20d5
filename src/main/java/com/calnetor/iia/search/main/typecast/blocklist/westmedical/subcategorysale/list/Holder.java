/*
 * Colours a string row's first text by whether its fourth string has content, and makes that text
 * clickable only in that case. A click opens the search with the first string and reports the
 * click to both analytics trackers.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.subcategorysale.list;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.iia.module_common.view.holder.string.StringHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.SearchMainActivity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class Holder extends StringHolder<SubCategoryBean> {
    Holder(Context context, View view, BaseClickHolder.IClickListener<SubCategoryBean> itemListener) {
        super(context, view, itemListener);
    }

    @Override
    protected void setContent(final Context context, final SubCategoryBean info) {
        super.setContent(context, info);
        // A null or empty fourth string gives the muted case: colour color_H9 and no click
        // handling.
        if (info.getFourThStr() == null || info.getFourThStr().length() <= 0) {
            first.setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));
            // Clearing the listener stops a handler from an earlier bind of this same holder from
            // firing on a row that now has no fourth string.
            first.setOnClickListener(null);
        } else {
            first.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));

            first.setOnClickListener(v -> {
                // getFirstStr() is cast to String, so a non-String value throws ClassCastException
                // when clicked.
                SearchMainActivity.navigation((String) info.getFirstStr(), null);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

}
