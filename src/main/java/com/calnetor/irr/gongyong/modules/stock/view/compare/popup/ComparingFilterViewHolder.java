/*
 * Binds one selectable row, which shows a title and a check icon, to a KeyValueBean and handles
 * clicks on the row container. setContent stores the bean and draws its state. onClick changes the
 * stored bean's selected flag according to the mode, redraws the row and reports the bean to the
 * listener set through setSelectionChangedListener. setContent must run before a click, because
 * onClick reads the stored bean.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.KeyValueBean;

public class ComparingFilterViewHolder extends BaseHolder<KeyValueBean> implements View.OnClickListener {
    @BindView(R.id.iv_check)
    ImageView mIvCheck;
    @BindView(R.id.rl_item_container)
    RelativeLayout mItemContainer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private KeyValueBean mBean;
    private OnSelectionChangedListener mSelectionChangedListener;
    private boolean mIsMultipleSelection;

    ComparingFilterViewHolder(Context context, View itemView, boolean multiple) {
        super(context, itemView);
        // Views must be bound before the click listener is attached, since mItemContainer stays
        // null until bind.
        ButterKnife.bind(this, itemView);
        mIsMultipleSelection = multiple;
        mItemContainer.setOnClickListener(this);
    }

    @Override
    protected void setContent(Context context, KeyValueBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getValue());
        // The enabled state of the title mirrors the selection. INVISIBLE, rather than GONE, keeps
        // the icon's space, so titles do not shift when the check mark toggles.
        mTvTitle.setEnabled(bean.isSelected());
        mIvCheck.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == com.calnetor.irr.gongyong.R.id.rl_item_container) {
            // Multiple mode flips the flag. Single mode only ever sets it, so clicking a selected
            // row never deselects it.
            if (mIsMultipleSelection) {
                mBean.setSelected(!mBean.isSelected());
            } else {
                if (!mBean.isSelected()) {
                    mBean.setSelected(true);
                }
            }
            mIvCheck.setVisibility(mBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mTvTitle.setEnabled(mBean.isSelected());
            // The listener fires on every container click, including one that left the flag
            // unchanged.
            if (mSelectionChangedListener != null) {
                mSelectionChangedListener.selectionChanged(mBean, mBean.isSelected());
            }
        }
    }

    void setSelectionChangedListener(OnSelectionChangedListener listener) {
        mSelectionChangedListener = listener;
    }

    public interface OnSelectionChangedListener {
        void selectionChanged(KeyValueBean bean, boolean isSelection);
    }
}
