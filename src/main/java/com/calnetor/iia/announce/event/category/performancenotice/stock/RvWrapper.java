/*
 * Shows a list of CellBean rows through a vlayout-based wrapper and keeps every row's horizontal
 * scroll view lined up with the header scroll view. A scroll of the header or of any row stores
 * its offset in mScrollX and pushes it to the header and to every attached row. A row bound later
 * is scrolled to the stored offset when it is laid out. Tapping a row's scroll area opens a route
 * and sends a click record using the ids from setTrack. The header bar is hidden while loading and
 * shown again in the normal state.
 */
package com.calnetor.iia.announce.event.category.performancenotice.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.base.adapter.vlayout.BaseSubAdapter;
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;
import com.calnetor.iia.module_common.base.wrapper.vlayout.BaseMoreVaLyoutWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.holder.string.StringHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

class RvWrapper extends BaseMoreVaLyoutWrapper<List<CellBean>> {

    private LinearLayout mLlTitle;
    private ListenerHorizontalScrollView mTitleScrollView;
    private int mScrollX;
    private long mModuleId = 14;
    private long mPageId = 8;

    RvWrapper(Context context, View root) {
        super(context, root, EThemeColor.LIGHT);
        mLlTitle = root.findViewById(R.id.ll_title);
        mTitleScrollView = root.findViewById(R.id.lhs_scrollview);
        // The header is one of two sources of the shared offset; the rows are the other. Both feed
        // refreshScrollPos, so moving either one moves the whole table.
        mTitleScrollView.setOnScrollViewChangedListener((view, scrollX, scrollY, deltaX, deltaY) -> refreshScrollPos(scrollX));
        setViewPool(0, 10);
        setViewPool(1, 30);
        setViewPool(2, 10);
    }

    /**
     * The ids replace the defaults 14 and 8. They are read each time a row is tapped, so they must
     * be set before the first tap for the caller's ids to be sent.
     */
    public void setTrack(long moduleId, long pageId) {
        mModuleId = moduleId;
        mPageId = pageId;
    }

    @Override
    protected BaseSubAdapter getSubAdapter(List<CellBean> list) {
        return new VlayoutAdapter(mContext, list);
    }

    class VlayoutAdapter extends BaseSubAdapter<CellBean> {

        private List<CellBean> mCellBeans;

        VlayoutAdapter(Context context, List<CellBean> list) {
            // The size passed to super is the list's size when this adapter is built.
            super(context, new LinearLayoutHelper(0, list.size()), list.size());
            mCellBeans = list;
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(Context context, View root, int item, RecyclerView.ViewHolder holder) {
            return new Holder(context, root);
        }

        @Override
        protected int getItemLayout(int i) {
            return R.layout.announce_event_industry_stocklist_item;
        }

        @Override
        protected void bindView(BaseRecyclerHolder<CellBean> holder, int position) {
            // The position indexes the same list the adapter was built with, so bound rows follow
            // that list's current order.
            holder.getHolder().setBean(mCellBeans.get(position));
        }
    }


    class Holder extends StringHolder<CellBean> {

        private ListenerHorizontalScrollView mCellScrollView;

