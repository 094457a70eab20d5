/*
 * Holds the shared state of a home box presenter: context, view, model, request manager, and
 * destroyed and completed flags. The box view is hidden when set and shown again only when
 * networkFinished reports a code >= 0 while the presenter is not destroyed. complete() notifies
 * the fragment at most once. The presenter acts as InitService by delegating to its model.
 */
package com.calnetor.irr.gongyong.modules.home.base.presenter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.home.base.IFragmentBase;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.IBoxViewInterfaces;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 把基本的逻辑围绕面向对象的3F（Face, Fuction, Future）进行编写
 * 所有为某此类对象量身定制的业务逻辑都放到对象类内
 * 任何页面Page上都可以插入任何对象实体对象Entity
 * 实体对象包含三个抽象功能：View展示，Logic逻辑，Model数据（包括网络操作）
 */
public abstract class BaseBoxPresenter<V extends IBoxViewInterfaces.IBoxView, M extends IBoxModelInterfaces.IBoxModel> implements IBoxPresenterInterfaces.IBoxPresenter<V, M> {
    /**
     * Not assigned in this class. While it is null, complete() sets the flag without notifying
     * anyone.
     */
    protected IFragmentBase mFragment;
    protected Context mContext;
    protected V mView;
    protected M mModel;
    protected IRequestManager mRequestManager;

    private boolean isDestroyed = false;
    private boolean isCompleted = false;  // 是否已完成网络请求, 完成时刷新出口布局

    @TargetApi(19)
    public BaseBoxPresenter(Context context, Class<? extends IRequestManager> requestClass) {
        mContext = context;
        if (requestClass != null) {
            try {
                // newInstance needs an accessible no-argument constructor. On failure the trace is
                // printed and mRequestManager stays null, as it also does when requestClass is
                // null.
                this.mRequestManager = requestClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    public IRequestManager getRequestManager() {
        return mRequestManager;
    }

    @Override
    public void destroy() {
        // Only sets the flag. networkFinished in this class and its subclasses checks it, so a
        // response arriving after destroy does not show or refresh the box.
        isDestroyed = true;
    }

    @Override
    public void start() {
        // do nothing
    }

    @Override
    public void setView(V view) {
        mView = view;
        if (mView != null && mView.getBoxView() != null) {
            // The box starts hidden and becomes visible only after a successful response.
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
        // The guard makes repeated calls, such as an error followed by another finish, notify only
        // once. The flag is never reset here, so later loads do not notify again.
        if (!isCompleted) {
            isCompleted = true;
            // 网络刷新完成事件通知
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
    public void onPause() {
        // do nothing
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // 刷新VISIBLE tag
        if (code >= 0 && !isDestroyed() && mView != null && mView.getBoxView() != null) {
            mView.getBoxView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Returns null when no model is set, so the request gets no business process.
        return mModel != null ? mModel.initService() : null;
    }

    protected LifecycleProvider getLifecycleProvider() {
        // Only a Context that itself implements LifecycleProvider is used. Otherwise null is what
        // gets passed on to the request methods.
        if (mContext instanceof LifecycleProvider) {
            return (LifecycleProvider) mContext;
        } else {
            return null;
        }
    }
}
