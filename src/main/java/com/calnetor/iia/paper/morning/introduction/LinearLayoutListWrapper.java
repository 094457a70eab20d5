/*
 * Renders a week's dates as a vertical timeline of cells in a linear layout.
 * BaseListLinearLayoutWrapper inflates paper_item_timeline_cell_view and binds each ItemDateBean
 * through ItemViewHolder. Cells for dates with stock data are enabled and jump to the paper page
 * for that date; the others are greyed and disabled. The type given at construction picks which
 * tab that page opens.
 */
package com.calnetor.iia.paper.morning.introduction;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseListLinearLayoutWrapper;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.v2.ChangePaperDateEvent;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LinearLayoutListWrapper extends BaseListLinearLayoutWrapper<WeekDateListBean.ItemDateBean> {
    /**
     * 2 selects the evening tab in the click handler; any other value selects the first tab.
     */
    private int type = 1;

    /**
     * limit is passed unchanged to the base wrapper.
     */
    LinearLayoutListWrapper(View rootView, int limit, int type) {
        super(rootView, limit);
        this.type = type;
    }

    @Override
    protected BaseHolder<WeekDateListBean.ItemDateBean> createItemHolder(Context context, View view) {
        return new ItemViewHolder(context, view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.paper_item_timeline_cell_view;
    }

    class ItemViewHolder extends BaseHolder<WeekDateListBean.ItemDateBean> {
        private ImageView mIvDot;
        private TextView mTvDate;
        private TextView mTvStock;
        private View mTopDivider;
        private View mBottomDivider;

        ItemViewHolder(Context context, View view) {
            super(context, view);
            mTvDate = view.findViewById(R.id.tv_date);
            mIvDot = view.findViewById(R.id.iv_dot);
            mTopDivider = view.findViewById(R.id.view_divider_top);
            mBottomDivider = view.findViewById(R.id.view_divider_bottom);
            mTvStock = view.findViewById(R.id.tv_stock);
        }

        @Override
        protected void setContent(Context context, WeekDateListBean.ItemDateBean vo) {
            // A null item leaves the cell's views as any earlier bind left them.
            if (vo == null) return;
            // The latest date gets a different dot drawable from every other date.
            if (vo.isLatest()) {
                mIvDot.setImageResource(R.drawable.common_oval_stoke_r2_width_2_size_9_9);
            } else {
                mIvDot.setImageResource(R.drawable.common_oval_solid_h2_size_6_6);
            }
            if (vo.isHasStock()) {
                mTvStock.setVisibility(View.GONE);
                mTvDate.setTextColor(ContextCompat.getColor(context, R.color.color_B13));
                getLayoutView().setEnabled(true);
                getLayoutView().setOnClickListener(view -> {
                    // Type 2 opens tab 1 and every other type opens tab 0; for example, a wrapper
                    // built with type 1 opens tab 0.
                    int tabIndex = type == 2 ? 1 : 0;
                    // Posts ChangePaperDateEvent, then routes to /paper/main with the item's
                    // original date and the tab. It then finishes the host activity, which needs
                    // the cell's context to be an Activity or the cast throws.
                    BusManager.getBus().post(new ChangePaperDateEvent());
                    ARouter.getInstance().build("/paper/main")
                            .withString("date", vo.getOriginalDate())
                            .withInt("tab", tabIndex)
                            .navigation();
                    ((Activity) (view.getContext())).finish();
                    ViewClickHookAop.trackViewOnClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                // Without stock data, the extra label shows, the date takes the H6 colour, and the
                // cell is disabled so taps do nothing.
                mTvStock.setVisibility(View.VISIBLE);
                mTvDate.setTextColor(ContextCompat.getColor(context, R.color.color_H6));
                getLayoutView().setEnabled(false);
            }

            mTvDate.setText(vo.getDateText());
            // The top connector is hidden on the first cell and the bottom one on the last, so the
            // line stops at the end dots; a one-item list hides both.
            mTopDivider.setVisibility(vo.isFirst() ? View.GONE : View.VISIBLE);
            mBottomDivider.setVisibility(vo.isLast() ? View.GONE : View.VISIBLE);
        }
    }
}
