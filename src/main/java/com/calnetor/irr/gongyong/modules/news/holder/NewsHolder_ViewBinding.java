/*
 * Fills the two color fields of NewsHolder from the context's resources. No views or listeners are
 * bound, so unbind has nothing to release. The view-based constructor just uses the view's
 * context.
 */
package com.calnetor.irr.gongyong.modules.news.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.calnetor.irr.gongyong.R;

public class NewsHolder_ViewBinding implements Unbinder {

    @UiThread
    @Deprecated
    public NewsHolder_ViewBinding(NewsHolder target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public NewsHolder_ViewBinding(NewsHolder target, Context context) {
        target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
        target.mH11Color = ContextCompat.getColor(context, R.color.color_H11);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
