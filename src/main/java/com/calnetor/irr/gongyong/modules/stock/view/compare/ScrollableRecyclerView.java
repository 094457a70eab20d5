/*
 * Keeps the horizontal scroll offset of every comparison row in step. Each row's
 * ListenerHorizontalScrollView reports its scrolls to this class, which stores the offset in
 * mCellScrollX. It then scrolls the other visible rows to match and forwards the offset to an
 * optional IScrollListener. Rows bound later apply the stored offset themselves after their cells
 * are rebuilt.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.StockComparingBean.StockComparisonDataInfoBean.DataListBean;

import java.util.List;

class ScrollableRecyclerView extends BaseListRecyclerView<DataListBean>
        implements ListenerHorizontalScrollView.HorizontalScrollViewChangedListener {

    /**
     * Lets a component outside the list follow the shared row offset.
     */
    interface IScrollListener {
        void onCellScrollXChanged(int x);
    }

    /**
     * Shared offset in pixels. setCellScrollX applies it to attached rows, and setContent applies
     * it to rows that are rebound while scrolling vertically.
     */
    private int mCellScrollX = 0;
    private IScrollListener mIScrollListener;
    
    ScrollableRecyclerView(RecyclerView recyclerView) {
        super(recyclerView);
    }

    void setIScrollListener(IScrollListener iListener) {
        mIScrollListener = iListener;
    }

    /**
     * Only currently attached children are visited. The row that reported the change is skipped
     * because it is already at x.
     */
    void setCellScrollX(int x, HorizontalScrollView oldView) {
        mCellScrollX = x;
        int count = getRecyclerView().getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getRecyclerView().getChildAt(i);
            if (child != null && child != oldView) {
                // Children whose layout lacks the details container are left alone.
                ListenerHorizontalScrollView scrollView = child.findViewById(R.id.sv_details_container);
                if (scrollView != null) {
                    scrollView.scrollTo(mCellScrollX, 0);
                }
            }
        }
    }

    @Override
    protected BaseHolder<DataListBean> createItemHolder(@NonNull final Context context,
                                                                  @NonNull View itemView, int viewType,
                                                                  RecyclerView.ViewHolder rootViewHolder) {

        return new Holder(getRecyclerView().getContext(), itemView);
    }

    @NonNull
    @Override
    protected View createItemView(@NonNull final Context context, @NonNull final ViewGroup parent, final int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_comparing_details, parent, false);
    }

    /**
     * A scroll in any row lands here, because every Holder registers this object as its listener.
     */
    @Override
    public void onScrollChanged(HorizontalScrollView oldView, int x, int y, int oldx, int oldy) {
        setCellScrollX(x, oldView);
        if (mIScrollListener != null) {
            mIScrollListener.onCellScrollXChanged(x);
        }
    }


    /**
     * Row holder whose horizontal scroll view reports to the enclosing list, so that one row's
     * scroll moves all rows.
     */
    class Holder extends StockComparingViewHolder {
        ListenerHorizontalScrollView mScrollView;
        Holder(Context context, View itemView) {
            super(context, itemView);
            mScrollView = itemView.findViewById(R.id.sv_details_container);
            mScrollView.setOnScrollViewChangedListener(ScrollableRecyclerView.this);
        }

        @Override
        protected void setContent(Context context, DataListBean detailBean) {
            final String stockId = detailBean.getStockId();
            mTvName.setText(detailBean.getStockName());
            mTvName.setTextColor(ContextCompat.getColor(context, R.color.color_B1));
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/home/stock/detail")
                            .withString("stockCode", stockId)
                            .navigation();
                }
            });

            DYLog.e("mCellScrollX", String.valueOf(mCellScrollX));
            // Holders are recycled, so old cells are removed first; otherwise cells from the
            // previous binding would pile up.
            mLlContainer.removeAllViews();
            // The scroll is posted so that it runs after the new cells are added and laid out.
            // Scrolling an empty container would clamp the offset to 0.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(mCellScrollX, mScrollView.getScrollY());
                }
            });
            List<String> items = getDisplayItems(detailBean);
            for (String item : items) {
                TextView tv = new TextView(context);
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_H9));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setGravity(Gravity.CENTER);
                tv.setText(item);
                // Each cell is fixed at 100dp wide and fills the row height. For example, five
                // items give 500dp of scrollable content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BaseApp.getInstance()
                        .dip2px(100), ViewGroup.LayoutParams.MATCH_PARENT);
                tv.setLayoutParams(params);
                mLlContainer.addView(tv);
            }
        }
    }
}
