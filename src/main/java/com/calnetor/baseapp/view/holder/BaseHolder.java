/*
 * Base for holders that wrap a layout view and show one bean: setBean stores the bean, then calls
 * setContent so the subclass fills the view from it.
 */
package com.calnetor.baseapp.view.holder;

import android.content.Context;
import android.view.View;

import com.calnetor.baseapp.view.BaseLayoutView;

public abstract class BaseHolder<T> extends BaseLayoutView  {

    private T mBean;

    public BaseHolder(Context context, View layoutView) {
        super(context,layoutView);
    }

    public T getBean() {
        return mBean;
    }

    public void setBean(T bean){
        mBean = bean;
        setContent(mContext,bean);
    }

    protected abstract void setContent(Context context, T bean);

}
