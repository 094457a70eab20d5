/*
 * Shows a cell's list of ListBean as tappable stock labels in a two-column GridLayout, inflating
 * each TextView from announce_event_view_stock_v2. Each label reads short name then ticker in
 * parentheses, and its click routes to the stock detail screen with that ticker before reporting
 * the click to two analytics trackers.
 */
package com.calnetor.iia.announce.event.common.event.holder.paper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class TriggerV2Holder extends BaseHolder<CellBean> {

    private static final int COLUMN_SIZE = 2;

    private GridLayout mContainer;

    public TriggerV2Holder(Context context, View itemView) {
        super(context, itemView);

        mContainer = itemView.findViewById(R.id.gl_container);
        mContainer.setColumnCount(COLUMN_SIZE);
    }

    @Override
    protected void setContent(Context context, CellBean cellBean) {
        // Old labels are removed before the empty check, so a recycled holder bound to an empty
        // list shows nothing.
        mContainer.removeAllViews();

        final List<ListBean> list = (List<ListBean>) cellBean.getData();

        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // GridLayout places cells row by row with two per row, so three entries give two rows, the
        // second holding one label.
        for (int i = 0; i < list.size(); i++) {
            final ListBean data = list.get(i);
            final TextView line = (TextView) View.inflate(context, R.layout.announce_event_view_stock_v2, null);
            // For short name Foo and ticker 000001 the label is Foo(000001).
            line.setText(data.getSecShortName() + "(" + data.getTicker() + ")");
            line.setPadding(0, 0, ScreenUtils.dp2px(20), ScreenUtils.dp2px(5));
            // Each iteration's final data is captured, so every label opens its own ticker.
            line.setOnClickListener(v -> {
                ARouter.getInstance()
                        .build("/stock/detail")
                        .withSerializable("ticker", data.getTicker())
                        .navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mContainer.addView(line);
        }
    }
}
