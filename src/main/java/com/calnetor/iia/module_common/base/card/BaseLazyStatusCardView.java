/*
 * Defers a status card's data setup until the card is first attached to a window, then runs
 * initLiveData once, posted to the card's message queue rather than called during attach.
 */
package com.calnetor.iia.module_common.base.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 数据延后加载的卡片：第一次挂到窗口上后才 {@link #initLiveData(Context)}（挂上后的下一轮消息里，
 * 宿主页面先在 onViewCreated 里给卡片设好参数，如会员类型）。
 */
public abstract class BaseLazyStatusCardView extends BaseStatusCardView {

    private boolean mLiveDataInited = false;

    public BaseLazyStatusCardView(Context context) {
        super(context);
    }

    public BaseLazyStatusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void initLiveData(Context context);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before posting, so a later detach and reattach never starts initLiveData
        // a second time.
        if (!mLiveDataInited) {
            mLiveDataInited = true;
            post(() -> initLiveData(getContext()));
        }
    }
}
