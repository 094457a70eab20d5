/*
 * Before each showAsDropDown on Android 7.0 or later, sets the popup's height to the screen height
 * minus the bottom of the anchor's visible area. This happens when the height is MATCH_PARENT or
 * still equals the height applied last time. Remembering that height lets later shows recompute it
 * for an anchor that has moved, while a height the caller set to anything else is left alone.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose full-height drop-down stays below its anchor: from Android 7.0 a
 * MATCH_PARENT window shown with showAsDropDown covers the whole screen, so the height is cut to
 * the space under the anchor.
 */
public class PositionFixPopupWindow extends PopupWindow {

    /**
     * Together with fixedHeight this records the last height applied, so a window this class
     * already resized is recognised on the next show.
     */
    private boolean heightFixed;
    private int fixedHeight;

    public PositionFixPopupWindow() {
        super();
    }

    public PositionFixPopupWindow(Context context) {
        super(context);
    }

    public PositionFixPopupWindow(View contentView) {
        super(contentView);
    }

    public PositionFixPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The height is changed before super shows the window so the window opens at that height.
        fixHeight(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fixHeight(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fixHeight(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT
                || (heightFixed && getHeight() == fixedHeight))) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: a display 1920 px high with the anchor's visible bottom at 400 gives a
            // height of 1520.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            fixedHeight = height;
            heightFixed = true;
            setHeight(height);
        }
    }
}
