package com.calnetor.common_view.widget.popup.eazy.widget;

import android.content.Context;

import com.calnetor.common_view.widget.popup.eazy.base.BasePopupWindow;

/**
 * A popup whose view clicks are handed to OnQuickPopupClickListenerWrapper with the popup.
 */
public class QuickPopup extends BasePopupWindow {

    public QuickPopup(Context context) {
        super(context);
    }
}
