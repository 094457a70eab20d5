/*
 * Tracks one visibility flag from three inputs: resume state, the user-visible hint set by pagers,
 * and the hidden state from show/hide. It calls onVisible or onInvisible only when the combined
 * value flips. The hint and hidden callbacks act only while the fragment is resumed; otherwise
 * onResume and onPause settle the value.
 */
package com.calnetor.iia.module_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import skin.support.widget.SkinCompatSupportable;

/**
 * 模块 Fragment 基类：以 {@link #getContentLayoutRes()} 建视图，交给 {@link #onViewCreated(View)}；
 * 对用户可见 / 不可见时（resume、pause、tab 切换、show/hide）回调 {@link #onVisible(boolean)} /
 * {@link #onInvisible()}，{@link #isFirstVisible()} 只在第一次可见时为 true。
 */
public abstract class BaseFragment extends RxFragment implements SkinCompatSupportable {

    protected View mRootView;

    private boolean mFirstVisible = true;
    private boolean mVisible = false;

    /** 0 when the subclass builds its own view in onCreateView. */
    @LayoutRes
    protected int getContentLayoutRes() {
        return 0;
    }

    /**
     * The root view, right after it is created.
     */
    protected void onViewCreated(View rootView) {
    }

    protected void onVisible(boolean userVisibleHint) {
    }

    protected void onInvisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no layout the subclass builds its own view; mRootView is still set from that view
        // in onViewCreated.
        if (getContentLayoutRes() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mRootView = inflater.inflate(getContentLayoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        // Calls the one-argument hook after the root is stored, so the hook can already read
        // mRootView.
        onViewCreated(view);
    }

    // Package-private: subclasses in the modules keep a rootView of their own.
    View getRootView() {
        return mRootView;
    }

    public boolean isFirstVisible() {
        return mFirstVisible;
    }

    /**
     * Whether the page is shown to the user now.
     */
    public boolean isUserVisible() {
        return mVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible only if no pager has marked the page off-screen and it is not hidden.
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only stored; onResume reads it later.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean visible) {
        // Repeated values are dropped: a fragment that is resumed and then told by its pager that
        // it is visible gets one onVisible, not two.
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            onVisible(true);
            // Cleared after onVisible returns, so isFirstVisible() is true during the first
            // onVisible call and false from then on; onVisible always receives true.
            mFirstVisible = false;
        } else {
            onInvisible();
        }
    }

    @Override
    public void applySkin() {
    }
}
