/*
 * Title-grid wrapper whose grid cells are ExGridHolder instances, which color each cell's text by
 * whether its ExGridBean can jump. Titles, layout, scrolling and clicks all come from
 * TitleGridRecyclerViewWrapper, with the given canScroll flag and listener.
 */
package com.calnetor.irr.gongyong.modules.news.personal.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindColor;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseTitleGridRecyclerViewWrapper;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.TitleGridRecyclerViewWrapper;
import com.calnetor.irr.gongyong.modules.news.personal.bean.ExGridBean;

public class NewsSubscribeRecyclerViewWrapper extends TitleGridRecyclerViewWrapper<BaseTitleGridRecyclerViewWrapper.TitleBean, ExGridBean> {

    public NewsSubscribeRecyclerViewWrapper(RecyclerView recyclerView, Boolean canScroll,
            ITitleGridClickListener<BaseHolder<ExGridBean>> listener) {
        super(recyclerView, canScroll, listener);
    }

    @Override
    protected BaseHolder<ExGridBean> createGridHolder(Context context, View itemView) {
        return new ExGridHolder(context, itemView);
    }

    public static class ExGridHolder extends GridHolder<ExGridBean> {
        @BindColor(R.color.color_B1)
        int mB1Color;
        @BindColor(R.color.color_H9)
        int mH9Color;

        public ExGridHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void setContent(Context context, ExGridBean bean) {
            super.setContent(context, bean);
            // Both branches set a color, so a reused holder never keeps the color of its previous
            // bean; true gives mB1Color and false gives mH9Color.
            if (bean.isCanJump()) {
                mTextView.setTextColor(mB1Color);
            } else {
                mTextView.setTextColor(mH9Color);
            }

        }
    }
}
