package com.calnetor.common_view.widget.badge;

import android.view.View;

/**
 * A red mark at a view's top right corner: a dot for empty text, else the text in a bubble.
 */
public interface Badge {

    Badge bindTarget(View target);

    /** Shows the mark with text; "" shows a plain dot. */
    Badge setBadgeText(String text);

    /** Padding around the text, in dp when isDpValue. */
    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    void hide(boolean animate);
}
