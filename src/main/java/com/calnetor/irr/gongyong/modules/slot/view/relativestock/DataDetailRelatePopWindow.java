/*
 * A small focusable popup that holds one delete item. The listener passed in receives its clicks,
 * and setPosition stores the row index as that item's tag for the listener to read. show places
 * the popup at a fixed x near the horizontal centre of the screen, at the anchor's on-screen top
 * plus an offset.
 */
package com.calnetor.irr.gongyong.modules.slot.view.relativestock;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;

public class DataDetailRelatePopWindow extends PopupWindow {

    private TextView deleteTextView;
    private Activity mActivity;

    public DataDetailRelatePopWindow(Context context, View.OnClickListener onClickListener) {
        super(context);
        View view = View.inflate(context, R.layout.view_pop_relate_stock, null);
        deleteTextView = (TextView) view.findViewById(R.id.tv_delete);
        deleteTextView.setOnClickListener(onClickListener);
        deleteTextView.setOnClickListener(onClickListener);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.popupAnimation);
    }

    /**
     * 显示PopWindow
     *
     * @param act
     */
    public void show(Activity act, View v, int yoff) {
        // The first activity passed is kept for later calls, but the x position still uses act on
        // each call.
        if (mActivity == null) {
            mActivity = act;
        }
        int[] location = new int[2];
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        mActivity.getWindow().setAttributes(lp);
        v.getLocationOnScreen(location);
        // x is half the screen width minus dip2px(50). For example, a 1080 px screen and a result
        // of 150 give an x of 390. y is the anchor's top edge plus yoff.
        this.showAtLocation(v, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth(act) / 2 - BaseApp.getInstance().dip2px(50.f), location[1] + yoff);
    }

    public void setPosition(int position) {
        // Stored as a boxed Integer, which the adapter's onClick casts back to int.
        deleteTextView.setTag(position);
    }

}
