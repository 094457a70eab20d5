package com.calnetor.common_view.widget.listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list no taller than its max height: com.calnetor.baseapp.view.HeightLimitListView under this
 * library's package.
 */
public class HeightLimitListView extends com.calnetor.baseapp.view.HeightLimitListView {

    public HeightLimitListView(Context context) {
        super(context);
    }

    public HeightLimitListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightLimitListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
