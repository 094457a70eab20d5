package com.calnetor.iia.announce.event.common.event.holder.paper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MeetingV2Holder extends BaseHolder<CellBean> {

    private static final int COLUMN_SIZE = 2;

    private GridLayout mContainer;

    public MeetingV2Holder(Context context, View itemView) {
        super(context, itemView);
        mContainer = itemView.findViewById(R.id.gl_container);
        mContainer.setColumnCount(COLUMN_SIZE);
    }

    @Override
    protected void setContent(Context context, CellBean cellBean) {
        // Clearing first matters because the holder is recycled; stale labels from another cell
        // would otherwise stay visible.
        mContainer.removeAllViews();
        if (cellBean.getData() != null && cellBean.getData() instanceof ListBean) {
            final ListBean data = (ListBean) cellBean.getData();

            if (data != null) {
                final TextView line = (TextView) View.inflate(context, R.layout.announce_event_view_stock_v2, null);
                // With short name Foo and ticker 000001 the text becomes Foo(000001).
                line.setText(data.getSecShortName() + "(" + data.getTicker() + ")");
                // Padding is on the right and bottom only, which spaces the label from any
                // neighbour in the grid.
                line.setPadding(0, 0, ScreenUtils.dp2px(20), ScreenUtils.dp2px(5));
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
}
