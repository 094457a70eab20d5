package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row of the search detail pages that shows one bean; setData binds it.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /** The bean the row shows now. */
    protected T mHolderBean;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(T data) {
        mHolderBean = data;
        setupData(data);
    }

    /** Shows data in the row's views. */
    protected abstract void setupData(T data);

    protected String getString(@StringRes int id) {
        return itemView.getContext().getString(id);
    }
}
