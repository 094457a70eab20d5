/*
 * Holds one view, model and presenter and forwards lifecycle calls to the presenter. The setters
 * only store references. start hands the view and model to the presenter and then starts it. Later
 * calls are skipped once the presenter reports that it is destroyed.
 */
package com.calnetor.irr.gongyong.modules.home.base;

import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.presenter.IBoxPresenterInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.IBoxViewInterfaces;

public class BaseBox {

    private IBoxViewInterfaces.IBoxView mView;
    private IBoxPresenterInterfaces.IBoxPresenter mPresenter;
    private IBoxModelInterfaces.IBoxModel mModel;

    public BaseBox() {
    }

    public void setPresenter(final IBoxPresenterInterfaces.IBoxPresenter presenter) {
        mPresenter = presenter;
    }

    public void setView(final IBoxViewInterfaces.IBoxView view) {
        mView = view;
    }

    public void setModel(final IBoxModelInterfaces.IBoxModel boxModel) {
        this.mModel = boxModel;
    }

    /**
     * Does nothing unless all three setters have been called, so a partly built box stays inert
     * and its presenter never starts.
     */
    public void start() {
        if (mPresenter != null && mModel != null && mView != null) {
            mPresenter.setView(mView);
            mPresenter.setModel(mModel);
            mPresenter.start();
        }
    }

    public void onVisible() {
        if (mPresenter != null && !mPresenter.isDestroyed()) {
            mPresenter.onVisible();
            mView.onVisible();
        }
    }

    public void onPause() {
        if (mPresenter != null && !mPresenter.isDestroyed()) {
            mPresenter.onPause();
        }
    }

    public void destroy() {
        if (mPresenter != null && !mPresenter.isDestroyed()) {
            mPresenter.destroy();
        }
    }

    /**
     * Reports false when no presenter is set, rather than failing.
     */
    public boolean isCompleted() {
        return mPresenter != null && mPresenter.isCompleted();
    }

    public boolean isVisible() {
        return mPresenter != null && mPresenter.isVisible();
    }

    /**
     * Returns null when no view has been set.
     */
    public View getBoxView() {
        return mView != null ? mView.getBoxView() : null;
    }

}
