package com.calnetor.iia.module_common.base.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带状态（加载中、无数据、失败由子类的状态视图显示）的卡片。
 */
public abstract class BaseStatusCardView extends BaseCardView {

    public BaseStatusCardView(Context context) {
        super(context);
    }

    public BaseStatusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStatusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
