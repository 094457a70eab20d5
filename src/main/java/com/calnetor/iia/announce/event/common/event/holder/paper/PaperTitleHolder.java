/*
 * Binds a section header cell. The cell data, cast to String, becomes the title, and a right-hand
 * link, shown only when the cell reports more content, opens the event category screen with tab
 * set to 2.
 */
package com.calnetor.iia.announce.event.common.event.holder.paper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class PaperTitleHolder extends BaseHolder<CellBean> {

    TextView mTvTitle;
    TextView mTvRight;

    public PaperTitleHolder(Context context, View itemView, EThemeColor themeColor) {
        super(context, itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvRight = itemView.findViewById(R.id.tv_right);
        // The theme is fixed at construction, so the title colour is set once here rather than on
        // every bind.
        if (themeColor == EThemeColor.DARK)
            mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_W1));
        // throttleFirst passes only the first tap in each 500 ms window, so rapid taps open the
        // screen once; subscribing in the constructor keeps one subscription per holder.
        RxView.clicks(mTvRight)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
            ARouter.getInstance()
                    .build("/announce/event/category/main")
                    .withInt("tab", 2)
                    .navigation();
        });
    }

    @Override
    protected void setContent(Context context, CellBean cellBean) {
        String title = (String) cellBean.getData();
        mTvTitle.setText(title);
        mTvRight.setText("查看该事件回测");
        // GONE rather than INVISIBLE, so the link takes no space when there is nothing more.
        mTvRight.setVisibility(cellBean.isHasMore() ? View.VISIBLE : View.GONE);
    }
}
