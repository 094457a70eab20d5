/*
 * Binds one drug row. The drug name becomes a link to a new search only when its entity ID is
 * positive; otherwise it is greyed. The first, third and fourth columns share one click handler
 * that toggles the third column between one and five lines.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.medicinal;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.view.holder.string.StringHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.SearchMainActivity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class Holder extends StringHolder<CellBean> implements View.OnClickListener {

    /**
     * Importance dot, visible only for items flagged important.
     */
    private View mViewPoint;
    /**
     * Expansion state of the third column. It is reset on every bind so a reused holder starts
     * collapsed.
     */
    private boolean misLineOpen;

    Holder(Context context, View view) {
        super(context, view, null);
        mViewPoint = getLayoutView().findViewById(R.id.view_import);
    }

    @Override
    protected void setContent(Context context, CellBean bean) {
        super.setContent(context, bean);
        mViewPoint.setVisibility(bean.isImportant() ? View.VISIBLE : View.GONE);
        if (bean.getItem().getEntityID() > 0) {
            // The drug name is read through getBean() at click time, so it uses the bean bound at
            // that moment.
            second.setOnClickListener(v -> {
                SearchMainActivity.navigation(getBean().getItem().getDrugName(), null);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            second.setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));
        }
        // Collapsing here keeps a reused row from showing the previous item's expanded state.
        third.setLines(1);
        misLineOpen = false;

        first.setOnClickListener(this);
        third.setOnClickListener(this);
        fourth.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The first click expands to 5 lines, the next collapses back to 1, and so on. The flag
        // flips after setLines so it always records the state just applied.
        if (misLineOpen) {
            third.setLines(1);
        } else {
            third.setLines(5);
        }
        misLineOpen = !misLineOpen;
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
