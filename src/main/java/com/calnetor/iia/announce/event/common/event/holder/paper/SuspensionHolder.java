/*
 * Renders a cell whose data is a list of ListBean as rows in the ll_content LinearLayout, each row
 * an ItemView with the stock's short name and ticker plus its event description. setContent clears
 * the rows, returns early on null or empty data, and otherwise builds one row per entry. Each
 * row's container opens the stock detail route for its ticker and reports the click to two
 * analytics trackers.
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

public class SuspensionHolder extends BaseHolder<CellBean> {

    private LinearLayout mContent;

    public SuspensionHolder(Context context, View itemView) {
        super(context, itemView);
        mContent = itemView.findViewById(R.id.ll_content);
    }

    @Override
    protected void setContent(Context context, CellBean cellBean) {
        // This runs before the null and empty checks, so a reused holder never keeps rows from a
        // previous cell.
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
            // The first argument is a label such as Foo(000001), while only the bare ticker goes
            // to the click route.
            itemView.setContent(data.getSecShortName() + "(" + data.getTicker() + ")",
                    data.getEventDesc())
                    .setClickListener(data.getTicker());
            mContent.addView(itemView);
        }
    }

    /**
     * A row view that inflates its layout with itself as root, then looks up the container and two
     * text fields; its setters return this so they can be chained.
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
            inflate(context, R.layout.announce_event_item_event_trigger_sub_item, this);
            initView();
        }

        private void initView() {
            mContainer = findViewById(R.id.rl_container);
            mTvName = findViewById(R.id.tv_name);
            mTvDesc = findViewById(R.id.tv_desc);
        }

        /**
         * A null or empty argument shows the no_data string instead, so neither field is left
         * blank.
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
            // The listener is set on rl_container inside the inflated layout, not on the ItemView
            // itself.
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
