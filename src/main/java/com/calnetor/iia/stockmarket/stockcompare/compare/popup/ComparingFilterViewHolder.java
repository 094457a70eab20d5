/*
 * Binds one selectable key-value option row in a filter list. setContent stores the bean and shows
 * its value, with a check mark and an enabled title when the bean is selected. A click on the row
 * container toggles the bean's selected flag or only sets it, depending on the mode fixed at
 * construction. After each click, the check mark and title are refreshed from the bean and the
 * optional listener is told the new state, so the selection lives in the bean itself.
 */
package com.calnetor.iia.stockmarket.stockcompare.compare.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockcompare.common.bean.KeyValueBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ComparingFilterViewHolder extends BaseHolder<KeyValueBean> implements View.OnClickListener {
    public interface OnSelectionChangedListener {
        /**
         * Callback when selections changed
         * @param bean current changed bean
         * @param selected true if selected, otherwise unselected
         */
        void selectionChanged(KeyValueBean bean, boolean selected);
    }

    RelativeLayout mItemContainer;

    TextView mTvTitle;

    ImageView mIvCheck;

    /**
     * Fixed at construction: true lets a click toggle the row, false makes a click only ever
     * select it.
     */
    private boolean mIsMultipleSelection;

    private KeyValueBean mBean;

    private OnSelectionChangedListener mSelectionChangedListener;

    ComparingFilterViewHolder(Context context, View view, boolean isMultipleSelection) {
        super(context, view);
        mItemContainer = view.findViewById(R.id.rl_item_container);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvCheck = view.findViewById(R.id.iv_check);
        mIsMultipleSelection = isMultipleSelection;
        mItemContainer.setOnClickListener(this);
    }

    @Override
    protected void setContent(Context context, KeyValueBean view) {
        // Kept so that onClick changes the same bean that was last bound to this row.
        mBean = view;
        mTvTitle.setText(mBean.getValue());
        // The title's enabled state doubles as its selected look and follows the same flag as the
        // check icon.
        mTvTitle.setEnabled(mBean.isSelected());
        mIvCheck.setVisibility(mBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_item_container) {
            if (mIsMultipleSelection) {
                mBean.setSelected(!mBean.isSelected());
            } else {
                // In single-selection mode, tapping a row that is already selected leaves it
                // selected, so the row cannot be cleared this way; this holder does not clear the
                // other rows.
                if (!mBean.isSelected()) {
                    // keep selection
                    mBean.setSelected(true);
                } // else do nothing
            }

            mIvCheck.setVisibility(mBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mTvTitle.setEnabled(mBean.isSelected());

            // The listener fires on every container click, including single-mode taps that change
            // nothing, and receives the bean's current flag.
            if (mSelectionChangedListener != null) {
                mSelectionChangedListener.selectionChanged(mBean, mBean.isSelected());
            }
        }
        // Tracking runs for every click that reaches this handler, after any selection handling.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    void setSelectionChangedListener(OnSelectionChangedListener listener) {
        mSelectionChangedListener = listener;
    }
}