        Holder(Context context, View root) {
            super(context, root, null);
            mCellScrollView = root.findViewById(R.id.lhs_cell_scrollview);
            // A row scrolled by the user drives the header and all other visible rows through the
            // same path as the header.
            mCellScrollView.setOnScrollViewChangedListener((view, scrollX, scrollY, deltaX, deltaY) -> refreshScrollPos(scrollX));
            // Row taps open the stockdetail route with the row's ticker, then send click id 3 with
            // the module and page ids set through setTrack.
            RxJavaUtils.viewClick(mCellScrollView, view -> {
                        ARouter.getInstance()
                               .build("/announce/event/category/stockdetail")
                               .withString("ticker", getBean().getBean()
                                                              .getTicker())
                               .navigation();
                        Tracking.INSTANCE.getHelper()
                               .clickTrack(new ClickTrackInfo.Builder().setModuleId(mModuleId)
                                      .setPageId(mPageId)
                                      .setClickId(3)
                                      .setName("Cell点击")
                                      .build());
                        ViewClickHookAop.trackViewOnClick(view);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
            );
            // Taps on the inherited views first and second open the shared stock detail route with
            // the same ticker, and send no click record of their own.
            RxJavaUtils.viewClick(first, view -> {
                        ARouter.getInstance()
                               .build("/stock/detail")
                               .withString("ticker", getBean().getBean()
                                                              .getTicker())
                               .navigation();
                        ViewClickHookAop.trackViewOnClick(view);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
            );
            RxJavaUtils.viewClick(second, view -> {
                        ARouter.getInstance()
                               .build("/stock/detail")
                               .withString("ticker", getBean().getBean()
                                                              .getTicker())
                               .navigation();
                        ViewClickHookAop.trackViewOnClick(view);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
            );
        }

        @Override
        protected void setContent(Context context, CellBean bean) {
            super.setContent(context, bean);
            // The scroll is posted so it runs after the row is laid out. A row that is bound while
            // the table is scrolled then opens at the same offset as the header.
            mCellScrollView.post(() -> mCellScrollView.scrollTo(mScrollX, 0));
            String str = getBean().getSeventhStr()
                                  .toString();
            // The seventh column's colour is chosen by its exact text: the first four labels take
            // color_R5, the next four take color_G5, and any other text, including an empty one,
            // takes color_Y5.
            if ("盈利增加".equals(str) || "预计盈利".equals(str) || "业绩上升".equals(str) || "亏损减少".equals(str)) {
                seven.setTextColor(ContextCompat.getColor(mContext, R.color.color_R5));
            } else if ("盈利减少".equals(str) || "预计亏损".equals(str) || "业绩下降".equals(str) || "亏损增加".equals(str)) {
                seven.setTextColor(ContextCompat.getColor(mContext, R.color.color_G5));
            } else {
                seven.setTextColor(ContextCompat.getColor(mContext, R.color.color_Y5));
            }
        }
    }

    /**
     * Only the RecyclerView's attached children are updated here. Rows that scroll into view later
     * pick up mScrollX in setContent instead.
     */
    private void refreshScrollPos(int toX) {
        mScrollX = toX;
        ViewGroup rv = getRecyclerView();
        for (int i = 0, imax = rv.getChildCount(); i < imax; i++) {
            ListenerHorizontalScrollView lhs = rv.getChildAt(i)
                                                 .findViewById(R.id.lhs_cell_scrollview);
            // Children whose layout has no cell scroll view are skipped.
            if (lhs != null) {
                lhs.scrollTo(mScrollX, 0);
            }
        }
        mTitleScrollView.scrollTo(mScrollX, 0);
    }


    /**
     * Copies the incoming adapters into a new list, then refills the given list with them in the
     * same order. The caller's list therefore keeps the same adapters, and super works on a
     * separate list. An empty input stays empty.
     */
    @Override
    protected List<DelegateAdapter.Adapter> beforeSetAdapters(List<DelegateAdapter.Adapter> list) {
        List<DelegateAdapter.Adapter> newList = new ArrayList<>();
        if (!list.isEmpty()) {
            for (DelegateAdapter.Adapter adapter : list) {
                newList.add(adapter);
            }
        }
        list.clear();
        list.addAll(newList);
        return super.beforeSetAdapters(newList);
    }

    @Override
    public void showLoading(String... tips) {
        super.showLoading(tips);
        // The header is hidden while loading and shown again in onNormal, so column titles appear
        // only next to loaded rows.
        mLlTitle.setVisibility(View.GONE);
    }

    @Override
    public void onNormal() {
        super.onNormal();
        mLlTitle.setVisibility(View.VISIBLE);
    }
}
