package com.calnetor.iia.module_common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.calnetor.common_view.base.AppActivityManager;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import skin.support.widget.SkinCompatSupportable;

/**
 * 模块 Activity 基类：以 {@link #getContentLayoutRes()} 设置内容视图，生命周期交给 RxLifecycle
 * （bindToLifecycle），并提供加载中对话框。
 */
public abstract class BaseActivity extends RxAppCompatActivity implements SkinCompatSupportable, PageTrackingInfo.Host {

    protected View mRootView;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutRes = getContentLayoutRes();
        if (layoutRes > 0) {
            setContent(layoutRes);
        }
    }

    /**
     * The layout of the screen; 0 (or -1) when the subclass sets its own content view.
     */
    @LayoutRes
    protected int getContentLayoutRes() {
        return 0;
    }

    /**
     * Inflates the layout as the content view and keeps its root.
     */
    protected void setContent(@LayoutRes int layoutRes) {
        mRootView = getLayoutInflater().inflate(layoutRes, null);
        setContentView(mRootView);
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Keeps the root of a content view that a subclass sets itself, for {@link #getRootView()}.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mRootView = view;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Shows the loading dialog with msg; a second call only updates it.
     */
    public void showProgress(boolean cancelable, String msg) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public boolean isProgressShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * Light pages get dark status bar text.
     */
    protected void updateSkinStatusBar() {
        StatusBarStyleUtils.setStatusBarStyleToLight(this);
    }

    @Override
    public void applySkin() {
    }

    private boolean mResuming = false;

    private PageTrackingInfo mPageTracking;

    /**
     * The visit of this page to time, made once on the first resume with the page's level (the
     * number of open activities); null when the page is not timed.
     */
    @Nullable
    protected PageTrackingInfo createPageTracking(int pageLevel) {
        return null;
    }

    @Override
    public PageTrackingInfo getPageTracking() {
        return mPageTracking;
    }

    /** Whether the screen is between onResume and onPause (in front of the user). */
    public boolean isResuming() {
        return mResuming;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResuming = true;
        if (mPageTracking == null) {
            mPageTracking = createPageTracking(AppActivityManager.INSTANCE.getActivityCount());
        }
        if (mPageTracking != null) {
            mPageTracking.start(this);
        }
    }

    @Override
    protected void onPause() {
        mResuming = false;
        if (mPageTracking != null) {
            mPageTracking.end(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
