/*
 * A subclass of StatusView that adds no behaviour of its own: each of its three constructors
 * passes its arguments straight to the matching StatusView constructor.
 */
package com.calnetor.iia.module_common.view.statusview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面状态视图的另一个名字（部分布局与代码用它），行为即 {@link StatusView}。
 */
public class StatusViewKt extends StatusView {

    public StatusViewKt(Context context) {
        super(context);
    }

    public StatusViewKt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusViewKt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
