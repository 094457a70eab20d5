/*
 * Shows a queue of bubble popups one at a time. Each step puts its text into the popup's text view
 * and anchors the popup to the step's view with the step's gravity and offsets. When a popup is
 * dismissed, the head of the list is removed and the next step is shown. The list belongs to the
 * caller and shrinks until it is empty.
 */
package com.calnetor.irr.gongyong.modules.guide.view;
import com.calnetor.baseapp.comm.guide.view.GuideBaseView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.PopupWindow;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.analysis.view.bubble.BubblePopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.irr.gongyong.modules.guide.handler.BubbleGuideHandler;

import java.util.List;

public class BubbleGuideView extends GuideBaseView implements PopupWindow.OnDismissListener{
    private BubblePopupWindow mBubblePopupWindow;
    private TagsTextView mTagsTextView;
    private List<BubbleGuideHandler.Handler> mHandlers;

    public BubbleGuideView(Context context, List<BubbleGuideHandler.Handler> handlers) {
        super(context);

        mHandlers = handlers;
        if (mBubblePopupWindow == null) {
            mBubblePopupWindow = new BubblePopupWindow(context);
            View contentView = View.inflate(context, R.layout.popwindow_bubble, null);
            mTagsTextView = (TagsTextView) contentView.findViewById(R.id.tvContent);
            // The bubble color is resolved with BaseApp's context rather than the context passed
            // in.
            mBubblePopupWindow.setBubbleView(contentView, ContextCompat.getColor(BaseApp.getInstance(),R.color.color_Black80));
            mBubblePopupWindow.setOnDismissListener(this);
        }
    }

    public void doHandler() {
        if (mHandlers != null && !mHandlers.isEmpty()) {
            doHandler(mHandlers.get(0));
        }
    }
    /**
     * A null step shows nothing, so no dismiss follows and the steps after it are never reached.
     */
    private void doHandler(BubbleGuideHandler.Handler handler) {
        if (handler != null) {
            mTagsTextView.setText(handler.getContent());
            mBubblePopupWindow.show(handler.getView(), handler.getGravity(), handler.getOffsetX(), handler.getOffsetY());
        }
    }

    @Override
    public void onDismiss() {
        // Removes the step just shown, which is always index 0, and then shows the new head. Once
        // the list is empty, nothing more appears.
        if (!mHandlers.isEmpty()) {
            mHandlers.remove(0);
            doHandler();
        }
    }
}
