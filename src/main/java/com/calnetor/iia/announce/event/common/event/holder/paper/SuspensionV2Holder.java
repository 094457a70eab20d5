/*
 * Renders a cell whose data is a list of ListBean as rows added to the ll_content LinearLayout,
 * one ItemView per entry built from the announce_event_item_event_trigger_sub_item_v2 layout. Each
 * bind removes old rows, stops on null or empty data, and otherwise fills every row with a
 * name-and-ticker label and an event description. Tapping a row's container routes to the stock
 * detail screen with that entry's ticker and reports the click to two analytics trackers.
 */
package com.calnetor.iia.announce.event.common.event.holder.paper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SuspensionV2Holder extends BaseHolder<CellBean> {

    private LinearLayout mContent;

    public SuspensionV2Holder(Context context, View itemView) {
        super(context, itemView);
        mContent = itemView.findViewById(R.id.ll_content);
    }

    @Override
    protected void setContent(Context context, CellBean cellBean) {
        // Rows are removed before the early returns, so null or empty data leaves an empty list
        // rather than stale rows.
        mContent.removeAllViews();
        if (cellBean.getData() == null) {
            return;
        }

        final List<ListBean> list = (List<ListBean>) cellBean.getData();

        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (ListBean data : list) {
            final ItemView itemView = new ItemView(context);
            // The shown label is, for example, Foo(000001), and the bare ticker is kept separately
            // for navigation.
            itemView.setContent(data.getSecShortName() + "(" + data.getTicker() + ")",
                    data.getEventDesc())
                    .setClickListener(data.getTicker());
            mContent.addView(itemView);
        }
    }

    /**
     * A row that inflates its layout into itself and caches the container and the two text views;
     * setContent and setClickListener return this for chaining.
     */
    static class ItemView extends RelativeLayout {

        private RelativeLayout mContainer;
        private TextView mTvName;
        private TextView mTvDesc;

        public ItemView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            inflate(context, R.layout.announce_event_item_event_trigger_sub_item_v2, this);
            initView();
        }

        private void initView() {
            mContainer = findViewById(R.id.rl_container);
            mTvName = findViewById(R.id.tv_name);
            mTvDesc = findViewById(R.id.tv_desc);
        }

        /**
         * TextUtils.isEmpty treats null as empty, so a missing label or description falls back to
         * the no_data string.
         */
        private ItemView setContent(String ticker, String desc) {
            if (!TextUtils.isEmpty(ticker)) {
                mTvName.setText(ticker);
            } else {
                mTvName.setText(R.string.no_data);
            }
            if (!TextUtils.isEmpty(desc)) {
                mTvDesc.setText(desc);
            } else {
                mTvDesc.setText(R.string.no_data);
            }
            return this;
        }

        private ItemView setClickListener(String ticker) {
            // The click target is rl_container inside the row, not the ItemView itself.
            mContainer.setOnClickListener(v -> {
                ARouter
                        .getInstance()
                        .build("/stock/detail")
                        .withSerializable("ticker", ticker)
                        .navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return this;
        }
    }
}
