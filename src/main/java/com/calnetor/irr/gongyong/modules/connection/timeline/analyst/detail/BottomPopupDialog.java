/*
 * Bottom dialog with a message line and two buttons, configured through chained setters that set
 * each button's text and listener. The constructor inflates the layout and routes both buttons
 * through RxJavaUtils throttling to this dialog's onClick. When built with an Activity context, it
 * also stretches the window to the display width, pins it to the bottom and applies a slide-in
 * animation. onClick dispatches by view id to the matching listener and then dismisses the dialog.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;

/**
 * 通用二级菜单
 */

public class BottomPopupDialog extends Dialog implements View.OnClickListener {

    private final TextView mBottomBtn;
    private final TextView mTopBtn;
    private final TextView mMessageText;
    private View.OnClickListener mOnBottomButtonClickListener;
    private View.OnClickListener mOnTopButtonClickListener;

    public BottomPopupDialog(@NonNull Context context) {
        // The BottomDialogStyle theme is applied before the content view is set.
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_cancel_follow_analyst);
        mMessageText = (TextView) findViewById(R.id.tv_content_0);
        mTopBtn = (TextView) findViewById(R.id.tv_btn1);
        mBottomBtn = (TextView) findViewById(R.id.tv_btn2);
        // 500ms 内的重复点击只响应一次
        RxJavaUtils.viewClick(mTopBtn, 500, this);
        RxJavaUtils.viewClick(mBottomBtn, 500, this);

        Window window = getWindow();

        // With a non-Activity context, the width, gravity and animation steps are skipped, so the
        // dialog keeps the size and position from its style.
        if (window != null && context instanceof Activity) {
            /*
            这里是设置宽为全屏
             */
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            Point pt = new Point();
            display.getSize(pt);
            // The window width is set to the display width in pixels, so a 1080-pixel-wide display
            // gives p.width = 1080.
            p.width = pt.x;
            window.setAttributes(p);
            // 底部显示并设置弹出动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_menu_animation);
        }

    }

    /**
     * Each setter returns this so calls can be chained, for example
     * setMessage(...).setTopButtonClickListener(...).show().
     */
    public BottomPopupDialog setTopButtonClickListener(String btnText, View.OnClickListener l) {
        mTopBtn.setText(btnText);
        mOnTopButtonClickListener = l;
        return this;
    }

    public BottomPopupDialog setBottomButtonClickListener(String btnText, View.OnClickListener l) {
        mBottomBtn.setText(btnText);
        this.mOnBottomButtonClickListener = l;
        return this;
    }

    public BottomPopupDialog setMessage(String message) {
        mMessageText.setText(message);
        return this;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_btn1) {
            // The listener may be null; the button then only dismisses the dialog.
            if (mOnTopButtonClickListener != null) {
                mOnTopButtonClickListener.onClick(v);
            }
        } else if (i == R.id.tv_btn2) {
            if (mOnBottomButtonClickListener != null) {
                mOnBottomButtonClickListener.onClick(v);
            }
        }
        // dismiss runs after the listener for either button and for any other id, so listeners do
        // not need to close the dialog themselves.
        dismiss();
    }
}
