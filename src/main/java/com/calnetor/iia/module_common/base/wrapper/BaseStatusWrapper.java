/*
 * Drives an optional status view, either from direct calls or from a ViewModel's status LiveData.
 * The constructor stores its arguments and runs init. init finds the status view and themes it;
 * with a ViewModel, it also wires clicks on the view to onRefresh and subscribes onStatusChanged
 * to the status. onStatusChanged maps each status to showLoading, onNoDataFail, onNetFail or
 * onNormal, and each of these does nothing when there is no status view.
 */
package com.calnetor.iia.module_common.base.wrapper;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.calnetor.baseapp.view.inter.INetFail;
import com.calnetor.baseapp.view.inter.ILoadingView;
import com.calnetor.common_view.inter.contract.IStatusContract;
import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.statusview.BaseStatusView;

/**
 * 页面状态：rootView 中（可选的）common_status_view 显示加载中、无数据与网络失败。
 * 给出 ViewModel 时跟随它的状态，点击状态视图重新请求第 1 页。子类在 {@link #init()} 中找自己的视图。
 */
public class BaseStatusWrapper implements INetFail, ILoadingView {

    protected Context mContext;
    protected View mRootView;
    protected EThemeColor mThemeColor;
    protected BasePageViewModel<?> mViewModel;
    protected BaseStatusView mStatusView;

    private final Observer<BasePageViewModel.EStatus> mStatusObserver = this::onStatusChanged;

    public BaseStatusWrapper(Context context, View rootView, EThemeColor themeColor) {
        this(context, rootView, themeColor, null);
    }

    public BaseStatusWrapper(Context context, View rootView, EThemeColor themeColor, BasePageViewModel<?> viewModel) {
        mContext = context;
        mRootView = rootView;
        mThemeColor = themeColor;
        mViewModel = viewModel;
        // init runs inside this constructor, before a subclass's own field initializers, so an
        // override must not read subclass fields.
        init();
    }

    protected void init() {
        if (mRootView != null) {
            mStatusView = mRootView.findViewById(R.id.common_status_view);
        }
        // Only a status view that implements IThemeStyle takes the theme; a null theme leaves the
        // view's own style.
        if (mStatusView instanceof IThemeStyle && mThemeColor != null) {
            ((IThemeStyle) mStatusView).setThemeStyle(mThemeColor);
        }
        if (mViewModel != null) {
            if (mStatusView != null) {
                mStatusView.setRefreshStatusListener(v -> mViewModel.onRefresh());
            }
            // A LifecycleOwner context bounds the observation to its lifecycle. Otherwise the
            // observer follows the root view's window: it is removed on detach and added again on
            // attach.
            if (mContext instanceof LifecycleOwner) {
                mViewModel.getStatus().observe((LifecycleOwner) mContext, mStatusObserver);
            } else {
                mViewModel.getStatus().observeForever(mStatusObserver);
                if (mRootView != null) {
                    mRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            mViewModel.getStatus().observeForever(mStatusObserver);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            mViewModel.getStatus().removeObserver(mStatusObserver);
                        }
                    });
                }
            }
        }
    }

    public IStatusContract.IStatusView getStatusView() {
        return mStatusView;
    }

    /**
     * Null is ignored, and every status other than LOADING, NO_DATA and NET_FAIL shows the normal
     * state.
     */
    protected void onStatusChanged(BasePageViewModel.EStatus status) {
        if (status == null) {
            return;
        }
        switch (status) {
            case LOADING:
                showLoading();
                break;
            case NO_DATA:
                onNoDataFail();
                break;
            case NET_FAIL:
                // The status carries no exception, so the view gets null.
                onNetFail(null);
                break;
            default:
                onNormal();
                break;
        }
    }

    @Override
    public void showLoading(String... text) {
        if (mStatusView != null) {
            // Made visible first because onNormal leaves the view GONE.
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.showLoading(text);
        }
    }

    @Override
    public void hideLoading() {
        if (mStatusView != null) {
            mStatusView.hideLoading();
        }
    }

    @Override
    public boolean isNormal() {
        return mStatusView == null || mStatusView.isNormal();
    }

    @Override
    public void onNormal() {
        if (mStatusView != null) {
            mStatusView.onNormal();
            mStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetFail(Throwable throwable) {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.onNetFail(throwable);
        }
    }

    @Override
    public void onNoDataFail() {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.onNoDataFail();
        }
    }
}
