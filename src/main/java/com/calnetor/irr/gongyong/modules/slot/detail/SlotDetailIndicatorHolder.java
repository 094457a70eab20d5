/*
 * Binds one SlotDetailIndicatorBean to a row made of a check box, a text label, a delete icon and
 * a container, and passes taps on that row to listeners. The constructor finds the views once and
 * wires the check box. setContent copies the bean's checked state, delete-icon visibility and text
 * into the views, then attaches throttled click streams. The bean stores a checked state only when
 * its index is above 1; at lower indexes the box still toggles on screen. Listeners for row taps
 * and check-box-area taps are set separately and are read when a click arrives.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.jakewharton.rxbinding2.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SlotDetailIndicatorHolder extends BaseHolder<SlotDetailIndicatorBean> {

    CheckBox mCheckBox;
    TextView mTvContent;
    ImageView mIvDeleteBtn;
    RelativeLayout mItemContainer;
    FrameLayout mCheckBoxLayout;

    private OnItemClickListener<BaseCellBean> mOnItemClickListener;
    private OnItemClickListener<BaseCellBean> mOnCheckBoxClickListener;

    public SlotDetailIndicatorHolder(Context context, View itemView) {
        super(context, itemView);
        mCheckBox = itemView.findViewById(R.id.cb_checkBox);
        mTvContent = itemView.findViewById(R.id.txt_content0);
        mIvDeleteBtn = itemView.findViewById(R.id.iv_deleteItem);
        mItemContainer = itemView.findViewById(R.id.rl_item_container);
        mCheckBoxLayout = itemView.findViewById(R.id.fl_checkBoxLayout);

        // The listener calls getBean() when the state changes rather than capturing a bean, so it
        // always acts on whatever bean the holder holds at that moment.
        mCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            SlotDetailIndicatorBean bean = getBean();
            // Index 1 and below are excluded, so for those rows a tick appears on the box but
            // never reaches the bean.
            if (bean != null && bean.getIndex() > 1) {
                bean.setChecked(isChecked);
            }

            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void setContent(Context context, SlotDetailIndicatorBean bean) {
        // If the state differs, CompoundButton.setChecked also runs the constructor's change
        // listener, including its tracking calls.
        mCheckBox.setChecked(bean.isChecked());

        if (mIvDeleteBtn != null) {
            mIvDeleteBtn.setVisibility(bean.isShowDeleteBtn() ? View.VISIBLE : View.GONE);

            // throttleFirst lets through the first click in each 500 ms window and drops the rest,
            // so a quick double tap reaches the listener only once.
            RxView.clicks(mIvDeleteBtn).throttleFirst(500L,
                    TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (getBean() != null && getBean().getOnDeleteClickListener() != null) {
                        // The delete listener receives index minus one, for example index 3
                        // becomes 2. The other two listeners receive the index unchanged.
                        getBean().getOnDeleteClickListener().onItemClicked(mIvDeleteBtn, getBean(),
                                getBean().getIndex() - 1);
                    }
                }
            });
        }

        if (mCheckBoxLayout != null) {
            RxView.clicks(mCheckBoxLayout).throttleFirst(500L,
                    TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    SlotDetailIndicatorBean bean = getBean();
                    if (bean != null && bean.getIndex() > 1) {
                        // The bean is flipped first and the box is then synced from it. The
                        // resulting change callback writes the same value back to the bean.
                        bean.setChecked(!bean.isChecked());
                        mCheckBox.setChecked(bean.isChecked());
                    }

                    // This listener is told about the tap even when the index guard above skipped
                    // the toggle. It receives the container view, not the check box.
                    if (mOnCheckBoxClickListener != null) {
                        mOnCheckBoxClickListener.onItemClicked(mItemContainer, getBean(),
                                getBean().getIndex());
                    }
                }
            });
        }

        RxView.clicks(mItemContainer).throttleFirst(500L,
                TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(mItemContainer, getBean(), getBean().getIndex());
                }
            }
        });

        mTvContent.setText(bean.getItemText());
    }

    public void setOnItemClickListener(OnItemClickListener<BaseCellBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnCheckBoxClickListener(OnItemClickListener<BaseCellBean> onItemClickListener) {
        mOnCheckBoxClickListener = onItemClickListener;
    }
}
