/*
 * Binds and releases the fragment's RecyclerView. The constructor looks up common_recyclerview in
 * the given root view and assigns it, failing if the view is absent or of another type. unbind
 * clears the field and works only once: a second call throws IllegalStateException because the
 * target reference is already dropped.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class StaringDiscFragment_ViewBinding implements Unbinder {
    private StaringDiscFragment target;

    @UiThread
    public StaringDiscFragment_ViewBinding(StaringDiscFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaringDiscFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
