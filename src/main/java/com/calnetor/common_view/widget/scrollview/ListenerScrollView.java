package com.calnetor.common_view.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scroll view that reports its scrolling: com.calnetor.baseapp.view.ListenerScrollView under
 * this library's package.
 */
public class ListenerScrollView extends com.calnetor.baseapp.view.ListenerScrollView {

    public ListenerScrollView(Context context) {
        super(context);
    }

    public ListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
