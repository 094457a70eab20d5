package com.calnetor.common_view.widget.popup;

import android.content.Context;
import android.view.View;

/**
 * A popup that drops below its anchor at the right place on every Android version:
 * com.calnetor.baseapp.view.PositionFixPopupWindow under this library's package.
 */
public class PositionFixPopupWindow extends com.calnetor.baseapp.view.PositionFixPopupWindow {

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

    /** Shows the popup below view. */
    public void showBottom(View view) {
        showAsDropDown(view);
    }
}
