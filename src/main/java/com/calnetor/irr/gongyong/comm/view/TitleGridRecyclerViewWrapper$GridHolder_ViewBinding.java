/*
 * Binds the text view with id tv_content in a grid cell's layout to GridHolder's mTextView field,
 * and clears that field again on unbind. It keeps the holder so that unbind can reach it.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

/**
 * ButterKnife binding for the text of TitleGridRecyclerViewWrapper.GridHolder.
 */
public class TitleGridRecyclerViewWrapper$GridHolder_ViewBinding implements Unbinder {
    private TitleGridRecyclerViewWrapper.GridHolder target;

    @UiThread
    public TitleGridRecyclerViewWrapper$GridHolder_ViewBinding(TitleGridRecyclerViewWrapper.GridHolder target, View source) {
        this.target = target;
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleGridRecyclerViewWrapper.GridHolder target = this.target;
        // A second unbind throws, since the first one drops the holder reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTextView = null;
    }
}
