/*
 * A dismissable hint banner that inflates its own layout, holding a description text, an add
 * button and a close icon. All three constructors run the same inflate-then-bind step. The two
 * buttons forward taps to listeners that callers may set or replace at any time after
 * construction. Each tap is also reported to both click-tracking helpers, whether or not a
 * listener is set.
 */
package com.calnetor.iia.paper.morning.main.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.iia.paper.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PaperHintView extends RelativeLayout {

    private TextView mTvDesc;

    private OnClickListener mOnAddClickListener;
    private OnClickListener mOnCloseClickListener;

    public PaperHintView(Context context) {
        super(context);
        init(context);
    }

    public PaperHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaperHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this view as the parent attaches the inflated children to it, so findViewById in
        // initView finds them directly.
        View.inflate(context, R.layout.paper_view_hint, this);
        initView();
    }

    private void initView() {
        mTvDesc = findViewById(R.id.tv_desc);

        TextView btnAdd = findViewById(R.id.btn_add);
        // The listener field is read when the tap happens, not when this lambda is created. A
        // listener set after construction therefore still receives taps.
        btnAdd.setOnClickListener(v -> {
            if (mOnAddClickListener != null) {
                mOnAddClickListener.onClick(v);
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            if (mOnCloseClickListener != null) {
                mOnCloseClickListener.onClick(v);
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setDesc(String desc) {
        // Null or empty text is ignored, which keeps whatever text the layout or an earlier call
        // set.
        if (!TextUtils.isEmpty(desc)) {
            mTvDesc.setText(desc);
        }
    }

    public void setOnAddClickListener(OnClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }

    public void setOnCloseClickListener(OnClickListener onCloseClickListener) {
        mOnCloseClickListener = onCloseClickListener;
    }
}
