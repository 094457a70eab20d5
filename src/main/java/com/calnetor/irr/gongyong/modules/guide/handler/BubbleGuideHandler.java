/*
 * Collects bubble steps, each with an anchor view, text, gravity and x/y offsets, and shows them
 * one after another through BubbleGuideView. It reports success only when its context is an
 * Activity that is neither finishing nor destroyed. The step list goes directly to the view, and
 * the view removes entries as bubbles are dismissed.
 */
package com.calnetor.irr.gongyong.modules.guide.handler;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.guide.view.BubbleGuideView;

import java.util.ArrayList;
import java.util.List;

public class BubbleGuideHandler extends BaseGuideHandler {

    private List<Handler> mHandlers = new ArrayList<>();

    public BubbleGuideHandler(Context context) {
        super(context);
    }


    public static class Handler {
        private View view;
        private String content;
        private int gravity;
        private int offsetX;
        private int offsetY;
        public View getView() {
            return view;
        }
        public String getContent() {
            return content;
        }
        public int getGravity() {
            return gravity;
        }
        public int getOffsetX() {
            return offsetX;
        }
        public int getOffsetY() {
            return offsetY;
        }
        public Handler(View v, String cont, int gv, int x, int y) {
            content = cont;
            view = v;
            gravity = gv;
            offsetX = x;
            offsetY = y;
        }
    }

    /**
     * Null steps are skipped. The method returns this so that add calls can be chained.
     */
    public BubbleGuideHandler add(Handler handler) {
        if (handler != null) {
            mHandlers.add(handler);
        }
        return this;
    }

    @Override
    public boolean doGuideHandler() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // The view gets mHandlers itself, so each dismissal also shortens this handler's
                // list. Running it again afterwards shows only the steps that are left.
                BubbleGuideView guideView = new BubbleGuideView(mContext, mHandlers);
                guideView.doHandler();
                return true;
            }
        }
        // Returning false leaves the guide unmarked, so the manager will try it again on a later
        // startGuide.
        return false;
    }
}
