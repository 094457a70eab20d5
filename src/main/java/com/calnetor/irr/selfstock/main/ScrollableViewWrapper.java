/*
 * Sets up the self-select stock screen's collapsible header layout and its shortcut buttons. The
 * layout asks the inner RecyclerView whether it can still scroll, and a one-time layout listener
 * sets the header's scroll range and starts it collapsed. Three buttons route to fixed ARouter
 * paths. onActivityResult is not an Android callback here, so the owning screen has to forward
 * results to it. For the diagnose request code, it opens the diagnosis page for the picked stock.
 */
package com.calnetor.irr.selfstock.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.scrollablelayout.CanScrollVerticallyDelegate;
import com.calnetor.iia.module_common.view.scrollablelayout.ScrollableLayout;
import com.calnetor.irr.selfstock.R;

class ScrollableViewWrapper {
    private static final int OPEN_STOCK_DIAGNOSE = 11;
    private ScrollableLayout mScrollableLayout;
    private RecyclerView mRecyclerView;

    ScrollableViewWrapper(View contentView) {
        mScrollableLayout = contentView.findViewById(R.id.scrollable_layout);
        mRecyclerView = contentView.findViewById(R.id.common_recyclerview);
        // The layout consults the list's own scroll state through this delegate for each
        // direction.
        mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                return mRecyclerView.canScrollVertically(direction);
            }
        });
        // Runs only on the first layout, once the header has been measured.
        mScrollableLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View header = mScrollableLayout.getHeadView();
                // The scroll range equals the header height; for example, a 300 px header gives a
                // maxScrollY of 300.
                mScrollableLayout.setMaxScrollY(header.getMeasuredHeight());
                // Scrolls to the maximum so the header starts fully scrolled away.
                mScrollableLayout.scrollTo(0, mScrollableLayout.getMaxScrollY());
                // Removing the listener keeps later layout passes from resetting the user's scroll
                // position.
                mScrollableLayout.removeOnLayoutChangeListener(this);
            }
        });
        RxJavaUtils.viewClick(contentView.findViewById(R.id.tv_stock_zhenduan), view -> {
            ARouter.getInstance().build("/stockmarket/stock/diagnosis/enter").navigation();
        });
        RxJavaUtils.viewClick(contentView.findViewById(R.id.tv_similar_kline), view -> {
            ARouter.getInstance().build("/stock/similarkline/search").navigation();
        });
        RxJavaUtils.viewClick(contentView.findViewById(R.id.tv_ai_dingpan), view -> {
            ARouter.getInstance().build("/robotmarket/main").navigation();
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result for request code 11 that carries data. Every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == OPEN_STOCK_DIAGNOSE && data != null) {
            String ticker = data.getStringExtra("ticker");
            String stockName = data.getStringExtra("stockName");
            // The ticker and name are URI-encoded so characters such as spaces or ampersands
            // cannot break the query string. The stock name is also used as the page title.
            ARouter.getInstance().build("/stockmarket/stock/stockDiagnose")
                    .withString("url", "https://diagnose.example/stockDiagnose?stockId=" + Uri.encode(ticker) + "&stockName=" + Uri.encode(stockName) + "&hasPermission=true")
                    .withString("title", stockName)
                    .navigation();
        }
    }
}
