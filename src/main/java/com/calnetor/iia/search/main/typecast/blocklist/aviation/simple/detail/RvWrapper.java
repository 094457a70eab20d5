/*
 * Adapts AviationItemBean rows for the detail table's RecyclerView. Each row holds seven text
 * columns inside a ListenerHorizontalScrollView. The listener given to setScrollListener is
 * attached to each row's scroll view so the activity can keep all rows aligned. Negative numbers
 * and empty names are shown as "--".
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.simple.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.search.R;

class RvWrapper extends BaseRecyclerWrapper<AviationItemBean> {
    private ListenerHorizontalScrollView.HorizontalScrollViewChangedListener mScrollListener;
    public RvWrapper(Context context, View rootView, EThemeColor theme) {
        super(context, rootView, theme);
    }

    @Override
    protected BaseHolder<AviationItemBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        return new Holder(context, view);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // The row is inflated without a parent view, and the RecyclerView attaches it.
        return LayoutInflater.from(mContext).inflate(R.layout.global_search_item_aviation_simple, null);
    }

    class Holder extends BaseHolder<AviationItemBean> {
        TextView mTvValue01;
        TextView mTvValue02;
        TextView mTvValue03;
        TextView mTvValue04;
        TextView mTvValue05;
        TextView mTvValue06;
        TextView mTvValue07;
        ListenerHorizontalScrollView mScrollView;

        public Holder(Context context, View view) {
            super(context, view);
            mTvValue01 = view.findViewById(R.id.tv_value_01);
            mTvValue02 = view.findViewById(R.id.tv_value_02);
            mTvValue03 = view.findViewById(R.id.tv_value_03);
            mTvValue04 = view.findViewById(R.id.tv_value_04);
            mTvValue05 = view.findViewById(R.id.tv_value_05);
            mTvValue06 = view.findViewById(R.id.tv_value_06);
            mTvValue07 = view.findViewById(R.id.tv_value_07);
            mScrollView = view.findViewById(R.id.hsv_scrollView);
            // The listener is attached only here, so a listener set after a holder is built never
            // reaches that holder.
            if (mScrollListener != null) {
                mScrollView.setOnScrollViewChangedListener(mScrollListener);
            }
        }

        @Override
        protected void setContent(Context context, AviationItemBean bean) {
            // A null bean leaves the row's previous texts in place.
            if (bean == null) {
                return;
            }
            mTvValue01.setText(String.valueOf(bean.getOntimeRank()));
            mTvValue02.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "--");
            // The three rates get a percent sign: 3.2 becomes "3.2%" and -1 becomes "--". The rank
            // is printed as it is.
            mTvValue03.setText(bean.getAmount() >= 0 ? String.valueOf(bean.getAmount()) : "--");
            mTvValue04.setText(bean.getOntimeRate() >= 0 ? bean.getOntimeRate() + "%" : "--");
            mTvValue05.setText(bean.getDelayRate() >= 0 ? bean.getDelayRate() + "%" : "--");
            mTvValue06.setText(bean.getCancelRate() >= 0 ? bean.getCancelRate() + "%" : "--");
            // The ternary yields either the number or "--", and String.valueOf turns either one
            // into text.
            mTvValue07.setText(String.valueOf(bean.getAvgDelayMinutes() >= 0 ? bean.getAvgDelayMinutes() : "--"));
        }
    }

    /**
     * Call this before the first holder is created.
     */
    public void setScrollListener(ListenerHorizontalScrollView.HorizontalScrollViewChangedListener scrollListener) {
        mScrollListener = scrollListener;
    }
}
