/*
 * Binds one product row through StringHolder, then turns the first cell into a link. The first
 * cell is coloured, and tapping it opens the search results for the row's drug name before
 * reporting the click to both analytics trackers. onClick itself only reports the click to the
 * trackers.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.product;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.iia.module_common.view.holder.string.StringHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.SearchMainActivity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class Holder extends StringHolder<CellBean> implements View.OnClickListener {

    Holder(Context context, View itemView, BaseClickHolder.IClickListener<CellBean> clickListener) {
        super(context, itemView, clickListener);
    }

    @Override
    protected void setContent(Context context, CellBean bean) {
        super.setContent(context, bean);
        // setContent runs for each bound bean, so the colour and listener are reapplied on every
        // bind.
        first.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
        first.setOnClickListener(view -> {
            //跳转到药品名称搜索结果页面
            SearchMainActivity.navigation(getBean().getItem().getDrugName(), null);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onClick(View v) {
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
