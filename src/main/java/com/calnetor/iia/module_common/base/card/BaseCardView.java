package com.calnetor.iia.module_common.base.card;

import com.calnetor.common_view.inter.view.ILifeView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

import skin.support.widget.SkinCompatSupportable;

/**
 * 卡片：建好后 {@link #init()} 加载 {@link #getLayout()}（大于 0 时）并交给 {@link #onViewCreated(View)}；
 * 页面可见、不可见、销毁时分别调 {@link #visible()}、{@link #inVisible()}、{@link #destroy()}。
 */
public abstract class BaseCardView extends FrameLayout implements SkinCompatSupportable, ILifeView {

    protected View mRootView;

    public BaseCardView(Context context) {
        super(context);
        init();
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        int layout = getLayout();
        if (layout > 0) {
            mRootView = LayoutInflater.from(getContext()).inflate(layout, this, true);
            onViewCreated(mRootView);
        }
    }

    @LayoutRes
    protected int getLayout() {
        return 0;
    }

    protected void onViewCreated(View view) {
    }

    public View getRootView() {
        // A card without a layout is its own root.
        return mRootView != null ? mRootView : this;
    }

    public void visible() {
    }

    /** Emits when this card leaves its window. */
    private final PublishSubject<Object> mDetaches = PublishSubject.create();

    /**
     * Ends a stream when this card leaves its window; the stream may be subscribed on any thread
     * (the view's own detach observable takes the main thread only).
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(mDetaches);
    }

    /** Whether attaching to and detaching from a window runs visible() and inVisible(). */
    private boolean mDetachAndAttachEnable = false;

    /** Sets it for this card and for the cards laid out inside it (a static card's nested card). */
    public void setDetachAndAttachEnable(boolean enable) {
        mDetachAndAttachEnable = enable;
        handOnDetachAndAttachEnable(this, enable);
    }

    private static void handOnDetachAndAttachEnable(ViewGroup group, boolean enable) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BaseCardView) {
                ((BaseCardView) child).setDetachAndAttachEnable(enable);
            } else if (child instanceof ViewGroup) {
                handOnDetachAndAttachEnable((ViewGroup) child, enable);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDetachAndAttachEnable) {
            visible();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDetaches.onNext(this);
        if (mDetachAndAttachEnable) {
            inVisible();
        }
    }

    public void inVisible() {
    }

    /** Loads the card's content again; cards that load something override it. */
    public void refresh() {
    }

    public abstract void destroy();

    @Override
    public void applySkin() {
    }
}
