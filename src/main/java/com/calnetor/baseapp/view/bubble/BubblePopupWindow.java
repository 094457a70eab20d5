package com.calnetor.baseapp.view.bubble;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup bubble with rounded corners that opens above or below a view, centred on it.
 */
public class BubblePopupWindow extends PopupWindow {

    private final Context mContext;

    public BubblePopupWindow(Context context) {
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Must run before show: wraps the view in the bubble drawn in bgColor.
     */
    public void setBubbleView(View view, int bgColor) {
        FrameLayout bubble = new FrameLayout(mContext);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadius(8 * mContext.getResources().getDisplayMetrics().density);
        bubble.setBackground(background);
        bubble.addView(view);
        setContentView(bubble);
    }

    /**
     * Gravity.TOP opens the bubble above parent, anything else below; the offsets move it from
     * there.
     */
    public void show(View parent, int gravity, int offsetX, int offsetY) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int width = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int x = getWidth() == ViewGroup.LayoutParams.MATCH_PARENT ? 0
                : location[0] + (parent.getWidth() - width) / 2;
        int y = gravity == Gravity.TOP ? location[1] - content.getMeasuredHeight()
                : location[1] + parent.getHeight();
        showAtLocation(parent, Gravity.NO_GRAVITY, x + offsetX, y + offsetY);
    }
}
