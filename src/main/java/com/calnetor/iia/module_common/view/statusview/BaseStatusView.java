/*
 * Base for status views that inflate their content layout lazily, once, through ensureContent.
 * Finishing inflation, attaching to a window and each status call all go through ensureContent, so
 * mRootView is set before any of them uses it. The loading calls only toggle the content's
 * visibility. The success and failure calls only record whether the state is normal, and leave
 * what to show to subclasses.
 */
package com.calnetor.iia.module_common.view.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.calnetor.common_view.inter.contract.IStatusContract;
import com.calnetor.iia.module_common.base.wrapper.IThemeStyle;
import com.calnetor.iia.module_common.view.EThemeColor;

/**
 * 页面状态视图：加载中、无数据、网络失败、正常（隐藏）。内容布局取自 {@link #getContentLayoutRes()}，
 * 在控件建好之后（布局解析完或挂到窗口时）才加载并交给 {@link #onViewCreated(View)}。
 */
public abstract class BaseStatusView extends FrameLayout implements IStatusContract.IStatusView, IThemeStyle {

    /**
     * Root of the inflated content; it is null until ensureContent first runs.
     */
    protected View mRootView;

    /**
     * Starts true; onNormal sets it, onNetFail and onNoDataFail clear it, and isNormal reports it.
     */
    private boolean mNormal = true;

    public BaseStatusView(Context context) {
        super(context);
    }

    public BaseStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @LayoutRes
    protected abstract int getContentLayoutRes();

    protected void onViewCreated(View rootView) {
    }

    /**
     * Inflates the content once; later calls do nothing.
     */
    protected void ensureContent() {
        if (mRootView == null) {
            // Inflating with a parent but without attaching reads the content's layout params for
            // this FrameLayout and still returns the content root itself for mRootView.
            mRootView = LayoutInflater.from(getContext()).inflate(getContentLayoutRes(), this, false);
            addView(mRootView);
            // Called after addView, so a subclass finds its views already added.
            onViewCreated(mRootView);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view built in code gets no onFinishInflate, so attaching to a window inflates the
        // content too; the null check turns any second call into a no-op.
        ensureContent();
    }

    @Override
    public void setRefreshStatusListener(OnClickListener listener) {
    }

    /**
     * The colour theme the status is drawn in; kept for subclasses, which apply it.
     */
    protected EThemeColor mThemeStyle = EThemeColor.LIGHT;

    @Override
    public void setThemeStyle(EThemeColor themeStyle) {
        // Only stores the theme; nothing in this class redraws with it.
        mThemeStyle = themeStyle;
    }

    @Override
    public void showLoading(String... status) {
        ensureContent();
        mRootView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        ensureContent();
        mRootView.setVisibility(GONE);
    }

    @Override
    public boolean isNormal() {
        return mNormal;
    }

    @Override
    public void onNormal() {
        ensureContent();
        mNormal = true;
    }

    @Override
    public void onNetFail(Throwable throwable) {
        ensureContent();
        mNormal = false;
    }

    @Override
    public void onNoDataFail() {
        ensureContent();
        mNormal = false;
    }
}
