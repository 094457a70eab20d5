package com.calnetor.common_view.presenter;

import android.content.Context;

import com.calnetor.common_view.inter.contract.IBeanContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Presenter of one bean: keeps the context, the view it delivers the bean to, and the lifecycle
 * that ends its requests.
 */
public abstract class BaseBeanPresenter<BEAN> {

    protected Context mContext;
    protected IBeanContract.IBeanView<BEAN> mBeanView;
    private final LifecycleTransformer mLifecycleTransformer;

    public BaseBeanPresenter(Context context, IBeanContract.IBeanView<BEAN> beanView, LifecycleTransformer lifecycleTransformer) {
        mContext = context;
        mBeanView = beanView;
        mLifecycleTransformer = lifecycleTransformer;
    }

    @SuppressWarnings("unchecked")
    protected <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return mLifecycleTransformer;
    }
}
