package com.calnetor.irr.selfstock.common.view.popupwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Where a popup stands against its anchor, as bit flags: horizontally aligned with the anchor's
 * left or right edge, or centred on it; vertically below (TO_BOTTOM) or above (TO_ABOVE) it.
 * {@link #getOffset} gives the offsets for showAsDropDown, which starts below the anchor's left.
 */
public class LayoutGravity {
    public static final int ALIGN_LEFT = 0x1;
    public static final int ALIGN_RIGHT = 0x4;
    public static final int TO_ABOVE = 0x20;
    public static final int TO_BOTTOM = 0x80;
    public static final int CENTER_HORI = 0x100;

    private final int mGravity;

    public LayoutGravity(int gravity) {
        mGravity = gravity;
    }

    public int[] getOffset(View anchor, PopupWindow window) {
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int winWidth = window.getContentView() == null ? 0 : window.getContentView().getMeasuredWidth();
        int winHeight = window.getContentView() == null ? 0 : window.getContentView().getMeasuredHeight();
        int x = 0;
        int y = 0;
        if ((mGravity & ALIGN_RIGHT) != 0) {
            x = anchorWidth - winWidth;
        } else if ((mGravity & CENTER_HORI) != 0) {
            x = (anchorWidth - winWidth) / 2;
        }
        if ((mGravity & TO_ABOVE) != 0) {
            y = -anchorHeight - winHeight;
        }
        return new int[]{x, y};
    }
}
