package com.calnetor.iia.module_common.view.statusview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面状态视图：布局与 Java 代码中使用的名字，行为即 {@link StatusViewKt}。
 */
public class StatusView extends StatusViewKt {

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
