/*
 * List wrapper that inflates item_stock_comparing rows bound by StockComparingViewHolder. It also
 * estimates how far the list has scrolled vertically.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.StockComparingBean.StockComparisonDataInfoBean.DataListBean;

public class StockComparingRecyclerView extends BaseListRecyclerView<DataListBean> {

    StockComparingRecyclerView(RecyclerView recyclerView) {
         super(recyclerView);
     }

     @Override
     protected BaseHolder<DataListBean> createItemHolder(@NonNull final Context context,
                                                                   @NonNull View itemView, int viewType,
                                                                   RecyclerView.ViewHolder rootViewHolder) {

         return new StockComparingViewHolder(context, itemView);
     }

    @NonNull
     @Override
     protected View createItemView(@NonNull final Context context, @NonNull final ViewGroup parent, final int viewType) {
         return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_comparing, parent, false);
     }

    /**
     * Requires a LinearLayoutManager, and assumes every row has the first visible row's height.
     * For example, if the first visible position is 4, rows are 120px high and that row's top is
     * -30, the distance is 4*120 + 30 = 510. When no row view is found for that position, the
     * result is 0.
     */
    int getScrolledDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        int topPosition = layoutManager.findFirstVisibleItemPosition();
        int scrolledDistance = 0;
        View topRowView = layoutManager.findViewByPosition(topPosition);
        if (topRowView != null) {
            int rowHeight = topRowView.getHeight();
            int topRowTop = topRowView.getTop();
            scrolledDistance = topPosition * rowHeight - topRowTop;
        }
        return scrolledDistance;
    }
}
