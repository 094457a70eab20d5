package com.calnetor.irr.gongyong.modules.globalsearch.common.view.base;

import android.content.Context;

import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.IBoxPresenterInterfaces;

/**
 * The view of a search result box: a home box view that knows the presenter that took it.
 */
public class BaseView extends com.calnetor.irr.gongyong.modules.home.base.view.BaseView implements IBoxViewInterfaces.IBoxView {

    private IBoxPresenterInterfaces.IBoxPresenter mPresenter;

    public BaseView(Context context) {
        super(context);
    }

    /** The presenter of the box, which it sets when it takes this view. */
    public IBoxPresenterInterfaces.IBoxPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(IBoxPresenterInterfaces.IBoxPresenter presenter) {
        mPresenter = presenter;
    }
}
