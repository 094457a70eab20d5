/*
 * Lays out a cell whose data is a list of ListBean as stock labels in a two-column GridLayout, one
 * TextView from announce_event_view_stock per entry, each labelled with the short name and the
 * ticker in parentheses. Tapping a label opens the stock detail route for that entry's ticker and
 * reports the click to two analytics trackers.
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

public class TriggerHolder extends BaseHolder<CellBean> {

    private static final int COLUMN_SIZE = 2;

    private GridLayout mContainer;

    public TriggerHolder(Context context, View itemView) {
        super(context, itemView);

        mContainer = itemView.findViewById(R.id.gl_container);
        mContainer.setColumnCount(COLUMN_SIZE);
    }

    @Override
    protected void setContent(Context context, CellBean cellBean) {
        // A reused holder must drop its old labels first; an empty list then leaves the grid
        // blank.
        mContainer.removeAllViews();

        final List<ListBean> list = (List<ListBean>) cellBean.getData();

        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // Cells fill left to right and wrap after two, so five entries give three rows with a
        // single cell in the last.
        for (int i = 0; i < list.size(); i++) {
            final ListBean data = list.get(i);
            final TextView line = (TextView) View.inflate(context, R.layout.announce_event_view_stock, null);
            line.setText(data.getSecShortName() + "(" + data.getTicker() + ")");
            // Right padding of 20dp and bottom padding of 5dp space the labels apart in the grid.
            line.setPadding(0, 0, ScreenUtils.dp2px(20), ScreenUtils.dp2px(5));
            // data is a final local for each iteration, so each label's click carries its own
            // ticker.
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
