/*
 * A small menu popup offers four text actions that share one caller-supplied click listener.
 * setPosition writes the same position into every action's tag, so the listener can read which
 * item the menu concerns. show places the menu at screen coordinates derived from the anchor.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;

public class DataDetailPopWindow extends PopupWindow {
    private final TextView topTextView;
    private final TextView deleteTextView;
    private final TextView createTextView;
    private final TextView mFeedbackTextView;
    /**
     * The activity is captured on the first show and kept for every later call.
     */
    private Activity mActivity;

    public DataDetailPopWindow(Context context, View.OnClickListener listener) {
        super(context);
        View contentView = View.inflate(context, R.layout.view_pop_monitoring, null);
        topTextView = (TextView) contentView.findViewById(R.id.tv_top);
        deleteTextView = (TextView) contentView.findViewById(R.id.tv_delete);
        createTextView = (TextView) contentView.findViewById(R.id.tv_create_duplicate);
        mFeedbackTextView = (TextView) contentView.findViewById(R.id.tv_feed_back);
        // An action missing from the layout is simply left unwired here. setPosition, however,
        // does not check for null, so it needs all four actions present.
        if (null != topTextView) {
            topTextView.setOnClickListener(listener);
        }
        if (null != deleteTextView) {
            deleteTextView.setOnClickListener(listener);
        }
        if (null != createTextView) {
            createTextView.setOnClickListener(listener);
        }
        if (null != mFeedbackTextView) {
            mFeedbackTextView.setOnClickListener(listener);
        }
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.popupAnimation);

    }

    public void show(Activity activity, View anchor, int offsetY) {
        // If a different activity is passed on a later call, it is ignored.
        if (mActivity == null) {
            mActivity = activity;
        }
        // getLocationOnScreen fills this array with the anchor's screen x and y.
        int[] location = new int[2];
        //获取窗口属性
        WindowManager.LayoutParams windowLayoutParams = mActivity.getWindow().getAttributes();
        //给windows窗口设置属性
        mActivity.getWindow().setAttributes(windowLayoutParams);
        anchor.getLocationOnScreen(location);
        // x centers a 280dp-wide box within the anchor's width, measured from the screen's left
        // edge, not from the anchor's x. For an anchor 1080px wide at density 3, x is
        // (1080-840)/2, which is 120. y is the anchor's top plus offsetY plus 50dp.
        showAtLocation(anchor, Gravity.NO_GRAVITY, (anchor.getWidth() - ScreenUtils.dp2px(280)) / 2, location[1] + offsetY + ScreenUtils.dp2px(50));
    }

    /**
     * The int is autoboxed into each tag. Call this before the menu is clicked so the listener
     * reads the current position.
     */
    public void setPosition(int position) {
        topTextView.setTag(position);
        deleteTextView.setTag(position);
        createTextView.setTag(position);
        mFeedbackTextView.setTag(position);
    }
}
