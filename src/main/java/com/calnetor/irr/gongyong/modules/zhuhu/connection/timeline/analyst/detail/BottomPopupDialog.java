/*
 * Bottom-anchored dialog with one message and two text buttons, whose labels and actions are set
 * through chained setters. Both buttons are routed through RxJavaUtils.viewClick to onClick.
 * onClick runs the listener for that button, if one is set, and then dismisses the dialog on every
 * click.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BottomPopupDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener mOnTopButtonClickListener;
    private View.OnClickListener mOnBottomButtonClickListener;
    private final TextView mMessageText;
    private final TextView mTopBtn;
    private final TextView mBottomBtn;

    public BottomPopupDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_cancel_follow_analyst);
        mMessageText = findViewById(R.id.tv_content_0);
        mTopBtn = findViewById(R.id.tv_btn1);
        mBottomBtn = findViewById(R.id.tv_btn2);
        // Both buttons use this dialog as their click handler; onClick tells them apart by view
        // id.
        RxJavaUtils.viewClick(mTopBtn, this);
        RxJavaUtils.viewClick(mBottomBtn, this);

        Window window = getWindow();
        // Full-screen width, bottom gravity and the slide animation apply only when a window
        // exists and the context is an Activity; otherwise the style's defaults stay.
        if (window != null && context instanceof Activity) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context));
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_menu_animation);
        }
    }

    /**
     * Returns this for chaining. A null listener leaves the button dismissing the dialog only.
     */
    public BottomPopupDialog setTopButtonClickListener(String text, View.OnClickListener listener) {
        mTopBtn.setText(text);
        mOnTopButtonClickListener = listener;
        return this;
    }

    public BottomPopupDialog setBottomButtonClickListener(String text, View.OnClickListener listener) {
        mBottomBtn.setText(text);
        mOnBottomButtonClickListener = listener;
        return this;
    }

    public BottomPopupDialog setMessage(String content) {
        mMessageText.setText(content);
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_btn1) {
            if (mOnTopButtonClickListener != null) {
                mOnTopButtonClickListener.onClick(view);
            }
        } else if (id == R.id.tv_btn2) {
            if (mOnBottomButtonClickListener != null) {
                mOnBottomButtonClickListener.onClick(view);
            }
        }
        // Dismiss runs after the listener, and it runs even when no listener is set, so either
        // button always closes the dialog.
        dismiss();
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
