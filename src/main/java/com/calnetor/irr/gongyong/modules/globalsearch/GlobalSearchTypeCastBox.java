package com.calnetor.irr.gongyong.modules.globalsearch;

import android.view.View;

import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.IBoxPresenterInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;

/**
 * One box of the type-cast result page: the view that shows a search block and the presenter that
 * loads it.
 */
public class GlobalSearchTypeCastBox {

    private final IBoxPresenterInterfaces.IBoxPresenter mPresenter;
    private final IBoxViewInterfaces.IBoxView mView;
    private final BaseModel mModel;

    @SuppressWarnings("unchecked")
    GlobalSearchTypeCastBox(IBoxPresenterInterfaces.IBoxPresenter presenter, IBoxViewInterfaces.IBoxView view, BaseModel model) {
        mPresenter = presenter;
        mView = view;
        mModel = model;
        presenter.setView(view);
        presenter.setModel(model);
    }

    BaseModel getModel() {
        return mModel;
    }

    public View getBoxView() {
        return mView.getBoxView();
    }

    /** Starts loading on the page that hosts the box. */
    public void start(ITypeCastFragment fragment) {
        mPresenter.start(fragment);
    }

    public void onVisible() {
        mPresenter.onVisible();
    }

    public void destroy() {
        mPresenter.destroy();
    }

    public boolean isCompleted() {
        return mPresenter.isCompleted();
    }

    public boolean isVisible() {
        return mPresenter.isVisible();
    }
}
