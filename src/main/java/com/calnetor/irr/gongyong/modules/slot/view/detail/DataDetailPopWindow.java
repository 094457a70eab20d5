/*
 * Builds an action-menu popup with five text items (top, delete, edit, create duplicate, feedback)
 * that all report to a single click listener supplied by the caller. setPosition tags every item
 * with a list position so the shared listener can tell which row an action targets. show places
 * the window relative to an anchor view in screen coordinates.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;

public class DataDetailPopWindow extends PopupWindow {

    private Activity mActivity;
    private TextView topTextView;
    private TextView deleteTextView;
    private TextView editTextView;
    private TextView createTextView;
    private TextView mFeedbackTextView;

    public DataDetailPopWindow(Context mContext, View.OnClickListener itemsOnClick) {
        super(mContext);
        // 设置弹窗的View
        View view = View.inflate(mContext, R.layout.view_pop_monitoring, null);
        topTextView = (TextView) view.findViewById(R.id.tv_top);
        deleteTextView = (TextView) view.findViewById(R.id.tv_delete);
        editTextView = (TextView) view.findViewById(R.id.tv_edit);
        createTextView = (TextView) view.findViewById(R.id.tv_create_duplicate);
        mFeedbackTextView = (TextView) view.findViewById(R.id.tv_feed_back);
        // 设置按钮监听
        if (topTextView != null) {
            topTextView.setOnClickListener(itemsOnClick);
        }
        if (deleteTextView != null) {
            deleteTextView.setOnClickListener(itemsOnClick);
        }
        if (editTextView != null) {
            editTextView.setOnClickListener(itemsOnClick);
        }
        if (createTextView != null) {
            createTextView.setOnClickListener(itemsOnClick);
        }
        if (mFeedbackTextView != null) {
            mFeedbackTextView.setOnClickListener(itemsOnClick);
        }

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.popupAnimation);
    }

    /**
     * The first Activity passed is kept, and later calls reuse it and ignore their argument.
     */
    public void show(Activity mActivity, View address, int bottomheight) {
        if (this.mActivity == null) {
            this.mActivity = mActivity;
        }

        int[] location = new int[2];
        // The window attributes are read and written back unchanged.
        WindowManager.LayoutParams lp = this.mActivity.getWindow().getAttributes();
        this.mActivity.getWindow().setAttributes(lp);
        address.getLocationOnScreen(location);
        // x is (anchor width − 280dp) / 2 and y is the anchor's top on screen plus bottomheight
        // plus 50dp. For example, with an anchor 1080px wide and dip2px turning 280dp into 840px,
        // x = (1080 − 840) / 2 = 120.
        showAtLocation(address, Gravity.NO_GRAVITY, (address.getWidth() - BaseApp.getInstance().dip2px(280)) / 2, location[1] + bottomheight + BaseApp.getInstance().dip2px(50));
    }

    /**
     * The position is boxed into an Integer tag on all five items, and the click listener can read
     * it back with getTag().
     */
    public void setPosition(int position) {
        topTextView.setTag(position);
        deleteTextView.setTag(position);
        editTextView.setTag(position);
        createTextView.setTag(position);
        mFeedbackTextView.setTag(position);
    }

}
