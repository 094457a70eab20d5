package com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseSimpleTitleView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base for every box presenter. It holds the view, model, fragment and request manager, and tracks
 * the destroyed and completed flags.
 */
public abstract class BaseBoxPresenter<V extends IBoxViewInterfaces.IBoxView, M extends IBoxModelInterfaces.IBoxModel>
        implements IBoxPresenterInterfaces.IBoxPresenter<V, M> {
    protected V mView;
    protected Context mContext;
    protected IRequestManager mRequestManager;
    protected M mModel;
    protected ITypeCastFragment mFragment;
    private boolean isDestroyed = false;
    private boolean isCompleted = false;
    private LifecycleProvider mLifecycleProvider;

    BaseBoxPresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        mContext = context;
        // Set only when the context is a LifecycleProvider; otherwise getLifecycleProvider returns
        // null.
        if (context instanceof LifecycleProvider) {
            mLifecycleProvider = (LifecycleProvider) context;
        }
        try {
            if (requestManagerClass != null) {
                // Needs an accessible no-argument constructor. On failure, or for a null class,
                // mRequestManager stays null.
                mRequestManager = requestManagerClass.newInstance();
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    @Override
    public void destroy() {
        isDestroyed = true;
    }

    public IRequestManager getRequestManager() {
        return mRequestManager;
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void setView(V view) {
        mView = view;
        if (view instanceof BaseSimpleTitleView) {
            ((BaseSimpleTitleView) view).setPresenter(this);
        }
        // Every box starts hidden. It becomes visible only after a successful response or
        // showCard.
        if (view != null && view.getBoxView() != null) {
            mView.getBoxView().setVisibility(View.GONE);
        }
    }

    @Override
    public void setModel(M model) {
        mModel = model;
    }

    @Override
    public boolean isCompleted() {
        return isCompleted;
    }

    @Override
    public void complete() {
        // One-shot: the fragment is told at most once, and the flag is never reset. If start has
        // not set mFragment yet, the notice is lost.
        if (!isCompleted) {
            isCompleted = true;
            if (mFragment != null) {
                mFragment.onTypeCastBoxCompleted(this);
            }
        }
    }

    @Override
    public boolean isVisible() {
        return mView != null && mView.getBoxView() != null && mView.getBoxView().getVisibility() == View.VISIBLE;
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int errorNo, String errMsg) {
        // A negative errorNo means failure, and the box keeps its current visibility.
        if (errorNo >= 0 && !isDestroyed()) {
            //如果返回正常，处理
            if (mView != null && mView.getBoxView() != null) {
                mView.getBoxView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // With no model there is no service, and null is returned.
        if (mModel != null) {
            return mModel.initService();
        }
        return null;
    }

    public LifecycleProvider getLifecycleProvider() {
        return mLifecycleProvider;
    }
}
