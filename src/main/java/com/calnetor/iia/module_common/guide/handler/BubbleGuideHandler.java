/*
 * Shows its bubbles as a chain of popups: doGuideHandler starts at the first, and each popup's
 * dismissal, by tap, outside touch or back, shows the next until the list ends. It reports success
 * only for an activity that is not finishing and at least one bubble, and SimpleGuideManager marks
 * a guide as shown only on that success.
 */
package com.calnetor.iia.module_common.guide.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一串气泡提示：按加入的顺序，一次一个显示在各自的锚点旁，点一下换下一个。
 * widthRatio 大于 0 时气泡宽度为屏幕宽度的该比例。
 */
public class BubbleGuideHandler implements IGuideHandler {

    private final Context mContext;
    private final float mWidthRatio;
    private final List<Handler> mHandlers = new ArrayList<>();

    public BubbleGuideHandler(Context context) {
        this(context, 0f);
    }

    public BubbleGuideHandler(Context context, float widthRatio) {
        mContext = context;
        mWidthRatio = widthRatio;
    }

    /** 一个气泡：锚点、文字，以及弹出时的 gravity 与偏移（px） */
    public static class Handler {
        private final View view;
        private final String content;
        private final int gravity;
        private final int offsetX;
        private final int offsetY;

        public Handler(View view, String content, int gravity, int offsetX, int offsetY) {
            this.view = view;
            this.content = content;
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    /** 空的不加；可连写 */
    public BubbleGuideHandler add(Handler handler) {
        if (handler != null) {
            mHandlers.add(handler);
        }
        return this;
    }

    @Override
    public boolean doGuideHandler() {
        // A popup needs an activity window, so any other context, or a finishing activity, gives
        // false and nothing is shown.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing() || mHandlers.isEmpty()) {
            return false;
        }
        showNext(0);
        return true;
    }

    private void showNext(int index) {
        if (index >= mHandlers.size()) {
            return;
        }
        Handler handler = mHandlers.get(index);
        TextView bubble = new TextView(mContext);
        bubble.setText(handler.content);
        bubble.setTextColor(Color.WHITE);
        // Eight density-independent pixels serve as both padding and corner radius; at density 3
        // that is 24 px.
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        bubble.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        bubble.setBackground(background);
        // With ratio 0.8 on a screen 1080 px wide the bubble is 864 px wide; a ratio of 0 or less
        // wraps the text.
        int width = mWidthRatio > 0
                ? (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthRatio)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // A focusable popup takes the back key, so back dismisses it and moves on to the next
        // bubble.
        PopupWindow popup = new PopupWindow(bubble, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> showNext(index + 1));
        bubble.setOnClickListener(v -> popup.dismiss());
        if (handler.view != null && handler.view.getWindowToken() != null) {
            // gravity aligns the bubble to the anchor, and the offsets move it from there.
            popup.showAsDropDown(handler.view, handler.offsetX, handler.offsetY, handler.gravity);
        } else if (handler.view != null) {
            // 锚点还未挂到窗口上（如页面创建时），挂上后再显示
            handler.view.post(() -> showNext(index));
        } else {
            // A bubble without an anchor is skipped.
            showNext(index + 1);
        }
    }
}
